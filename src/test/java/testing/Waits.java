package testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for work the app hands to background threads, running the main looper meanwhile. */
public final class Waits {
    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and returns silently on timeout, so callers
     * assert afterwards. Idling the main looper delivers results that background work posts back.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
