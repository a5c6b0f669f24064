// Stand-in for the error-level holder of the photo-editor library's RxJava set-up, which no registry here serves.
package logging;

public final class ErrorLogger {
    public static int errorLevel;
}
