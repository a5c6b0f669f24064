package com.example.collagemakerapp.activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.h_2;
import androidx.appcompat.widget.h1_2;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import app.listeners.CursorLongMapper;
import app.listeners.MenuClickListener;
import app.listeners.ScreenActionClickListener;
import app.listeners.SetAsClickListener;
import app.listeners.SetAsShareClickListener;
import app.listeners.ViewDialogClickListener;

import java.util.Objects;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the image passed in the "uri" extra as the home, lock or both wallpapers; action selects
 * which.
 */
public final class SetAsScreen extends AppCompatActivity {
    public RelativeLayout bothLayout;
    public ImageView backButton;
    public RelativeLayout loaderLayout;
    public RelativeLayout homeLayout;
    public Uri imageUri;
    public RelativeLayout lockLayout;
    public LottieAnimationView premiumView;
    public AdManager adManager;
    public static final int NO_VALUE = 0;

    /**
     * Stays "" until set elsewhere; setWallpaper matches only "home", "lock" and "both".
     */
    public String action = "";

    /**
     * Decodes and applies the wallpaper off the main thread; loaderLayout is shown for the whole
     * run and hidden in onPostExecute before the interstitial.
     */
    public final class SetWallpaperTask extends AsyncTask {
        public static final int INITIAL_STATE = 0;

        @Override
        public Object doInBackground(Object[] voidArr) {
            Void[] p0 = (Void[]) voidArr;
            Intrinsics.checkNotNullParameter(p0, "p0");
            SetAsScreen context = SetAsScreen.this;
            Uri uri = context.imageUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uri");
                throw null;
            }
            SetAsScreen.setWallpaper(context, uri);
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            RelativeLayout relativeLayout = SetAsScreen.this.loaderLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loader");
                throw null;
            }
            relativeLayout.setVisibility(8);
            AdManager adManager = SetAsScreen.this.adManager;
            if (adManager != null) {
                adManager.showInterstitial(false, CursorLongMapper.FIRST_INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("admob");
                throw null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            RelativeLayout relativeLayout = SetAsScreen.this.loaderLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loader");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_as_screen);
        View findViewById = findViewById(R.id.back_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.back_btn)");
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.home);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.home)");
        this.homeLayout = (RelativeLayout) findViewById2;
        View findViewById3 = findViewById(R.id.lock);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.lock)");
        this.lockLayout = (RelativeLayout) findViewById3;
        View findViewById4 = findViewById(R.id.both);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.both)");
        this.bothLayout = (RelativeLayout) findViewById4;
        View findViewById5 = findViewById(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.loader)");
        this.loaderLayout = (RelativeLayout) findViewById5;
        View findViewById6 = findViewById(R.id.premium);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.premium)");
        this.premiumView = (LottieAnimationView) findViewById6;
        AdManager init = AdManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(init, "init(this)");
        this.adManager = init;
        // String.valueOf turns a missing extra into the text "null", so imageUri is never null
        // here but may point nowhere; any failure decoding it is caught in setWallpaper.
        Uri parse = Uri.parse(String.valueOf(getIntent().getStringExtra("uri")));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(intent.getStringExtra(\"uri\").toString())");
        this.imageUri = parse;
        RelativeLayout relativeLayout = this.homeLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("home");
            throw null;
        }
        relativeLayout.setOnClickListener(new ViewDialogClickListener(this, 0));
        RelativeLayout relativeLayout2 = this.lockLayout;
        if (relativeLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lock");
            throw null;
        }
        relativeLayout2.setOnClickListener(new SetAsClickListener(this, 0));
        RelativeLayout relativeLayout3 = this.bothLayout;
        if (relativeLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("both");
            throw null;
        }
        relativeLayout3.setOnClickListener(new MenuClickListener(this, 1));
        ImageView imageView = this.backButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("back_btn");
            throw null;
        }
        imageView.setOnClickListener(new ScreenActionClickListener(this, 1));
        LottieAnimationView lottieAnimationView = this.premiumView;
        if (lottieAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium");
            throw null;
        }
        lottieAnimationView.setOnClickListener(new SetAsShareClickListener(this));
        if (!App.adsEnabled) {
            LottieAnimationView lottieAnimationView2 = this.premiumView;
            if (lottieAnimationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("premium");
                throw null;
            }
            lottieAnimationView2.setVisibility(8);
        }
    }

    /**
     * Runs on the task's background thread, so both outcome callbacks go through runOnUiThread.
     * Below API 24 nothing is set and neither callback runs.
     */
    public static final void setWallpaper(SetAsScreen setAsScreen, Uri uri) {
        Objects.requireNonNull(setAsScreen);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(setAsScreen.getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(wallpaperManager, "getInstance(applicationContext)");
                // Decodes the whole image into memory; any exception from decoding or setting
                // lands in the catch and takes the failure callback.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(setAsScreen.getContentResolver(), uri);
                if (Intrinsics.areEqual(setAsScreen.action, "home")) {
                    // Flag 1 is WallpaperManager.FLAG_SYSTEM (home screen) and 2 is FLAG_LOCK; the
                    // null crop hint uses the whole bitmap, and false disallows backup.
                    wallpaperManager.setBitmap(bitmap, null, false, 1);
                } else if (Intrinsics.areEqual(setAsScreen.action, "lock")) {
                    wallpaperManager.setBitmap(bitmap, null, false, 2);
                } else if (Intrinsics.areEqual(setAsScreen.action, "both")) {
                    // "both" makes two separate calls; if the lock call throws, the home wallpaper
                    // has already changed.
                    wallpaperManager.setBitmap(bitmap, null, false, 1);
                    wallpaperManager.setBitmap(bitmap, null, false, 2);
                }
                // An action matching none of the three still reaches this success callback without
                // setting anything.
                setAsScreen.runOnUiThread(new h1_2(setAsScreen, 2));
            } catch (Exception unused) {
                setAsScreen.runOnUiThread(new h_2(setAsScreen, 2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes; super.onBackPressed is not called.
        finish();
    }
}
