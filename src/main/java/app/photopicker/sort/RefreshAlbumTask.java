/*
 * Sorts the activity's albums newest first by file modified time on a background thread, then
 * tells the activity its albums changed once back on the UI thread.
 */
package app.photopicker.sort;

import android.os.AsyncTask;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import java.util.Collections;

public final class RefreshAlbumTask extends AsyncTask<String, Void, Void> {
    public final PickImageActivity activity;

    public RefreshAlbumTask(PickImageActivity pickImageActivity) {
        activity = pickImageActivity;
    }

    @Override
    public final Void doInBackground(String... params) {

        Collections.sort(activity.albums, new ModifiedTimeSortComparator());


        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs after doInBackground, so the activity sees the albums already reordered.
        activity.notifyAlbumsChanged();
    }
}
