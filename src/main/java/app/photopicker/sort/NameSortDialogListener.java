package app.photopicker.sort;

import android.content.DialogInterface;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

public final class NameSortDialogListener implements DialogInterface.OnClickListener {
    public final PickImageActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only choice 0 does anything: it sorts images by name in a background task. Other choices
        // are ignored here.
        if (which == 0) {
            activity.sortType = which;
            new SortImagesTask(activity, which).execute();
        }
    }

    public NameSortDialogListener(PickImageActivity pickImageActivity) {
        activity = pickImageActivity;
    }
}
