// Stand-in for the Firebase measurement flag code merged into AppUtils, which no registry here serves: the flag supplier, holding the flag's default.
package app.flags;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public AppContainer get() {
        return this;
    }

    public Long currentValue() {
        return 0L;
    }
}
