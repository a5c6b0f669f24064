// Stand-in for Firebase Remote Config, which no registry here serves: the fetch metadata (last fetch status and time).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class b_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public b_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
