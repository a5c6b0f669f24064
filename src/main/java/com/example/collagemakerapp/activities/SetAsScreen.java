/*
 * Applies an image given in the "uri" extra as wallpaper. onCreate wires the home, lock and both
 * areas, the back button and the premium view to listeners. SetWallpaperTask shows the loader,
 * calls setWallpaper off the main thread, then hides the loader and shows an interstitial.
 * setWallpaper reads action to choose the wallpaper targets, and it reports success or failure
 * with a toast posted to the UI thread.
 */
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

import androidx.activity.WallpaperFailedToast;
import androidx.appcompat.widget.WallpaperSetToast;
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

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;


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

    /**
     * Read by setWallpaper; only "home", "lock" and "both" cause a wallpaper to be set.
     */
    public String action = "";

    public final class SetWallpaperTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // Decoding the full image and setting the wallpaper are slow, so they run here off the
            // main thread.
            SetAsScreen.setWallpaper(SetAsScreen.this, SetAsScreen.this.imageUri);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            SetAsScreen.this.loaderLayout.setVisibility(View.GONE);
            // Runs on the main thread after doInBackground returns, whether or not the set worked,
            // since setWallpaper catches its own errors.
            SetAsScreen.this.adManager.showInterstitial(false, CursorLongMapper.FIRST_INSTANCE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SetAsScreen.this.loaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_as_screen);
        this.backButton = findViewById(R.id.back_btn);
        this.homeLayout = findViewById(R.id.home);
        this.lockLayout = findViewById(R.id.lock);
        this.bothLayout = findViewById(R.id.both);
        this.loaderLayout = findViewById(R.id.loader);
        this.premiumView = findViewById(R.id.premium);
        this.adManager = AdManager.getInstance(this);
        // String.valueOf turns a missing extra into the text "null", so imageUri is never a null
        // reference.
        this.imageUri = Uri.parse(String.valueOf(getIntent().getStringExtra("uri")));
        this.homeLayout.setOnClickListener(new ViewDialogClickListener(this, 0));
        this.lockLayout.setOnClickListener(new SetAsClickListener(this, 0));
        this.bothLayout.setOnClickListener(new MenuClickListener(this, 1));
        this.backButton.setOnClickListener(new ScreenActionClickListener(this, 1));
        this.premiumView.setOnClickListener(new SetAsShareClickListener(this));
        if (!App.adsEnabled) {
            this.premiumView.setVisibility(View.GONE);
        }
    }

    public static final void setWallpaper(SetAsScreen setAsScreen, Uri uri) {
        // The setBitmap overload taking a crop, a backup flag and target flags exists from API 24;
        // below that nothing is set and no toast appears.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(setAsScreen.getApplicationContext());
                // The whole image is decoded at full size before any wallpaper call.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(setAsScreen.getContentResolver(), uri);
                if ("home".equals(setAsScreen.action)) {
                    // The null crop hint uses the whole bitmap, and false disallows backup.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                } else if ("lock".equals(setAsScreen.action)) {
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                } else if ("both".equals(setAsScreen.action)) {
                    // Both targets take two calls, home first and then lock.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                }
                // An action matching none of the three still reaches this success callback without
                // setting anything.
                setAsScreen.runOnUiThread(new WallpaperSetToast(setAsScreen, 2));
            } catch (Exception e) {
                // Any exception from decoding or setting, such as an unreadable uri, shows the
                // failure toast instead.
                setAsScreen.runOnUiThread(new WallpaperFailedToast(setAsScreen, 2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, without calling super.
        finish();
    }
}
