// Stand-in for the Firebase measurement flag code merged into AppHelper, which no registry here serves: holds the flags' logger.
package config;

public final class LoggerHolder {
    public static final Logger logger = new Logger();
}
