/*
 * Blurs a background source off the main thread and shows the result on the puzzle view.
 * onPreExecute turns the activity's loading state on, doInBackground blurs the source bitmap with
 * radius 5, and onPostExecute turns loading off and sets the blurred bitmap as the puzzle view's
 * background.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.example.collagemakerapp.activities.PuzzleViewActivity;

import background.BackgroundAdapter;
import app.filter.ImageFilters;

public final class BlurBackgroundTask extends AsyncTask<Void, Void, Bitmap> {
    public final PuzzleViewActivity activity;
    public final BackgroundAdapter.Source source;

    public BlurBackgroundTask(PuzzleViewActivity activity, BackgroundAdapter.Source source) {
        super();
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Bitmap doInBackground(Void... params) {
        // The source drawable must be a BitmapDrawable; any other drawable type fails this cast on
        // the background thread.
        Bitmap bitmap = ((BitmapDrawable) this.source.drawable).getBitmap();
        return ImageFilters.blur(bitmap, 5f);
    }

    @Override
    public final void onPostExecute(Bitmap blurred) {
        this.activity.setLoading(false);
        this.activity.puzzleView
                .setBackground(new BitmapDrawable(this.activity.getResources(), blurred));
    }

    @Override
    public final void onPreExecute() {
        this.activity.setLoading(true);
    }
}
