// Stand-in for Meta Audience Network, which no registry here serves: why an ad did not load. No ad is ever served here.
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill (ads are not served here).");
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
