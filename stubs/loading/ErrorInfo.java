// Stand-in for Google User Messaging Platform (consent), which no registry here serves: why a consent update failed.
package loading;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
