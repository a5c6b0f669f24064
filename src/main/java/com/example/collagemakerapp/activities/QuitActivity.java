/*
 * Exit screen that asks for a rating before leaving. With ads on it loads a large native ad into
 * its template; with ads off it hides the top area. The rating bar, Cancel and Exit each hand this
 * activity to a listener. The two intent builders give store addresses for this app.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import app.listeners.EditorNavClickListener;
import app.listeners.ExitClickListener;
import app.listeners.RatingChangeListener;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class QuitActivity extends AppCompatActivity {
    public RatingBar ratingBar;
    public TextView cancelButton;
    public TextView exitButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quit);
        this.ratingBar = findViewById(R.id.rating_bar);
        this.cancelButton = findViewById(R.id.cancel);
        this.exitButton = findViewById(R.id.exit);
        AdManager adManager = AdManager.getInstance(this);
        if (App.adsEnabled) {
            adManager.loadNativeAd(findViewById(R.id.my_template), findViewById(R.id.fnNativeAd), R.layout.native_large_start);
        } else {
            findViewById(R.id.rl_top).setVisibility(View.GONE);
        }
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.cancelButton.setOnClickListener(new EditorNavClickListener(this, 1));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
    }

    public final Intent buildPlayStoreIntent(String urlPrefix) {
        // For a prefix P this gives "P?id=" followed by the fixed package id, whatever package
        // name is actually running.
        String address = String.format("%s?id=%s", urlPrefix, "photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // NO_HISTORY keeps the opened page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /** The store listing of this app under the given base address. */
    public final Intent getRateIntent(String base) {
        // Unlike buildPlayStoreIntent, this uses the running package name and sets no flags.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(base + "?id=" + getPackageName()));
    }
}
