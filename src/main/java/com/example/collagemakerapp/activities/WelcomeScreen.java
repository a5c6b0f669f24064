/*
 * Shows the welcome screen: it underlines a privacy-policy link and attaches separate listeners to
 * the agree button and that link.
 */
package com.example.collagemakerapp.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MenuClickListener;
import app.listeners.ScreenActionClickListener;

import com.example.collagemakerapp.ads.AdManager;


import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class WelcomeScreen extends AppCompatActivity {
    public TextView agreeBtn;
    public TextView agree;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome_screen);

        this.agreeBtn = findViewById(R.id.agree_btn);
        this.agree = findViewById(R.id.agree);

        // The returned manager is not kept; the call only makes sure the shared instance exists.
        AdManager.getInstance(this);

        // Html.fromHtml turns the u tag into underlined text.
        this.agree.setText(Html.fromHtml("<u>Privacy Policy</u>."));

        this.agreeBtn.setOnClickListener(new MenuClickListener(this, 2));
        this.agree.setOnClickListener(new ScreenActionClickListener(this, 2));
    }
}
