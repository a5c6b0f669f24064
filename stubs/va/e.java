// Stand-in for Firebase Remote Config, which no registry here serves: a set of config values with the time they were fetched.
package va;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class e extends configcache.ExperimentsPayload {
    /** The fetch time of the defaults. */
    public static final Date f = new Date(0L);
    public final JSONObject configs;
    public final Date fetchTime;

    public e(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.experiments = experiments;
    }
}
