/*
 * Acts on a rating from the quit screen. Four or five stars opens the app's store page, one to
 * three stars opens a mail chooser for feedback, and any other value does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.Toast;

import com.example.collagemakerapp.activities.QuitActivity;


public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final QuitActivity activity;

    public RatingChangeListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        // Reads the bar's current rating rather than the value argument and compares exact floats,
        // so a half-star value such as 2.5 matches neither group and is ignored.
        boolean lowRating = ratingBar.getRating() == 1.0F;
        if (!lowRating) {
            lowRating = ratingBar.getRating() == 2.0F;
        }
        if (!lowRating) {
            lowRating = ratingBar.getRating() == 3.0F;
        }

        boolean highRating = ratingBar.getRating() == 4.0F;
        if (!highRating) {
            highRating = ratingBar.getRating() == 5.0F;
        }
        if (highRating) {
            try {
                // A market-scheme target is tried first; if no activity handles it, the
                // ActivityNotFoundException leads to a second try with a web target.
                activity.startActivity(activity.getRateIntent("market://details"));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(activity.getRateIntent("https://play.google.com/store/apps/details"));
            }

            return;
        }

        if (lowRating) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            String[] emailList = new String[]{"feedback@mail.example"};
            intent.putExtra(Intent.EXTRA_EMAIL, emailList);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setType("text/html");
            // The intent is limited to a single mail app package; if starting the chooser throws
            // ActivityNotFoundException, a toast is shown instead.
            intent.setPackage("com.google.android.gm");

            try {
                activity.startActivity(Intent.createChooser(intent, "Send mail"));
            } catch (ActivityNotFoundException e) {
                Context context = activity.getApplicationContext();
                Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
