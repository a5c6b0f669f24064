/*
 * Callback on the StartScreen that sets screen.consentHelper, loads default key/value pairs from
 * the remote_config_defaults XML into it, and starts a fetch whose outcome goes to two other
 * listeners in this package. The result argument is not read. consentHelper is the same field
 * AdConfigLoader reads its ad keys from. Once the fetch is queued, the device is subscribed to the
 * Firebase Messaging topic named after the app's package name.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.example.collagemakerapp.activities.StartScreen;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class RemoteConfigListener implements o6.b_2  {
    public final StartScreen screen;

    public RemoteConfigListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(o6.a_2 result) {
        // The field is replaced on every call, so all later steps use the new instance.
        screen.consentHelper = r9.d_2.c().b(ua.l_2.class).c();
        ua.h_2.a_2 settingsBuilder = new ua.h_2.a_2();
        settingsBuilder.a = 0L;
        ua.h_2 settings = new ua.h_2(settingsBuilder);
        ua.c_2 remoteConfigClient2 = screen.consentHelper;
        j8.l_2.c(remoteConfigClient2.c, new ua.b_2(remoteConfigClient2, settings));
        ua.c_2 remoteConfigClient3 = screen.consentHelper;
        Context context = remoteConfigClient3.a;
        String tag = "FirebaseRemoteConfig";
        HashMap hashMap = new HashMap();
        // Reads the key/value entries of the defaults XML into the map.
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults object is still applied
            // below.
            if (resources == null) {
                Log.e(tag, "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String text = null;
                String key= null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // A start tag records the current tag name, so the TEXT event that follows can
                    // be matched to key or value.
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only the end of an entry stores a pair; for example, an entry with key K
                        // and value V puts K to V, and a repeated key overwrites the earlier
                        // value.
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is logged and dropped, and both
                            // are reset so neither carries into the next entry.
                            if (key == null || text == null) {
                                Log.w(tag, "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(key, text);
                            }
                            text = null;
                            key = null;
                        }
                        // Every end tag clears the tag name, so text after a closing key or value
                        // tag is not read as either.
                        tagName = null;
                    } else {
                        if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("key")) {
                                key = xml.getText();
                            } else if (tagName.equals("value")) {
                                text = xml.getText();
                            } else {
                                Log.w(tag, "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs read before the error stay in the map and are still applied below.
            Log.e(tag, "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            va.e defaults = new va.e(new JSONObject(hashMap), va.e.f, new JSONArray(), new JSONObject());
            remoteConfigClient3.f.c(defaults).p(ua.a_2.q);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            j8.l_2.e(null);
        }
        ua.c_2 remoteConfigClient4 = screen.consentHelper;
        com.google.firebase.remoteconfig.internal.a_2 remoteConfigClient5 = remoteConfigClient4.g;
        // Fetch-and-activate reports success to RegistrationTokenCallbacks and failure to
        // StartScreenCallbacks, both on the same screen.
        remoteConfigClient5.e.b().i(remoteConfigClient5.c, new va.f_2(remoteConfigClient5)).p(fd.j_2.r).e(new RegistrationTokenCallbacks(screen)).c(new StartScreenCallbacks(screen));

        FirebaseMessaging.getInstance().subscribeToTopic(screen.getPackageName());


    }
}
