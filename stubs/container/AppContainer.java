// Stand-in for the Firebase measurement flag code merged into AppHelper, which no registry here serves: the flag supplier.
package container;

public final class AppContainer {
    public static final AppContainer container = new AppContainer();

    public AppContainer get() {
        return this;
    }

    /** The flag's default: off. */
    public Object createConfig() {
        return Boolean.FALSE;
    }
}
