/*
 * Reorders the activity's images list in place on a background thread, by name for type 0, size
 * for 1 and newest modified time for 2, then rebuilds the grid's adapter on the UI thread. The
 * list is shared with the activity: the sort mutates it, and onPostExecute wraps that same list in
 * a fresh ImageGridAdapter, so the grid shows the new order.
 */
package app.photopicker.sort;

import android.os.AsyncTask;
import android.view.View;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import app.adapter.ImageGridAdapter;

import java.util.Collections;

public final class SortImagesTask extends AsyncTask<String, Void, Void> {
    public final PickImageActivity activity;
    public final int sortType;

    @Override
    public final Void doInBackground(String... params) {

        int type = sortType;


                // Sort images by case-insensitive name in ascending order
                if (type == 0) {
                    // A failure while sorting by name is swallowed, and onPostExecute still
                    // rebuilds the grid with whatever order the list holds.
                    try {
                        Collections.sort(activity.images, new CaseInsensitiveNameComparator());
                        return null;
                    } catch (Exception e) {
                        return null;
                    }
                } else if (type == 1) {
                    Collections.sort(activity.images, new SizeComparator());
                    return null;
                } else if (type != 2) {
                    // Any other type leaves the order as it is, but the grid is still rebuilt.
                    return null;
                } else {
                    Collections.sort(activity.images, new ModifiedTimeComparator());
                    return null;
                }


    }

    public SortImagesTask(PickImageActivity pickImageActivity, int type) {
        activity = pickImageActivity;
        sortType = type;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        PickImageActivity pickImageActivity = activity;
        ImageGridAdapter adapter = new ImageGridAdapter(pickImageActivity, pickImageActivity.images);
        pickImageActivity.imageAdapter = adapter;
        // The adapter is replaced on every run, so the activity has to be set as its listener each
        // time.
        pickImageActivity.imageAdapter.listener = pickImageActivity;
        activity.imageGrid.setAdapter(activity.imageAdapter);
        activity.imageGrid.setVisibility(View.GONE);
        activity.imageGrid.setVisibility(View.VISIBLE);
    }
}
