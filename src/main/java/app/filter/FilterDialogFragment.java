/*
 * Full-screen dialog that previews filters applied to one bitmap and hands the chosen result back
 * for saving. The caller fills originalBitmap, thumbnails and host before the view is built, and
 * onCreateView wires a FilterAdapter with this fragment as its listener. A filter tap runs
 * FilterPreviewTask, which shows the loading view, filters the original bitmap off the main
 * thread, then puts the result in the preview. Save passes whatever bitmap the preview holds to
 * the host's imageSaver and dismisses the dialog.
 */
package app.filter;

import android.view.Window;
import android.graphics.Color;
import android.view.WindowManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.collagemakerapp.activities.PuzzleViewActivity;

import java.util.Arrays;
import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class FilterDialogFragment extends DialogFragment implements FilterSelectListener {
    public Bitmap originalBitmap;
    public RelativeLayout loadingView;
    public List<Bitmap> thumbnails;
    public ImageView previewView;
    /**
     * Typed as the empty FilterHost interface, but the save handler casts it to
     * PuzzleViewActivity, so it must be such an activity.
     */
    public FilterHost host;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists and gives its window DialogAnimation as the window
        // animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    public interface FilterHost {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be dropped before inflating content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full screen hides the status bar.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = inflater.inflate(R.layout.filter_layout, container, false);
        ((RecyclerView) root.findViewById(R.id.rvFilterView)).setAdapter(new FilterAdapter(this.thumbnails, this, requireContext(), Arrays.asList(ImageFilters.ALL_FILTERS)));
        this.previewView = root.findViewById(R.id.preview);
        // The preview opens on the unfiltered bitmap.
        this.previewView.setImageBitmap(this.originalBitmap);
        root.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            // setImageBitmap wraps the bitmap in a BitmapDrawable, so the cast below gets back the
            // bitmap currently shown, filtered or not.
            public void onClick(View v) {
                ((PuzzleViewActivity) host).imageSaver.saveBitmap(((BitmapDrawable) FilterDialogFragment.this.previewView.getDrawable()).getBitmap());
                dismiss();
            }
        });
        this.loadingView = root.findViewById(R.id.loadingView);
        // Loading starts hidden.
        this.loadingView.setVisibility(View.GONE);
        root.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroy() {
        super.onDestroy();
        // Empties the list shared with the adapter, which then reports zero items.
        this.thumbnails.clear();
    }

    public void onFilterSelected(String filterName) {
        // filterName is the key of the tapped FilterItem. A new task is built on each tap because
        // an AsyncTask instance can be executed only once.
        new FilterPreviewTask().execute(new String[]{filterName});
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog fills the screen on an opaque black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    // Blocks touches on the dialog while the loading view is shown
    public final void showLoading(boolean show) {
        // Show and hide must be paired, or the dialog stays untouchable.
        if (show) {
            // With the window untouchable, another filter cannot be tapped until the running task
            // hides the loading view.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingView.setVisibility(View.GONE);
    }

    public final class FilterPreviewTask extends AsyncTask<String, Void, Bitmap> {
        public Bitmap doInBackground(String... strings) {
            // Always filters originalBitmap and never the current preview, so effects do not
            // stack: choosing one filter and then another shows only the second one applied to the
            // original.
            return ImageFilters.applyFilter(FilterDialogFragment.this.originalBitmap, strings[0]);
        }

        public void onPreExecute() {
            FilterDialogFragment.this.showLoading(true);
        }

        public void onPostExecute(Bitmap bitmap) {
            // A dialog closed before the filter finished has no preview left to show it on.
            if (FilterDialogFragment.this.getDialog() == null) {
                return;
            }
            FilterDialogFragment.this.previewView.setImageBitmap(bitmap);
            FilterDialogFragment.this.showLoading(false);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
