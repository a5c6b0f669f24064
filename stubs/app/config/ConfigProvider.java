// Stand-in for the Firebase measurement flag code merged into AppUtils, which no registry here serves: a flag's value.
package app.config;

public interface ConfigProvider {
    Object getConfigValue();
}
