// Stand-in for Firebase Remote Config, which no registry here serves: applies settings.
package ua;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Void> {
    private final c_2 config;
    private final h_2 settings;

    public b_2(c_2 config, h_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Settings stay only in memory here, unlike Firebase, which saves them in shared
        // preferences.
        config.settings = settings;
        return null;
    }
}
