/*
 * On click, opens the terms-of-service address held in string resources through an ACTION_VIEW
 * intent.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class TermsOfServiceClickListener implements View.OnClickListener {
    public final Context context;

    public TermsOfServiceClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Context context = this.context;
        String url = context.getResources().getString(R.string.term_service);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // If no installed app can open the URI, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        context.startActivity(intent);
    }
}
