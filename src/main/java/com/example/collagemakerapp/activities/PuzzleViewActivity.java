/*
 * Builds the editor from the intent: the image paths, and the layout, which is taken from
 * GridScreen.selectedLayout only when the intent says it came from the grid and that field is set.
 * It then starts one Glide load per path, each reporting to its own ScaledBitmapCollector, and all
 * of them share one list. The toolbar opens text stickers in the overlaid PhotoEditorView, a
 * filter dialog fed with a rendered snapshot, or a horizontal strip of background swatches. render
 * merges collage and stickers into one bitmap. save writes that bitmap, registers it with the
 * media scanner and, after the interstitial step, passes its path to SaveAndShareActivity.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.features.puzzle.PuzzleLayout;
import com.example.collagemakerapp.features.puzzle.PuzzleView;
import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialogFragment;
import app.filter.ImageFilters;
import app.layout.OptionsFragment;
import app.listeners.BlurBackgroundTask;
import app.listeners.PuzzleStickerListener;
import app.listeners.ScaledBitmapCollector;
import app.listeners.StartActivityCallback;
import app.saver.ImageSaver;
import background.BackgroundAdapter;
import layouts.PuzzleLayoutProvider;
import loader.BitmapCallback;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * The collage editor: the picked photos (extra KEY_DATA_RESULT) in the layout picked on the grid
 * screen (extra From = "Grid"), or the first layout for their number. It adds text, filters the
 * collage, changes its background and saves it.
 */
