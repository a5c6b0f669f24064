// Stand-in for the Firebase measurement flag code merged into AppHelper, which no registry here serves: the flags' logger.
package config;

public final class Logger {
}
