/*
 * Makes the TemplateView visible when the ad loads; load errors are ignored, so the view keeps its
 * visibility.
 */
package com.example.collagemakerapp.ads;

import android.view.View;

import j6.j_2;

public final class TemplateAdListener extends j6.c_2 {
    public final TemplateView templateView;

    public TemplateAdListener(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public final void b(j_2 error) {
    }

    @Override
    public final void d() {
        this.templateView.setVisibility(View.VISIBLE);
    }
}
