// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: an ad listener an error is dispatched to.
package events;

public interface EventTarget {
    void dispatch(Object error);
}
