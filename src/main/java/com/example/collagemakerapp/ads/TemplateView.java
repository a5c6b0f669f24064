package com.example.collagemakerapp.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nativead.NativeAdContent;

/** The frame a native ad shows in. It stays hidden until an ad has loaded into it. */
public final class TemplateView extends FrameLayout {
    public NativeAdContent nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setNativeAd only stores the ad; it does not make the frame visible.
        setVisibility(GONE);
    }

    public void setNativeAd(NativeAdContent nativeAd) {
        this.nativeAd = nativeAd;
    }
}
