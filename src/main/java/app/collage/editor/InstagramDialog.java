/*
 * Shows a full-screen dialog that frames a photo on a resizable backdrop and hands the composed
 * image back to the editing activity. sourceBitmap and blurredBitmap must be set before the view
 * is created, because onCreateView puts them into image views. Three tabs switch between a ratio
 * list, a background list and a border panel. The ratio list resizes wrapInstagram inside
 * ratioLayout, and BackgroundAdapter repaints its background or shows blurView. The border panel
 * holds a colour bar and a margin seek bar. Save draws wrapInstagram into a new bitmap and filters
 * it on a worker thread in SaveImageTask. The result goes to EditImageActivitys before the dialog
 * closes.
 */
package app.collage.editor;

import android.view.Window;
import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import palette.ColorBrushAdapter;
import palette.ColorSelectListener;
import app.filter.ImageFilters;
import app.ratio.RatioAdapter;

import aspect.AspectRatio;

import utils.DensityUtils;

import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.activities.EditImageActivitys;


import tools.EditTool;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class InstagramDialog extends DialogFragment implements RatioAdapter.OnRatioSelectedListener, BackgroundAdapter.OnBackgroundSelectedListener, ColorSelectListener {
    /**
     * Runs one save: onPreExecute blocks touches on the UI thread, doInBackground filters off the
     * UI thread, and onPostExecute installs the result and dismisses.
     */
    public final class SaveImageTask extends AsyncTask<Bitmap, Object, Bitmap> {
        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap toShare = ImageFilters.apply(bitmaps[0]);
            // The capture passed in is made fresh for each save by the Save click handler. Nothing
            // else refers to it, so it is freed once the filtered copy exists.
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return toShare;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            setLoading(false);
            // editorCallback must be an EditImageActivitys, otherwise the casts below throw. The
            // editor gets the new image, leaves any active tool by setting editMode to NONE, and
            // redraws.
            EditorCallback editorCallback = InstagramDialog.this.editorCallback;
            ((EditImageActivitys)editorCallback).photoEditor.setImageSource(result);
            ((EditImageActivitys)editorCallback).editMode = EditTool.NONE;
            ((EditImageActivitys)editorCallback).refreshPhotoView();

            InstagramDialog dialog = InstagramDialog.this;
            // Dismissing tears down the view, which triggers onDestroyView and its bitmap cleanup.
            dismiss();
        }
    }

    /**
     * Declares no methods; SaveImageTask casts it straight to EditImageActivitys.
     */
    public interface EditorCallback {}

    public EditorCallback editorCallback;
    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public RecyclerView ratioList;
    public RecyclerView backgroundList;
    public LinearLayout paddingPanel;
    public FrameLayout wrapInstagram;
    public TextView ratioTab;
    public TextView backgroundTab;
    public TextView borderTab;
    public RelativeLayout loadingView;
    public ImageView instagramPhoto;
    public ConstraintLayout ratioLayout;
    /**
     * Shows blurredBitmap over the wrapper background when the Blur swatch is picked, and is
     * hidden by every other swatch.
     */
    public ImageView blurView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the dialog's enter and exit animation style by editing the window attributes in
        // place.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it comes
        // first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.insta_layout, container, false);

        RatioAdapter ratioAdapter = new RatioAdapter(true);
        // Setting the listener routes each ratio tap to onRatioSelected.
        ratioAdapter.listener = this;

        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);

        ratioList = view.findViewById(R.id.fixed_ratio_list);
        ratioList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);

        backgroundList = view.findViewById(R.id.rv_background);
        backgroundList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new BackgroundAdapter(requireContext(), this));
        // The ratio list is the panel shown first; the background list and border panel start
        // hidden until their tabs are tapped.
        backgroundList.setVisibility(View.GONE);

        ratioTab = view.findViewById(R.id.ratio);
        // Each tab handler shows its own panel, hides the other two, marks itself pink with
        // border_bottom and clears the other tabs' colour and underline. The handlers use fields
        // assigned further down, which is fine because they only run after onCreateView returns.
        ratioTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratioList.setVisibility(View.VISIBLE);
                backgroundList.setVisibility(View.GONE);
                paddingPanel.setVisibility(View.GONE);
                ratioTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink));
                ratioTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_bottom));

                backgroundTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                borderTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                backgroundTab.setBackgroundResource(0);
                borderTab.setBackgroundResource(0);
            }
        });
        backgroundTab = view.findViewById(R.id.background);
        backgroundTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratioList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.VISIBLE);
                paddingPanel.setVisibility(View.GONE);
                backgroundTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink));
                backgroundTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_bottom));

                ratioTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                borderTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                ratioTab.setBackgroundResource(0);
                borderTab.setBackgroundResource(0);
            }
        });

        paddingPanel = view.findViewById(R.id.instagramPadding);
        paddingPanel.setVisibility(View.GONE);
        borderTab = view.findViewById(R.id.border);
        borderTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paddingPanel.setVisibility(View.VISIBLE);
                ratioList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.GONE);
                borderTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink));
                borderTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_bottom));

                backgroundTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                ratioTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_color));
                backgroundTab.setBackgroundResource(0);
                ratioTab.setBackgroundResource(0);
            }
        });

        RecyclerView colorBar = view.findViewById(R.id.rv_colors);
        colorBar.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        colorBar.setHasFixedSize(true);
        // ColorBrushAdapter reports picks back through onColorChanged.
        colorBar.setAdapter(new ColorBrushAdapter(requireContext(), this));

        SeekBar paddingBar = view.findViewById(R.id.paddingInsta);
        paddingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            public final void onStopTrackingTouch(SeekBar seekBar) {

            }

            // progress is read as dp and converted to pixels, then applied as an equal margin on
            // all four sides of the photo. This shrinks it inside wrapInstagram so the background
            // shows around it.
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int padding = DensityUtils.dpToPx(requireContext(), progress);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)instagramPhoto.getLayoutParams();
                params.setMargins(padding, padding, padding, padding);
                instagramPhoto.setLayoutParams(params);
            }
        });

        instagramPhoto = view.findViewById(R.id.instagramPhoto);
        instagramPhoto.setImageBitmap(sourceBitmap);
        instagramPhoto.setAdjustViewBounds(true);

        Point point = new Point();
        // The screen width becomes the upper bound for the frame's width, here and in
        // onRatioSelected.
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);

        ratioLayout = view.findViewById(R.id.ratioLayout);
        blurView = view.findViewById(R.id.blurView);
        blurView.setImageBitmap(blurredBitmap);

        wrapInstagram = view.findViewById(R.id.wrapInstagram);
        // The frame starts as a square whose side is the screen width.
        wrapInstagram.setLayoutParams(new ConstraintLayout.LayoutParams(point.x, point.x));
        ConstraintSet set = new ConstraintSet();
        set.clone(ratioLayout);
        // ConstraintSet sides 3, 1, 4 and 2 are TOP, LEFT, BOTTOM and RIGHT. Tying all four to
        // ratioLayout with zero margin centres the frame.
        set.connect(wrapInstagram.getId(), 3, ratioLayout.getId(), 3, 0);
        set.connect(wrapInstagram.getId(), 1, ratioLayout.getId(), 1, 0);
        set.connect(wrapInstagram.getId(), 4, ratioLayout.getId(), 4, 0);
        set.connect(wrapInstagram.getId(), 2, ratioLayout.getId(), 2, 0);
        set.applyTo(ratioLayout);

        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The capture uses the frame's current size, so the saved image has whatever ratio
                // was last applied.
                Bitmap b = Bitmap.createBitmap(wrapInstagram.getWidth(), wrapInstagram.getHeight(), Bitmap.Config.ARGB_8888);
                wrapInstagram.draw(new Canvas(b));
                new SaveImageTask().execute(b);
            }
        });

        AdManager.getInstance(requireActivity()).loadAdaptiveBanner(view.findViewById(R.id.adview), false);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is only available once the dialog is started. Stretching it to
            // match_parent with a black background completes the full-screen look begun by
            // FLAG_FULLSCREEN.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onRatioSelected(AspectRatio ratio) {
        Point point = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);

        // Fit the frame into the screen width and the layout height, keeping the ratio
        int baseHeight = ratioLayout.getHeight();
        int[] dimensions;
        if (ratio.height > ratio.width) {
            int width = (int)(ratio.getValue() * baseHeight);
            if ((width < point.x)) {
                dimensions = new int[]{width, baseHeight};
            } else {
                dimensions = new int[]{point.x, (int)(point.x / ratio.getValue())};
            }
        } else {
            int height = (int)(point.x / ratio.getValue());
            if (height > baseHeight) {
                dimensions = new int[]{(int)(ratio.getValue() * baseHeight), baseHeight};
            } else {
                dimensions = new int[]{point.x, height};
            }
        }

        // Fresh LayoutParams carry no constraints, so the four centring connections must be
        // applied again after every resize.
        wrapInstagram.setLayoutParams(new ConstraintLayout.LayoutParams(dimensions[0], dimensions[1]));
        ConstraintSet set = new ConstraintSet();
        set.clone(ratioLayout);
        set.connect(wrapInstagram.getId(), 3, ratioLayout.getId(), 3, 0);
        set.connect(wrapInstagram.getId(), 1, ratioLayout.getId(), 1, 0);
        set.connect(wrapInstagram.getId(), 4, ratioLayout.getId(), 4, 0);
        set.connect(wrapInstagram.getId(), 2, ratioLayout.getId(), 2, 0);
        set.applyTo(ratioLayout);
    }

    /**
     * FLAG_NOT_TOUCHABLE stops all input to the dialog window while the overlay is shown. Each
     * true call must be followed by a false call, as SaveImageTask does, or the dialog stays
     * unresponsive.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the blurred copy is recycled here. sourceBitmap is just dereferenced, and both
        // fields are null afterwards, so a recreated view would show no images unless they are set
        // again.
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        sourceBitmap = null;
    }

    @Override
    public final void onColorChanged(String color) {
        // Any colour other than the exact string "#00000000" adds 3 dp of padding, so the
        // background shows as a thin frame around the photo. Transparent removes the padding.
        instagramPhoto.setBackgroundColor(Color.parseColor(color));
        if (!color.equals("#00000000")) {
            int padding = DensityUtils.dpToPx(requireContext(), 3);
            instagramPhoto.setPadding(padding, padding, padding, padding);
        } else {
            instagramPhoto.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
