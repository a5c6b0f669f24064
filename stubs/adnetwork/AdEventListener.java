// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: an ad listener, as the app's own code names it.
package adnetwork;

public abstract class AdEventListener extends j6.c_2 {
    public abstract void onLoaded();

    public abstract void onLoadFailed(LoadError error);

    @Override
    public final void d() {
        onLoaded();
    }

    @Override
    public final void b(j6.j_2 error) {
        onLoadFailed(new LoadError(error.a, error.b));
    }
}
