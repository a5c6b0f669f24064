package androidx.lifecycle;

/**
 * A lifecycle observer told of each event through a method without arguments: a() on create, c()
 * on start, then onResume, onPause, onStop and onDestroy.
 */
public interface c_2 extends LifecycleEventObserver {
    void a();

    void c();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                a();
                break;
            case ON_START:
                c();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }
}
