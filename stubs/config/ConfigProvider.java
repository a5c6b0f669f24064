// Stand-in for the Firebase measurement flag code merged into AppHelper, which no registry here serves: a flag's default.
package config;

public interface ConfigProvider {
    Object createDefaultConfig();
}
