/*
 * Serves two click targets, chosen by kind. Kind 0 is the picker's confirm button, which checks
 * the selection count and opens PuzzleViewActivity with the selected paths; any other kind opens
 * the privacy address from resources in a viewer.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;
import com.example.collagemakerapp.activities.PuzzleViewActivity;


import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the picker confirm action, and every other value selects the privacy link.
     */
    public final int kind;
    public final Context context;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (kind) {
            case 0:
                PhotoPickerActivityGrid grid = (PhotoPickerActivityGrid) context;
                // In open mode (limit -1), 2 to 9 images pass without the From extra; otherwise
                // the count must equal the limit exactly, so limit 4 with 3 picked shows the
                // toast. Open mode with 1 image also reaches the toast, since no count equals -1.
                if (grid.limit == -1 && grid.selectedPaths.size() <= 9 && grid.selectedPaths.size() > 1) {
                  intent = new Intent(grid.getApplicationContext(), PuzzleViewActivity.class);
                } else if (grid.selectedPaths.size() != grid.limit) {
                    Toast.makeText(
                            grid,
                            grid.limit == -1 ? grid.getResources().getString(R.string.please_select) + " at least 2 Images" : grid.getResources().getString(R.string.please_select) + ' ' + grid.limit + " images",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent = new Intent(grid.getApplicationContext(), PuzzleViewActivity.class);
                    intent.putExtra("From", "Grid");
                }
                intent.putStringArrayListExtra("KEY_DATA_RESULT", grid.selectedPaths);
                grid.startActivity(intent);
                // Finishing drops the picker, so back does not return to it.
                grid.finish();
                return;
            default:
                // The string resource is parsed as a URI and handed to whatever app handles
                // ACTION_VIEW.
                String privacyAddress = context.getResources().getString(R.string.action_privacy);
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(privacyAddress));
                context.startActivity(intent2);
                return;
        }
    }

    public ClickHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
