/*
 * Gathers four callbacks behind one Object target, and each casts the target to the type it needs,
 * so a wrong target type fails only when that callback runs. b starts two b() calls on the
 * StartScreen's consentHelper, combines them, and schedules AdConfigLoader. d turns a response
 * Bundle into a string or an IOException. run and accept each call one member of their target.
 */
package app.listeners;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.collagemakerapp.activities.StartScreen;

import java.io.IOException;

// Task and Rx callbacks; the target's type depends on which callback is used.
public final class RegistrationTokenCallbacks implements j8.f_2, j8.a_2, Consumer, Action {
    public final Object target;

    public RegistrationTokenCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void b(Object obj) {
        StartScreen startScreen = (StartScreen) target;
        ua.c_2 remoteConfigClient = startScreen.consentHelper;
        j8.i_2<va.e> task = remoteConfigClient.d.b();
        j8.i_2<va.e> task2 = remoteConfigClient.e.b();
        j8.l_2.f(task, task2).i(remoteConfigClient.c, new ra.p_2(remoteConfigClient, task, task2));
        // The 3000 ms post is scheduled right away on the main looper, not from a callback of the
        // combined call.
        new Handler(Looper.getMainLooper()).postDelayed(new AdConfigLoader(startScreen), 3000);
    }

    @Override
    public final Object d(j8.i_2 task) {
        try {
            Bundle bundle = (Bundle) task.l(IOException.class);
            // Keys are checked in order: registration_id, then unregistered, then error, so a
            // bundle holding both registration_id and error returns the id.
            if (bundle != null) {
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // An error of RST becomes the message INSTANCE_ID_RESET; any other non-null error
                // becomes the message as it is.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // The catch also takes the IOExceptions thrown above and rethrows each unchanged and
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        ((jb.b_2) target).o0.o0.dismiss();
    }

    @Override
    public final void accept(Object obj) {
        ((ib.h_2) target).m0.show();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