public class PuzzleViewActivity extends AppCompatActivity implements FilterDialogFragment.FilterHost,
        BackgroundAdapter.OnSourceSelectedListener {
    public PuzzleView puzzleView;
    public PhotoEditorView photoEditor;
    public PuzzleLayout puzzleLayout;
    public List<String> selectedImages;
    /**
     * One ScaledBitmapCollector per selected path, added in onCreate.
     */
    public final List<BitmapCallback> pendingCallbacks = new ArrayList<>();
    public final ImageSaver imageSaver = new ImageSaver();
    public RelativeLayout loadingView;
    public RecyclerView backgroundList;

    /** Starts the share screen once the interstitial is over. */
    public static final class PendingLaunch {
        public final PuzzleViewActivity activity;

        public PendingLaunch(PuzzleViewActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_view);
        puzzleView = findViewById(R.id.puzzleView);
        photoEditor = findViewById(R.id.photoEditorView);
        loadingView = findViewById(R.id.loadingView);
        backgroundList = findViewById(R.id.rvBackground);
        // The sticker overlay starts locked and is unlocked only when the user adds text.
        photoEditor.setLocked(true);
        selectedImages = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        // Both conditions are needed. A "Grid" extra with no stored layout falls back to the first
        // layout for the photo count, as does any other source.
        boolean fromGrid = "Grid".equals(getIntent().getStringExtra("From")) && GridScreen.selectedLayout != null;
        puzzleLayout = fromGrid ? GridScreen.selectedLayout : PuzzleLayoutProvider.getPuzzleLayouts(selectedImages.size()).get(0);
        puzzleView.setPuzzleLayout(puzzleLayout);
        ArrayList<Bitmap> loaded = new ArrayList<>();
        for (String path : selectedImages) {
            // Every collector shares the one loaded list and is given the total number of paths.
            ScaledBitmapCollector collector = new ScaledBitmapCollector(this, loaded, selectedImages.size());
            pendingCallbacks.add(collector);
            // CustomTarget has no view; each Glide callback is forwarded to the collector, and
            // onLoadCleared is empty, so nothing is released here when Glide clears the request.
            Glide.with(this).asBitmap().load(new File(path)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    collector.onLoadStarted();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    collector.onLoadFailed();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    collector.onBitmapLoaded(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save).setOnClickListener(v -> save());
        findViewById(R.id.text).setOnClickListener(v -> addText());
        findViewById(R.id.filter).setOnClickListener(v -> openFilters());
        findViewById(R.id.background).setOnClickListener(v -> showBackgrounds());
        AdManager.getInstance(this).loadAdaptiveBanner(findViewById(R.id.adview), false);
    }

    public void setLoading(boolean loading) {
        // Shows or hides the loading overlay; it is public so that code outside the activity can
        // call it.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void addText() {
        // The background strip is hidden first so it does not stay over the editor. The overlay is
        // then unlocked for stickers, and the options dialog reports to a PuzzleStickerListener
        // holding this activity.
        backgroundList.setVisibility(View.GONE);
        photoEditor.setLocked(false);
        OptionsFragment dialog = OptionsFragment.showDialog(this);
        dialog.listener = new PuzzleStickerListener(this);
    }

    private void openFilters() {
        backgroundList.setVisibility(View.GONE);
        FilterDialogFragment dialog = new FilterDialogFragment();
        // The dialog gets the full render with stickers, plus filter thumbnails made from a 100 by
        // 100 scaled, centre-cropped copy of it. The activity, as FilterHost, receives the result.
        dialog.originalBitmap = render();
        dialog.thumbnails = ImageFilters.getFilterThumbnails(ThumbnailUtils.extractThumbnail(dialog.originalBitmap, 100, 100));
        dialog.host = this;
        dialog.show(getSupportFragmentManager(), "FilterDialogFragment");
    }

    private void showBackgrounds() {
        // Six fixed colour swatches, then, once at least one photo is loaded, a seventh marked for
        // blur that is built from the first piece's bitmap. The list and its adapter are rebuilt
        // on every tap.
        List<BackgroundAdapter.Source> sources = new ArrayList<>();
        for (int color : new int[]{Color.WHITE, Color.BLACK, Color.parseColor("#E91E63"), Color.parseColor("#3F51B5"),
                Color.parseColor("#4CAF50"), Color.parseColor("#FFC107")}) {
            sources.add(new BackgroundAdapter.Source(new ColorDrawable(color), false));
        }
        if (!puzzleView.pieces.isEmpty()) {
            sources.add(new BackgroundAdapter.Source(new BitmapDrawable(getResources(), puzzleView.pieces.get(0).bitmap), true));
        }
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new BackgroundAdapter(this, sources, this));
        backgroundList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSourceSelected(BackgroundAdapter.Source source) {
        // Blur swatches go to BlurBackgroundTask with the activity and the source; plain colours
        // are applied at once.
        if (source.blur) {
            new BlurBackgroundTask(this, source).execute();
        } else {
            // A copy: the swatch keeps showing the picked drawable, and one drawable has one size.
            puzzleView.setBackground(source.drawable.getConstantState().newDrawable());
        }
    }

    /** The collage at its export size, with the text stickers drawn over it. */
    private Bitmap render() {
        // Deselects the current sticker before the stickers are drawn into the export.
        photoEditor.setHandlingSticker(null);
        Bitmap collage = ImageSaver.renderPuzzle(puzzleView);
        // Maps view pixels to export pixels; for example, a 1080-wide collage rendered from a
        // 540-wide view gives a scale of 2.
        float scale = collage.getWidth() / (float) puzzleView.getWidth();
        Matrix viewToCollage = new Matrix();
        viewToCollage.postTranslate(puzzleView.getLeft() - photoEditor.getLeft(), puzzleView.getTop() - photoEditor.getTop());
        // postScale comes after postTranslate, so the offset is scaled along with the sticker
        // coordinates.
        viewToCollage.postScale(scale, scale);
        // The canvas wraps the collage bitmap itself, so the returned bitmap holds photos and
        // stickers together.
        photoEditor.drawStickers(new Canvas(collage), viewToCollage);
        return collage;
    }

    private void save() {
        // saveBitmap returns null when writing fails; that case shows a toast and stops before any
        // scan or navigation.
        File file = ImageSaver.saveBitmap(render());
        if (file == null) {
            Toast.makeText(this, R.string.file_save_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // The gallery lists what the media store knows.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new EmptyScanCompletedListener());
        // The share screen reads the file's absolute path from the "path" extra.
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        // The intent is started through StartActivityCallback once the interstitial step ends,
        // with PendingLaunch carrying this activity.
        AdManager.getInstance(this).showInterstitial(false, new StartActivityCallback(new PendingLaunch(this), intent));
    }
}
