/*
 * Waits for a tap on allow, whose listener requests the permissions; the answer arrives in
 * onRequestPermissionsResult. A single refused permission opens a dialog whose button goes through
 * PermissionSettingsClickListener. When every result is granted, it asks the AdManager for an
 * interstitial with a MultiCallback holding the activity.
 */
package com.example.collagemakerapp.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.ads.AdManager;

import app.listeners.MultiCallback;
import app.listeners.PermissionRequestClickListener;
import app.listeners.PermissionSettingsClickListener;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * Asks for the photo, media and camera permissions. Once they are granted an interstitial may
 * show, then HomeScreen opens; a refusal offers the app's system settings.
 */
public final class PermissionsActivity extends AppCompatActivity {
    public AdManager admobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        admobAds = AdManager.getInstance(this);
        findViewById(R.id.allow).setOnClickListener(new PermissionRequestClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop returns as soon as the first refusal has shown its dialog, so the interstitial
        // is requested only when no entry differs from PERMISSION_GRANTED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.permission_denied)
                        .setPositiveButton(R.string.settings, new PermissionSettingsClickListener(this))
                        .show();
                return;
            }
        }
        admobAds.showInterstitial(true, new MultiCallback(this));
    }
}
