// Stand-in for Firebase Remote Config, which no registry here serves. Its values come from the app's defaults (set from
// res/xml/remote_config_defaults.xml), overridden by activated ones; a fetch finds nothing new.
package ua;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import abt.AbtException;
import configcache.ConfigCache;

public final class c_2 {
    public final Context a;
    /**
     * Work runs on the calling thread here, unlike Firebase, which runs it on background
     * executors.
     */
    public final Executor c = Runnable::run;
    /** Fetched, activated and default values. */
    public final ConfigCache d;
    public final ConfigCache e;
    public final ConfigCache f;
    public final com.google.firebase.remoteconfig.internal.a_2 g;
    /** The fetched values, which activation clears. */
    public final ConfigCache configCache;
    /** Told the A/B experiments of activated values; none here. */
    public ExperimentsListener experimentsListener;
    public h_2 settings;

    c_2(Context context) {
        this.a = context;
        this.d = new ConfigCache(context, "frc_fetch.json");
        this.e = new ConfigCache(context, "frc_activate.json");
        this.f = new ConfigCache(context, "frc_defaults.json");
        this.configCache = d;
        this.g = new com.google.firebase.remoteconfig.internal.a_2(c, d,
                new com.google.firebase.remoteconfig.internal.b_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }

    /** The value of a key: the activated one, else the default, else "". */
    public String a(String key) {
        String activated = e.get(key);
        if (activated != null) {
            return activated;
        }
        String fallback = f.get(key);
        return fallback != null ? fallback : "";
    }

    /** Reads A/B experiments into a list of maps. */
    public static List<Map<String, String>> parseExperiments(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** Told the experiments that activated values bring. */
    public interface ExperimentsListener {
        void onExperimentsUpdated(List<Map<String, String>> experiments) throws AbtException;
    }
}
