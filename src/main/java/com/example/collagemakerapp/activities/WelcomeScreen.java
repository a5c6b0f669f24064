package com.example.collagemakerapp.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MenuClickListener;
import app.listeners.ScreenActionClickListener;

import com.example.collagemakerapp.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * Welcome screen with an agree button and an underlined privacy-policy link. Each has its own
 * click listener.
 */
public final class WelcomeScreen extends AppCompatActivity {
    public static final int $stable = 0;
    public static int DEFAULT_VALUE;
    public TextView agreeBtn;
    public TextView agree;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome_screen);

        View findViewById = findViewById(R.id.agree_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.agree_btn)");
        this.agreeBtn = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.agree);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.agree)");
        this.agree = (TextView) findViewById2;

        // Only the getInstance call takes effect; the returned manager is not stored.
        AdManager init = AdManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(init, "init(this@WelcomeScreen)");

        TextView textView = this.agree;
        if (textView != null) {
            // fromHtml turns the u tag into underline styling, and the trailing period stays
            // plain.
            textView.setText(Html.fromHtml("<u>Privacy Policy</u>."));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("agree");
        }

        TextView textView2 = this.agreeBtn;
        if (textView2 != null) {
            textView2.setOnClickListener(new MenuClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("agree_btn");
        }
        // The agree field gets a listener separate from agreeBtn.
        TextView textView4 = this.agree;
        if (textView4 != null) {
            textView4.setOnClickListener(new ScreenActionClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("agree");
        }
    }
}
