// Stand-in for the photo-editor library's result callback, which no registry here serves.
package callback;

public interface Callback {
    void onResult(Object result);
}
