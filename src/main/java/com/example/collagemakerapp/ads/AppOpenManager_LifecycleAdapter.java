package com.example.collagemakerapp.ads;

import androidx.lifecycle.d_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.p_2;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Only ON_START is forwarded; onAny dispatches and other events are ignored.
     */
    @Override
    public void a(Lifecycle.Event event, boolean onAny, p_2 logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, onStart runs at most once per logger. Without one, every ON_START
                // reaches it.
                if (hasLogger) {
                    // Bit 1 records that onStart was already dispatched through this logger
                    Integer calls = (Integer) ((Map) logger.r_2).get("onStart");
                    int mask = calls != null ? calls : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    ((Map) logger.r_2).put("onStart", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.mReceiver.onStart();
            }
        }
    }
}
