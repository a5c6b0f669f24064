// Stand-in for Firebase Remote Config, which no registry here serves: a config container's A/B experiments.
package configcache;

import org.json.JSONArray;

public class ExperimentsPayload {
    public JSONArray experiments;
}
