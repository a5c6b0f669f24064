/*
 * Forwards process lifecycle events to AppOpenManager, calling its onStart for ON_START and
 * ignoring every other event.
 */
package com.example.collagemakerapp.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onAny calls are meant for handlers that take every event; AppOpenManager has none, so
        // those calls do nothing here.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // A logger that has already approved onStart in this dispatch returns false, so
                // the receiver is not called twice.
                if (hasLogger && !logger.approveCall("onStart", 1)) {
                    return;
                }
                this.mReceiver.onStart();
            }
        }
    }
}
