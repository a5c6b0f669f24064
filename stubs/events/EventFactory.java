// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: makes an ad error.
package events;

public final class EventFactory {
    public static Object create(int code, String message, Object cause) {
        return new j6.a_2(message != null ? message : "Ad error " + code);
    }
}
