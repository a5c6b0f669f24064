// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: told when the SDK has started.
package o6;

public interface b_2 {
    void a(a_2 status);
}
