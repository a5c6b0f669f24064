// Stand-in for Google User Messaging Platform (consent), which no registry here serves: told when the consent information is up to date.
package p9;

public interface d_2 {
    void onReady();
}
