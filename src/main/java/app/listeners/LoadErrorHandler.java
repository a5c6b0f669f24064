package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.example.collagemakerapp.activities.StartScreen;

import java.util.Arrays;

public final class LoadErrorHandler implements p9.b_2.a_2 {
    public final StartScreen screen;

    public LoadErrorHandler(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(p9.f_2 errorInfo) {
        StartScreen screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // With an error present and consentInformation.a() true, initAds is called twice.
        if (errorInfo != null) {
            Log.w("ContentValues", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(errorInfo.a), errorInfo.b},
                    2)));
            screen.initAds();
        }
        z7.j1_2 consentInformation = screen.consentInformation;
        // consentInformation is read even after an error was logged.
        Intrinsics.checkNotNull(consentInformation);
        if (consentInformation.a()) {
            screen.initAds();
        }
    }
}
