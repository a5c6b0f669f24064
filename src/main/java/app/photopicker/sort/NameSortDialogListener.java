package app.photopicker.sort;

import android.content.DialogInterface;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

public final class NameSortDialogListener implements DialogInterface.OnClickListener {
    public final PickImageActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Each choice sorts the images in a background task: 0 by name, 1 by size, 2 by date.
        activity.sortType = which;
        new SortImagesTask(activity, which).execute();
        dialog.dismiss();
    }

    public NameSortDialogListener(PickImageActivity pickImageActivity) {
        activity = pickImageActivity;
    }
}
