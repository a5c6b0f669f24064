// Stand-in for the Firebase measurement flag code merged into AppUtils, which no registry here serves: holds the flags' logger.
package app.config;

public final class LoggerHolder {
    public static final Object logger = new Object();
}
