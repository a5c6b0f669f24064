// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: a callback that switches on its kind.
package events;

public final class DefaultTypeAdapter {
    public final int kind;

    public DefaultTypeAdapter(int kind) {
        this.kind = kind;
    }
}
