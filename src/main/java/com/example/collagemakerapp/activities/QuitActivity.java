package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;
import com.example.collagemakerapp.ads.TemplateView;
import com.facebook.ads.NativeAdLayout;

import app.listeners.EditorNavClickListener;
import app.listeners.ExitClickListener;
import app.listeners.RatingChangeListener;

import java.util.Arrays;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exit prompt with a rating bar, cancel and exit buttons, and a native ad when ads are enabled.
 */
public final class QuitActivity extends AppCompatActivity {
    public RatingBar ratingBar;
    public TextView cancelButton;
    public TextView exitButton;
    public static final int NO_FLAG = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quit);
        View findViewById = findViewById(R.id.rating_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rating_bar)");
        this.ratingBar = (RatingBar) findViewById;
        View findViewById2 = findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.cancel)");
        this.cancelButton = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.exit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.exit)");
        this.exitButton = (TextView) findViewById3;
        AdManager adManager = AdManager.getInstance(this);
        // With ads disabled, the whole rl_top block is hidden instead of being left empty.
        if (App.adsEnabled) {
            adManager.loadNativeAd((TemplateView) findViewById(R.id.my_template), (NativeAdLayout) findViewById(R.id.fnNativeAd), R.layout.native_large_start);
        } else {
            ((RelativeLayout) findViewById(R.id.rl_top)).setVisibility(8);
        }
        RatingBar ratingBar = this.ratingBar;
        if (ratingBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rating_bar");
            throw null;
        }
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        TextView textView = this.cancelButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancel");
            throw null;
        }
        textView.setOnClickListener(new EditorNavClickListener(this, 1));
        TextView textView2 = this.exitButton;
        if (textView2 != null) {
            textView2.setOnClickListener(new ExitClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exit");
            throw null;
        }
    }

    /**
     * Builds a VIEW intent for this app's store page: a prefix P yields
     * "P?id=photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit".
     */
    public final Intent buildPlayStoreIntent(String urlPrefix) {
        Object[] args = {urlPrefix, "photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit"};
        // Arrays.copyOf passes both elements as the varargs array, filling the two %s slots in
        // order.
        String format = String.format("%s?id=%s", Arrays.copyOf(args, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(format));
        intent.addFlags(1208483840);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /** The store listing of this app under the given base address. */
    public final Intent getRateIntent(String base) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(base + "?id=" + getPackageName()));
    }
}
