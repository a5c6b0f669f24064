/*
 * Shows the template view once its ad has loaded; a failed load leaves its visibility unchanged.
 */
package app.ads2;

import adnetwork.AdEventListener;
import adnetwork.LoadError;

import android.view.View;

import com.example.collagemakerapp.ads.TemplateView;

public final class TemplateAdListener extends AdEventListener {
    public final TemplateView templateView;
    public TemplateAdListener(TemplateView templateView) {
        this.templateView = templateView;
    }
    @Override
    public void onLoaded() {
        templateView.setVisibility(View.VISIBLE);

    }
    @Override
    public final void onLoadFailed(LoadError error) {

    }

}
