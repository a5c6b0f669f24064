/*
 * Home menu screen: onCreate binds the buttons and routes their taps to onClick, which opens the
 * picker, grid, gallery and settings screens or a store listing. It also starts a Timer that runs
 * AdToggleTimerTask on the ad button every 10 seconds until onDestroy cancels it, and loads a
 * native ad only when App.adsEnabled is true. onActivityResult forwards a picked image Uri to
 * EditImageActivitys and checks storage access. Back opens the quit screen, and a denied runtime
 * permission with code 111 finishes this screen.
 */
package com.example.collagemakerapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;
import com.example.collagemakerapp.features.picker.PhotoPickerActivity;

import app.listeners.ScreenActionClickListener;
import app.listeners.AdToggleTimerTask;

import java.util.Timer;


import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class HomeScreen extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout collageButton;
   public LinearLayout editButton;
   public LinearLayout gridButton;
   public LinearLayout resizeButton;
   public LinearLayout galleryButton;
   public ImageView settingButton;
   public ImageView howToUseButton;
   public LottieAnimationView premiumButton;

    /**
     * Chooses which store listing the ad button opens: true for the background-remover id, false
     * for the video-maker id. Nothing in this class assigns it, so it stays false unless code
     * outside sets it.
     */
    public boolean useBgEraserApp;
    public RelativeLayout adButton;
    /**
     * Request code used by both the storage-access result check and the runtime-permission check;
     * its value 111 is also the code onActivityResult tests for a picked image.
     */
    public final int permissionRequestCode = 111;
    public AdManager adManager;
    public RelativeLayout galleryAd;
    public RelativeLayout eraserAd;
    /** Toggles the ad button while the screen lives; cancelled when it is destroyed. */
    public Timer adTimer;

    public HomeScreen() {
        new Handler();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri selectedImage = null;
        // Because permissionRequestCode is also 111, one result with this code runs both this
        // image branch and the storage check below.
        if (requestCode == 111) {
            // A cancelled pick or null data leaves selectedImage null, so no editor is started.
            selectedImage = data == null ? null : data.getData();
            if (selectedImage != null) {
                if (getContentResolver() != null) {
                    Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();

                        String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));

                        cursor.close();
                    }
                }
                // The picked Uri goes on as a Parcelable extra under "SELECTED_PHOTOS"; the cursor
                // lookup above does not change what is sent.
                Intent intent = new Intent(this, EditImageActivitys.class);
                intent.putExtra("SELECTED_PHOTOS", selectedImage);
                startActivity(intent);
            }
        }

        if (requestCode == this.permissionRequestCode) {
            // API 30 and up use all-files access; on lower versions nothing is checked here.
            if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager())
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
        }

    }


    /** The ad button that onCreate binds. */
    public final RelativeLayout getAdButton() {
        return this.adButton;
    }


    @Override
    public final void onBackPressed() {
        // Back does not finish this screen: it opens the quit screen on top and leaves this one in
        // the back stack.
        startActivity(new Intent(this, QuitActivity.class));
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        // Each case builds an Intent and breaks to the single startActivity at the end. The ad
        // case starts its own and returns, and ids with no case return without starting anything.
        switch (view.getId()) {
            case R.id.ad_btn:
                Intent marketIntent = null;
                if (this.useBgEraserApp) {
                    try {
                        // The market: scheme needs an installed store app; if none handles it,
                        // startActivity throws ActivityNotFoundException and the https store page
                        // is built instead and started after the branch.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.backgroundremover"));
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.backgroundremover"));
                    }
                } else {
                    try {
                        marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.videomaker"));
                        startActivity(marketIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.videomaker"));
                    }
                }
                startActivity(intent);
                return;
            case R.id.collage_btn:
                intent = new Intent(getApplicationContext(), PhotoPickerActivityGrid.class);
                intent.putExtra("Limit", -1);
                break;
            case R.id.edit:
                intent = new Intent(getApplicationContext(), PhotoPickerActivity.class);
                break;
            case R.id.gallery:
                intent = new Intent(getApplicationContext(), MyAppScreen.class);
                break;
            case R.id.grid:
                intent = new Intent(getApplicationContext(), GridScreen.class);
                break;
            case R.id.resize:
                intent = new Intent(getApplicationContext(), PhotoPickerActivity.class);
                // Same picker as the edit button, told by the "From" extra that it was opened for
                // cropping.
                intent.putExtra("From", "Croping");
                break;
            case R.id.setting:
                intent = new Intent(getApplicationContext(), SettingsActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        // Static flag on App, set to true each time this screen is created.
        App.shouldShowAd = true;
        this.collageButton = findViewById(R.id.collage_btn);
        this.editButton = findViewById(R.id.edit);
        this.gridButton = findViewById(R.id.grid);
        this.resizeButton = findViewById(R.id.resize);
        this.galleryButton = findViewById(R.id.gallery);
        this.settingButton = findViewById(R.id.setting);
        this.howToUseButton = findViewById(R.id.how_to_use);
        this.premiumButton = findViewById(R.id.premium);
        this.adButton = findViewById(R.id.ad_btn);

        this.galleryAd = findViewById(R.id.gallery_ad);
        this.eraserAd = findViewById(R.id.eraser_ad);


        this.collageButton.setOnClickListener(this);
        getAdButton().setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        this.gridButton.setOnClickListener(this);
        this.resizeButton.setOnClickListener(this);
        this.galleryButton.setOnClickListener(this);
        this.settingButton.setOnClickListener(this);
        this.howToUseButton.setOnClickListener(this);
        this.premiumButton.setOnClickListener(new ScreenActionClickListener(this, 0));
        // With ads off the premium button is hidden and takes no space.
        if (!App.adsEnabled) {
            this.premiumButton.setVisibility(View.GONE);
        }
        this.adManager = AdManager.getInstance(this);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // Returns the loaded animation to its start state before it is handed to the timer task.
        fadeOutAnimation.reset();

        // Drops any animation still attached to the ad button before the toggling begins.
        getAdButton().clearAnimation();
        this.adTimer = new Timer();
        // The first run is immediate (delay 0), then every 10000 ms on the Timer's own background
        // thread, not the UI thread. Fixed rate means runs delayed by a busy thread are caught up
        // in quick succession.
        this.adTimer.scheduleAtFixedRate(new AdToggleTimerTask(this, fadeOutAnimation), 0, 10000L);
        if (App.adsEnabled) {
            // The native ad fills the template views; when ads are off the whole adview container
            // is hidden instead.
            this.adManager.loadNativeAd(findViewById(R.id.template), findViewById(R.id.fnNativeAd), R.layout.native_large_fb_updated);
        } else {
            findViewById(R.id.adview).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.adTimer != null) {
            // Without cancel, the Timer's thread keeps running the task after this activity is
            // gone.
            this.adTimer.cancel();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            // Finishes when results are non-empty and any of the first three is not granted. For
            // example, {granted, granted, denied} shows the toast and finishes. Indexes 1 and 2
            // are read whenever index 0 is granted, so fewer than three results throw here.
            if (requestCode == this.permissionRequestCode
                    && grantResults.length != 0
                    && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Please Allow Permission For Using this Application", Toast.LENGTH_SHORT).show();
                finish();
            }

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
