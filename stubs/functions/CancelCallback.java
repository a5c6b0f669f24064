// Stand-in for the photo-editor library's cancel action, which no registry here serves.
package functions;

public interface CancelCallback {
    void run();
}
