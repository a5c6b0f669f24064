// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: told an event.
package events;

public interface EventDispatcher {
    void onEvent(Object event);
}
