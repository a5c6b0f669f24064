// Stand-in for Firebase Remote Config, which no registry here serves: the fetch handler.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import configcache.ConfigCache;

public final class a_2 {
    /** Back-off durations in minutes after failed fetches. */
    public final Executor c;
    public final ConfigCache e;
    public final b_2 g;

    public a_2(Executor executor, ConfigCache fetched, b_2 metadata) {
        this.c = executor;
        this.e = fetched;
        this.g = metadata;
    }

    /** What a fetch answers: the container fetched, or null when nothing new was found. */
    public static final class a_3 {
        public final va.e container;

        public a_3(va.e container) {
            this.container = container;
        }
    }
}
