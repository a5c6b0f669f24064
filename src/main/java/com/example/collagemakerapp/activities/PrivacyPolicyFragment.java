/*
 * Shows a consent screen whose Agree button only works once the privacy box is ticked. The two
 * underlined links open addresses stored in string resources, in a viewer the system picks. The
 * checkbox listener switches Agree's clickability and its background colour together. Pressing
 * Agree records acceptance under "privacy_policy" in the subscription preferences, then opens
 * PermissionsActivity and closes this screen.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.SubscriptionPrefs;


import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class PrivacyPolicyFragment extends AppCompatActivity {
    public Button agreeButton;
    public CheckBox privacyCheckBox;
    public TextView privacyLink;

    public TextView termsText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_privacy_policy);
        this.privacyCheckBox = findViewById(R.id.cbPrivacy);
        this.agreeButton = findViewById(R.id.agree_btn);
        this.privacyLink = findViewById(R.id.privacy_link);
        this.termsText = findViewById(R.id.tv_terms);
        // Html.fromHtml turns the <u> tags into underline spans, so the text looks like a link.
        this.privacyLink.setText(Html.fromHtml("<u>Privacy Policy</u>"));
        this.termsText.setText(Html.fromHtml("<u>Terms of Services</u>."));
        this.termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyFragment privacyPolicyFragment = PrivacyPolicyFragment.this;
                // ACTION_VIEW with a parsed address lets the system choose an app that can show
                // it.
                privacyPolicyFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyFragment.getString(R.string.term_service))));
            }
        });
        this.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getInstance is called before the static prefs field is read.
                SubscriptionPrefs.getInstance(PrivacyPolicyFragment.this);
                // apply stores the flag without blocking the click handler.
                SubscriptionPrefs.prefs.edit().putBoolean("privacy_policy", true).apply();
                Intent intent = new Intent(PrivacyPolicyFragment.this, PermissionsActivity.class);
                PrivacyPolicyFragment.this.startActivity(intent);
                // finish removes this screen, so going back from PermissionsActivity does not
                // return to the consent page.
                PrivacyPolicyFragment.this.finish();
            }
        });
        // Agree stays off until the box is ticked; the box's listener below turns it on.
        this.agreeButton.setClickable(false);
        this.privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyFragment privacyPolicyFragment = PrivacyPolicyFragment.this;
                privacyPolicyFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyFragment.getString(R.string.action_privacy))));
            }
        });
        this.privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyPolicyFragment privacyPolicyFragment = PrivacyPolicyFragment.this;
                if (isChecked) {
                    privacyPolicyFragment.agreeButton.setClickable(true);
                    ((GradientDrawable) privacyPolicyFragment.agreeButton.getBackground()).setColor(privacyPolicyFragment.getResources().getColor(R.color.pink));
                    return;
                }
                // Unticking disables Agree again and greys it with black30, so both the click
                // state and the colour follow the box.
                privacyPolicyFragment.agreeButton.setClickable(false);
                ((GradientDrawable) privacyPolicyFragment.agreeButton.getBackground()).setColor(privacyPolicyFragment.getResources().getColor(R.color.black30));
            }
        });
    }
}
