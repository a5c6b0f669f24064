/*
 * Runs the single-photo editor: the photo sits in a PhotoEditorView, a horizontal tool list picks
 * a tool, and onToolSelected either slides in that tool's panel or starts a background task that
 * prepares bitmaps and then opens a dialog. The field editMode records the active tool, and
 * onBackPressed and onClick switch on it to decide how a panel is closed; each apply button in
 * onClick ends with editMode back at NONE. Each nested AsyncTask shows the touch-blocking loading
 * view in onPreExecute and does its bitmap work in doInBackground, most clearing the loading view
 * in onPostExecute. Results from tasks and dialogs come back through setImageSource, usually
 * followed by refreshPhotoView.
 */
package com.example.collagemakerapp.activities;

import androidx.core.content.ContextCompat;
import exif.ExifReader;

import icons.EditAction;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.layout.OptionsFragment;

import app.filter.FilterAdapter;
import app.filter.FilterSelectListener;
import app.filter.ImageFilters;

import beauty.BeautyFragment;

import utils.DensityUtils;

import com.android.billingclient.api.FlipStickerEvent;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;
import com.example.collagemakerapp.base.BaseActivity;
import com.example.collagemakerapp.features.mosaic.MosaicEditFragment;
import com.example.collagemakerapp.features.sticker.adapter.RecyclerTabLayout;
import com.example.collagemakerapp.features.sticker.adapter.StickerTabAdapter;
import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import app.listeners.EditorToolbarClickListener;
import app.listeners.EditorNavClickListener;
import app.listeners.TaskCallbackAdapter;
import app.listeners.EraseModeClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.BrushSizeSeekListener;
import app.listeners.EditorTouchListener;
import app.listeners.ShowViewsRunnable;
import app.listeners.ViewScreenClickListener;
import app.listeners.ImageEditToolClickListener;
import app.listeners.BrushEraserSeekListener;
import app.listeners.BackClickListener;
import app.listeners.FilterIntensityListener;
import app.listeners.SlideDownRunnable;
import app.listeners.FilterSeekListener;
import app.listeners.StickerEventListener;
import app.listeners.FitCanvasRunnable;
import app.listeners.ClickDispatcher;
import app.listeners.FetchResultHandler;
import app.listeners.StickerOpacitySeekListener;
import app.listeners.ResultCallbackAdapter;
import app.listeners.StickerPagerAdapter;
import app.listeners.StickerSelectListener;
import app.listeners.FilterIntensitySeekListener;


import compare.ComparisonDialog;

import splash.ColorSplashDialog;

import stickers.StickerPickerDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brush.BrushController;
import brush.DrawingListener;
import brush.DrawingView;
import brush.ViewEventListener;

import adjust.AdjustAdapter;
import adjust.AdjustListener;

import stickerview.BitmapSticker;
import sticker.StickerIcon;

import tasks.UiRunnable;

import gesture.StickerGestureHandler;

import effects.EffectDialog;

import tools.EditTool;
import tools.ToolsAdapter;

import app.dialog.DiscardDialog;

import app.saver.KeyboardHeightListener;
import app.saver.ImageSaver;
import app.saver.PrefsHelper;
import app.saver.KeyboardPopup;

import palette.ColorBrushAdapter;
import palette.ColorSelectListener;
import palette.MagicBrushAdapter;
import palette.MagicBrushListener;
import app.brush.MagicBrush;

import app.collage.editor.InstagramDialog;

import gl.GlContext;

import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.nativePort.CGENativeLibrary;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * StaticFieldLeak is suppressed because the nested AsyncTask classes are inner classes that hold
 * this activity. The activity implements the callback interfaces of its dialogs, fragments and
 * adapters itself, so each of them reports straight back here with this passed as the listener.
 */
@SuppressLint("StaticFieldLeak")
public class EditImageActivitys extends BaseActivity implements KeyboardHeightListener, ViewEventListener, View.OnClickListener, StickerPickerDialog.Callback, EffectDialog.Callback, ColorSelectListener, MagicBrushListener, InstagramDialog.EditorCallback, ComparisonDialog.Callback, BeautyFragment.EditorCallback, MosaicEditFragment.EditListener, ToolsAdapter.Listener, FilterSelectListener, AdjustListener {
    public ConstraintLayout adjustLayout;
    public SeekBar adjustLevelBar;
    public TextView brushBlurButton;
    public TextView brushMagicButton;
    public ImageView compareAdjustView;
    public ImageView compareFilterView;
    public ImageView compareOverlayView;
    public ImageView eraseButton;
    public SeekBar eraseSizeBar;
    public ImageView premiumButton;
    public ImageView redoButton;
    /**
     * Adapter of the adjust list, created in onCreate and replaced by a new instance each time
     * ADJUST opens; its first four items supply the values for the adjust config string.
     */
    public AdjustAdapter adjustAdapter;
    public AdManager adManager;
    public ImageView addStickerButton;
    public ImageView addTextButton;
    public SeekBar brushSizeBar;
    /**
     * Options dialog opened by the TEXT tool, kept so onHeightChanged can resize it when the
     * keyboard height changes; it stays null until TEXT is first used.
     */
    public OptionsFragment activeDialog;
    public ConstraintLayout brushLayout;
    public SeekBar filterIntensityBar;
    public ConstraintLayout filterLayout;
    public TextView drawButton;
    public ImageView undoButton;
    public LinearLayout stickerListWrapper;
    public RelativeLayout photoViewWrapper;
    public RelativeLayout loadingView;
    public ConstraintLayout overlayLayout;
    public SeekBar overlayIntensityBar;
    public ConstraintLayout rootLayout;
    public ConstraintLayout stickerLayout;
    public ConstraintLayout textControlLayout;
    public SeekBar stickerAlphaBar;
    public ConstraintLayout saveControlLayout;

    public RecyclerView toolList;
    public RecyclerView filterList;
    public RecyclerView overlayList;
    public RecyclerView adjustList;
    public RecyclerView colorBrushList;
    public RecyclerView magicBrushList;
    public ToolsAdapter toolsAdapter;
    /**
     * Built in onCreate around the photo editor view; it holds the drawing view whose undo and
     * redo stacks onClick edits, pushes filter configs to the GL preview and captures the bitmap
     * for ApplyStickersTask.
     */
    public BrushController brushController;

    public PhotoEditorView photoEditor;

    /**
     * Tool whose panel or dialog is active, NONE while the tool list is showing. onBackPressed
     * switches on it, so every path that closes a panel must set it back to NONE or the next back
     * press repeats that tool's close steps.
     */
    public EditTool editMode;

    /**
     * Filter previews filled by FilterThumbnailTask off the UI thread, handed to the FilterAdapter
     * together with ImageFilters.FILTERS, and cleared when FILTER is closed by back.
     */
    public ArrayList<Bitmap> filterBitmaps;
    /**
     * Overlay previews built by OverlayThumbnailTask, one per ImageFilters.OVERLAYS entry in the
     * same order, so list position i shows overlay i.
     */
    public ArrayList<Bitmap> overlayBitmaps;
    /**
     * Popup shown after layout in onCreate; its listener is this activity only between onResume
     * and onPause and is cleared again in onDestroy before dismissal.
     */
    public KeyboardPopup waitDialog;
    /**
     * Image loader registered with CGENativeLibrary in onCreate; when the native filter engine
     * asks for an image by path, it is read from the app assets.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback;
    /**
     * One touch listener shared by the three compare buttons, built once with this activity.
     */
    public EditorTouchListener touchListener;

    /**
     * editMode starts at NONE, so a back press before any tool is chosen opens the discard dialog
     * rather than hitting a panel case.
     */
    public EditImageActivitys() {
        this.editMode = EditTool.NONE;
        this.filterBitmaps = new ArrayList<>();
        this.overlayBitmaps = new ArrayList<>();
        this.loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
            @Override
            public final void loadImageOK(Bitmap bitmap, Object arg) {
                // Recycles the bitmap passed back to loadImageOK, freeing its pixel memory; that
                // bitmap must not be used after this call.
                bitmap.recycle();
            }

            @Override
            public final Bitmap loadImage(String path, Object arg) {
                // The path is relative to the app's assets folder. A missing asset or read error
                // returns null instead of throwing, and a file BitmapFactory cannot decode also
                // yields null.
                try {
                    AssetManager assetManager = EditImageActivitys.this.getAssets();
                    InputStream stream = assetManager.open(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    return bitmap;
                }
                catch (IOException e) {
                    return null;
                }
            }
        };
        this.touchListener = new EditorTouchListener(this);
    }

    /**
     * Moves the view down by its own height from its laid-out position, so a panel at the bottom
     * ends up below the screen edge. Only translationY changes, so the view keeps its layout
     * space; a view not yet measured has height 0 and does not move.
     */
    public void slideDown(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getHeight());
        objectAnimator.start();
    }

    /**
     * Reverse of slideDown: starts one view-height below and animates back to translationY 0. It
     * always starts from the offset, so calling it on a view already in place makes it jump down
     * and slide back.
     */
    public void slideUp(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0f);
        objectAnimator.start();
    }

    @Override
    public final void onHeightChanged(int height) {
        // A zero or negative value is stored, negated, as the notch height. A positive value grows
        // the open options dialog and the stored NotchHelper height by that amount. For example, a
        // stored 40 and height = 10 give 50.
        if (height <= 0) {
            // Preferences file opened in private mode (0); height_of_notch holds the positive
            // distance, the negated incoming value.
            SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
            editor.putInt("height_of_notch", -height);
            editor.apply();
        } else if (this.activeDialog != null) {
            this.activeDialog.adjustHeight(PrefsHelper.getNotchHeight(this.getApplicationContext()) + height);
            PrefsHelper.saveKeyboardHeight(this.getApplicationContext(), PrefsHelper.getNotchHeight(this.getApplicationContext()) + height);
        }
    }

    /**
     * Sets editMode first, then for panel tools slides the tool list down and the tool's panel up;
     * tools that need processed bitmaps start a task that shows the panel or dialog only when the
     * work is done. Panel tools hide the save bar so it does not overlap the panel.
     */
    @Override
    public final void onToolSelected(EditTool tool) {
        this.editMode = tool;
        switch (tool) {
            case BRUSH: {
                // Returns the brush panel to draw mode with the first colour and size 20 before it
                // appears, so an earlier erase or magic session does not carry over.
                this.resetBrushPanel();
                this.brushController.setBrushDrawingMode(true);
                this.slideDown(this.toolList);
                this.slideUp(this.brushLayout);
                this.saveControlLayout.setVisibility(View.GONE);
                // The six brush buttons only matter for BRUSH; onBackPressed hides erase, undo and
                // redo again when BRUSH is closed.
                this.setToolButtonsVisible(true);
                // Pins the photo between the top of the root and the top of the brush panel, so
                // the image shrinks above the panel.
                ConstraintSet constraintSet = new ConstraintSet();
                // Starts from the current constraints, so only the four edges of the photo wrapper
                // change.
                constraintSet.clone(this.rootLayout);
                // Without a notch the wrapper keeps a 50 dp gap to the top of the root; with a
                // notch its top edge sits flush with the root.
                if (!PrefsHelper.hasNotch(this.getApplicationContext())) {
                    constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, DensityUtils.dpToPx(this.getApplicationContext(), 50));
                } else {
                    constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, 0);
                }
                constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.LEFT, this.rootLayout.getId(), ConstraintSet.LEFT, 0);
                constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.BOTTOM, this.brushLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.RIGHT, this.rootLayout.getId(), ConstraintSet.RIGHT, 0);
                constraintSet.applyTo(this.rootLayout);
                this.brushController.setBrushType(1);
                // The wrapper has just been resized, so the delayed refit lets the photo fit its
                // new bounds.
                this.refreshPhotoView();
                break;
            }
            case TEXT: {
                this.hideSaveControl();
                // Stickers can be moved only while the editor is unlocked; both ways out of TEXT,
                // back and imgSaveText, lock it again. The opened options dialog is stored in
                // activeDialog for keyboard resizing.
                this.photoEditor.setLocked(false);
                (this.activeDialog = OptionsFragment.showDialog(this)).listener = new StickerSelectListener(this);
                this.slideDown(this.toolList);
                this.slideUp(this.textControlLayout);
                this.addTextButton.setVisibility(View.VISIBLE);
                break;
            }
            case FILTER: {
                this.hideSaveControl();
                // The filter panel is not shown here; FilterThumbnailTask slides it up only after
                // the preview thumbnails exist.
                new FilterThumbnailTask().execute();
                break;
            }
            case EFFECT: {
                // EffectDialog works on the current bitmap with this activity as callback;
                // editMode stays EFFECT until onBitmapEdited resets it, so back presses meanwhile
                // open the discard dialog.
                EffectDialog.showDialog(this, this, this.photoEditor.getCurrentBitmap());
                break;
            }
            case STICKER: {
                this.hideSaveControl();
                this.photoEditor.setLocked(false);
                this.slideDown(this.toolList);
                this.slideUp(this.stickerLayout);
                break;
            }
            case ADJUST: {
                this.hideSaveControl();
                this.compareAdjustView.setVisibility(View.VISIBLE);
                // A new adapter is built on every entry, replacing the earlier one, so adjust
                // values left from a previous session are not reused.
                AdjustAdapter newAdapter = this.adjustAdapter = new AdjustAdapter(this.getApplicationContext(), this);
                this.adjustList.setAdapter(newAdapter);
                // Selecting the first item moves the level bar to that item's ratio, so the bar
                // matches the item shown first.
                this.onAdjustSelected((AdjustAdapter.AdjustItem) this.adjustAdapter.items.get(0));
                // Builds the live preview config from the first four adjust items. They are passed
                // as strings so MessageFormat adds no grouping separators and no locale's decimal
                // comma.
                String config = MessageFormat.format(this.adjustAdapter.filterConfigFormat,
                        "" + ((AdjustAdapter.AdjustItem) this.adjustAdapter.items.get(0)).intensity,
                        "" + ((AdjustAdapter.AdjustItem) this.adjustAdapter.items.get(1)).intensity,
                        "" + ((AdjustAdapter.AdjustItem) this.adjustAdapter.items.get(2)).intensity,
                        "" + ((AdjustAdapter.AdjustItem) this.adjustAdapter.items.get(3)).intensity);
                // The combined config goes to the GL view at once, so the preview reflects the
                // items' starting values before any slider moves.
                this.brushController.glSurfaceView.setFilterWithConfig(config);
                this.slideUp(this.adjustLayout);
                this.slideDown(this.toolList);
                break;
            }
            case OVERLAY: {
                this.hideSaveControl();
                new OverlayThumbnailTask().execute();
                break;
            }
            case INSTA: {
                // InstaShareTask blurs the photo off the UI thread, then opens InstagramDialog
                // with both the unblurred and blurred copies.
                new InstaShareTask().execute();
                break;
            }
            case BLACK_AND_WHITE: {
                // BLACK_AND_WHITE and BLUR share one task: true builds a zero-saturation copy on
                // the GL engine, false a blurred copy, and both open a comparison dialog.
                new ToolEffectTask(true).execute();
                break;
            }
            case BLUR: {
                new ToolEffectTask(false).execute();
                break;
            }
            case MOSAIC: {
                // MosaicTask builds the photo and mosaic layers in the background, then opens
                // MosaicEditFragment with them.
                new MosaicTask().execute();
                break;
            }
            case BEAUTY: {
                Bitmap currentBitmap = this.photoEditor.getCurrentBitmap();
                BeautyFragment beautyFragment = new BeautyFragment();
                // With no current bitmap the fragment is never shown.
                if (currentBitmap != null) {
                    beautyFragment.originalBitmap = currentBitmap;
                    beautyFragment.callback = this;
                    beautyFragment.show(this.getSupportFragmentManager(), "BeautyDialog");
                    break;
                }
                break;
            }
            case COLOR_SPLASH: {
                Bitmap currentBitmap = this.photoEditor.getCurrentBitmap();
                ColorSplashDialog colorSplashDialog = new ColorSplashDialog();
                colorSplashDialog.bitmap = currentBitmap;
                colorSplashDialog.show(this.getSupportFragmentManager(), "ColorSplashDialog");
                break;
            }
            default:
                break;
        }
        // Runs for every tool, including unhandled ones, so no sticker stays selected when a
        // tool is switched.
        this.photoEditor.setHandlingSticker(null);
    }

    /**
     * Moves the level bar to the item's stored position, progressRatio being a fraction of the
     * bar's max. With max 100 and ratio 0.337 the bar lands on 33, as the int cast drops the
     * fraction.
     */
    public final void onAdjustSelected(AdjustAdapter.AdjustItem item) {
        Log.d("XXXXXXXX", "onAdjustSelected " + item.progressRatio + " " + this.adjustLevelBar.getMax());
        ProgressBar bar = this.adjustLevelBar;
        bar.setProgress((int) (item.progressRatio * bar.getMax()));
    }

    /**
     * Callback for dialogs that return an edited photo: the result becomes the new source, the
     * tool is closed and the view is refitted to the new bitmap's size.
     */
    @Override
    public final void onBitmapEdited(Bitmap bitmap) {
        this.photoEditor.setImageSource(bitmap);
        this.editMode = EditTool.NONE;
        this.refreshPhotoView();
    }

    @Override
    public final void onPermissionChecked(boolean granted) {
        // Saving starts only when permission is granted; a denial leaves the editor as it is with
        // no message.
        if (granted) {
            new SaveImageTask().execute();
        }
    }

    public final void showLoading(boolean loading) {
        if (loading) {
            // Touches are blocked while loading so no second task can start. It must be cleared on
            // every exit path or the screen stays unresponsive.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.VISIBLE);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public final void showSaveControl() {
        this.saveControlLayout.setVisibility(View.VISIBLE);
    }

    public final void hideSaveControl() {
        this.saveControlLayout.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the six brush-panel buttons together; onCreate hides them and BRUSH shows
     * them.
     */
    public final void setToolButtonsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.drawButton.setVisibility(visibility);
        this.brushMagicButton.setVisibility(visibility);
        this.brushBlurButton.setVisibility(visibility);
        this.eraseButton.setVisibility(visibility);
        this.undoButton.setVisibility(visibility);
        this.redoButton.setVisibility(visibility);
    }

    public final void refreshPhotoView() {
        // Posted on the photo view with a 300 ms delay, so the fit runs on the UI thread after
        // pending layout changes and the slide animations, which use the default 300 ms duration,
        // have had time to settle.
        this.photoEditor.postDelayed(new FitCanvasRunnable(this), 300L);
    }

    @Override
    public final void onMagicBrushChanged(MagicBrush brush) {
        this.brushController.drawingView.setCurrentMagicBrush(brush);
    }

    @Override
    public final void onColorChanged(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else; the colour is dropped when no drawing view
        // exists yet.
        int parseColor = Color.parseColor(color);
        DrawingView drawingView = this.brushController.drawingView;
        if (drawingView != null) {
            drawingView.setBrushColor(parseColor);
        }
    }

    @Override
    public final void onFilterSelected(String config) {
        // The config only changes the live GL preview; ApplyFilterTask bakes it into the bitmap
        // when the filter or overlay panel is saved.
        this.brushController.setFilterEffect(config);
        // Each new filter or overlay restarts at full filter intensity and 70 percent overlay
        // intensity. Both bars push to the GL view, so the one of the current mode is pushed last.
        this.filterIntensityBar.setProgress(100);
        this.overlayIntensityBar.setProgress(70);
        this.photoEditor.getGLSurfaceView().setFilterIntensity(this.editMode == EditTool.OVERLAY ? 0.7f : 1.0f);
    }

    @Override
    public final void onStickerPicked(Bitmap bitmap) {
        // The BitmapDrawable is built with the app resources, so the sticker is scaled for the
        // screen density.
        this.photoEditor.addSticker(new BitmapSticker(new BitmapDrawable(this.getResources(), bitmap)));
        // Sliding the picker list away and showing the add button is the state onBackPressed's
        // STICKER case checks to decide whether to reopen the list.
        this.slideDown(this.stickerListWrapper);
        this.addStickerButton.setVisibility(View.VISIBLE);
    }

    /**
     * Closes whatever editMode names: panel tools reverse their onToolSelected steps, drop
     * unapplied preview work and return to NONE, while NONE and the dialog-based tools ask through
     * the discard dialog. A null mode does nothing.
     */
    @Override
    public final void onBackPressed() {
        EditTool mode = this.editMode;
        if (mode == null) {
            return;
        }
        try {
            switch (mode) {
                // At the top level the discard dialog is shown instead of leaving the activity
                // directly.
                case NONE: {
                    new DiscardDialog().show(this.getSupportFragmentManager(), "quit_dialog");
                    return;
                }
                // Reverses the BRUSH entry: panel down, tool list up, save bar back, erase, undo
                // and redo hidden and drawing mode off.
                case BRUSH: {
                    this.slideDown(this.brushLayout);
                    this.slideUp(this.toolList);
                    this.saveControlLayout.setVisibility(View.VISIBLE);
                    this.undoButton.setVisibility(View.GONE);
                    this.redoButton.setVisibility(View.GONE);
                    this.eraseButton.setVisibility(View.GONE);
                    this.brushController.setBrushDrawingMode(false);
                    // The photo's bottom edge is tied back to the tool list rather than the brush
                    // panel, restoring the size it had before brush mode.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(this.rootLayout);
                    if (!PrefsHelper.hasNotch(this.getApplicationContext())) {
                        constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, DensityUtils.dpToPx(this.getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, 0);
                    }
                    constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.LEFT, this.rootLayout.getId(), ConstraintSet.LEFT, 0);
                    constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.BOTTOM, this.toolList.getId(), ConstraintSet.TOP, 0);
                    constraintSet.connect(this.photoViewWrapper.getId(), ConstraintSet.RIGHT, this.rootLayout.getId(), ConstraintSet.RIGHT, 0);
                    constraintSet.applyTo(this.rootLayout);
                    // The controller's brush views are cleared before leaving, and the photo is
                    // then refitted to its restored bounds.
                    this.brushController.clearBrushViews();
                    this.showSaveControl();
                    this.editMode = EditTool.NONE;
                    this.refreshPhotoView();
                    return;
                }
                case TEXT: {
                    // Text is held as stickers until imgSaveText bakes it in, so leaving by back
                    // removes every sticker on the photo.
                    if (!(this.photoEditor.getStickers().isEmpty())) {
                        this.photoEditor.getStickers().clear();
                        this.photoEditor.setHandlingSticker(null);
                    }
                    this.slideDown(this.textControlLayout);
                    this.addTextButton.setVisibility(View.GONE);
                    this.photoEditor.setHandlingSticker(null);
                    this.slideUp(this.toolList);
                    // Locking matches the unlock done when TEXT was entered.
                    this.photoEditor.setLocked(true);
                    this.showSaveControl();
                    this.editMode = EditTool.NONE;
                    return;
                }
                // Closing the filter panel turns off the preview filter and frees the thumbnail
                // list; FilterThumbnailTask rebuilds it on the next FILTER entry.
                case FILTER: {
                    this.slideDown(this.filterLayout);
                    this.slideUp(this.toolList);
                    this.showSaveControl();
                    this.brushController.setFilterEffect("");
                    this.compareFilterView.setVisibility(View.GONE);
                    // The adapter was given this list, so it is told the data changed after the
                    // clear; the null check covers the case where no adapter has been set.
                    this.filterBitmaps.clear();
                    if (this.filterList.getAdapter() != null) {
                        this.filterList.getAdapter().notifyDataSetChanged();
                    }
                    this.editMode = EditTool.NONE;
                    return;
                }
                // These tools work through dialogs and have no panel to close, so while their mode
                // is still set back asks through the discard dialog as at the top level.
                case EFFECT:
                case INSTA:
                case BLACK_AND_WHITE:
                case BLUR:
                case MOSAIC:
                case BEAUTY:
                case COLOR_SPLASH: {
                    new DiscardDialog().show(this.getSupportFragmentManager(), "quit_dialog");
                    return;
                }
                // Three states: with no stickers the panel closes; with stickers and the picker
                // list open (add button hidden) the list slides away and STICKER stays active;
                // with stickers and the list hidden all stickers are dropped and the panel closes.
                case STICKER: {
                    if (this.photoEditor.getStickers().size() <= 0) {
                        // The list is slid back up so it is in its normal place for the next
                        // STICKER entry.
                        this.slideUp(this.stickerListWrapper);
                        this.slideDown(this.stickerLayout);
                        this.addStickerButton.setVisibility(View.GONE);
                        this.photoEditor.setHandlingSticker(null);
                        this.slideUp(this.toolList);
                        this.photoEditor.setLocked(true);
                        this.editMode = EditTool.NONE;
                    } else if (this.addStickerButton.getVisibility() != View.VISIBLE) {
                        this.slideDown(this.stickerListWrapper);
                        this.addStickerButton.setVisibility(View.VISIBLE);
                    } else {
                        this.photoEditor.getStickers().clear();
                        this.addStickerButton.setVisibility(View.GONE);
                        this.photoEditor.setHandlingSticker(null);
                        this.slideUp(this.stickerListWrapper);
                        this.slideDown(this.stickerLayout);
                        this.slideUp(this.toolList);
                        this.editMode = EditTool.NONE;
                    }
                    // The save bar is shown in all three branches, including the one that only
                    // hides the list and stays in STICKER.
                    this.showSaveControl();
                    return;
                }
                // Discards the adjust preview: the GL config is emptied and the panel and compare
                // button go away.
                case ADJUST: {
                    this.brushController.setFilterEffect("");
                    this.compareAdjustView.setVisibility(View.GONE);
                    this.slideDown(this.adjustLayout);
                    this.slideUp(this.toolList);
                    this.showSaveControl();
                    this.editMode = EditTool.NONE;
                    return;
                }
                case OVERLAY: {
                    this.brushController.setFilterEffect("");
                    this.compareOverlayView.setVisibility(View.GONE);
                    // The overlay thumbnails are dropped and the list refreshed;
                    // OverlayThumbnailTask rebuilds them on the next OVERLAY entry.
                    this.overlayBitmaps.clear();
                    this.slideUp(this.toolList);
                    this.slideDown(this.overlayLayout);
                    this.showSaveControl();
                    this.overlayList.getAdapter().notifyDataSetChanged();
                    this.editMode = EditTool.NONE;
                    return;
                }
                // Reached only for EditTool values not listed above, which leave the activity
                // through the default back handling.
                default: {
                    super.onBackPressed();
                    break;
                }
            }
        }
        catch (Exception exception) {
            // Any exception while closing a panel is only logged, so the UI stays at whatever step
            // it had reached.
            exception.printStackTrace();
        }
    }

    /**
     * Handles the panel buttons wired in onCreate. Close buttons reuse onBackPressed; apply
     * buttons start the task that bakes the preview into the bitmap and close the panel at once
     * while it runs; undo and redo move stroke groups between the drawing view's stacks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCloseAdjust:
            case R.id.imgCloseBrush:
            case R.id.imgCloseFilter:
            case R.id.imgCloseOverlay:
            case R.id.imgCloseSticker:
            case R.id.imgCloseText: {
                // The save bar is shown for every close button, then onBackPressed closes the
                // panel according to editMode.
                this.showSaveControl();
                this.onBackPressed();
                return;
            }
            case R.id.imgSaveAdjust: {
                // ApplyFilterTask captures the adjusted GL output; the panel closes right away
                // while the loading view blocks touches until the new bitmap is set.
                new ApplyFilterTask().execute();
                this.compareAdjustView.setVisibility(View.GONE);
                this.slideDown(this.adjustLayout);
                this.slideUp(this.toolList);
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.imgSaveBrush: {
                // Touches are blocked first; runOnUiThread from this click handler, already on the
                // UI thread, runs the UiRunnable immediately.
                this.showLoading(true);
                this.runOnUiThread(new UiRunnable(this, 1));
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.imgSaveFilter: {
                new ApplyFilterTask().execute();
                this.compareFilterView.setVisibility(View.GONE);
                this.slideDown(this.filterLayout);
                this.slideUp(this.toolList);
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.imgSaveOverlay: {
                // Overlays are applied the same way as filters, by capturing the GL preview.
                new ApplyFilterTask().execute();
                this.slideDown(this.overlayLayout);
                this.slideUp(this.toolList);
                this.compareOverlayView.setVisibility(View.GONE);
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.imgSaveSticker: {
                // The selected sticker is cleared and the editor locked before capture; stickers
                // are baked only when there are any, otherwise the panel just closes.
                this.photoEditor.setHandlingSticker(null);
                this.photoEditor.setLocked(true);
                this.stickerAlphaBar.setVisibility(View.GONE);
                this.addStickerButton.setVisibility(View.GONE);
                if (!(this.photoEditor.getStickers().isEmpty())) {
                    new ApplyStickersTask().execute();
                }
                this.slideUp(this.stickerListWrapper);
                this.slideDown(this.stickerLayout);
                this.slideUp(this.toolList);
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.imgSaveText: {
                this.photoEditor.setHandlingSticker(null);
                this.photoEditor.setLocked(true);
                this.addTextButton.setVisibility(View.GONE);
                if (!this.photoEditor.getStickers().isEmpty()) {
                    new ApplyStickersTask().execute();
                }
                this.slideDown(this.textControlLayout);
                this.slideUp(this.toolList);
                this.showSaveControl();
                this.editMode = EditTool.NONE;
                return;
            }
            case R.id.redo: {
                DrawingView drawingView = this.brushController.drawingView;
                if (drawingView != null) {
                    // Redo takes the latest undone group, puts each of its paths back on
                    // drawnPaths and pushes the group onto the undo stack, so undo and redo work
                    // on whole groups rather than single paths.
                    if (!drawingView.redoStack.empty()) {
                        List<DrawingView.LinePath> list = drawingView.redoStack.pop();
                        for (DrawingView.LinePath linePath : list) {
                            drawingView.drawnPaths.push(linePath);
                        }
                        drawingView.undoStack.push(list);
                        drawingView.invalidate();
                    }
                    // The listener is cast to BrushController, so any other DrawingListener set
                    // here would throw ClassCastException.
                    DrawingListener drawingListener = drawingView.drawingListener;
                    if (drawingListener != null) {
                        ((BrushController) drawingListener).onViewAdded(drawingView);
                    }
                    drawingView.redoStack.empty();
                }
                return;
            }
            case R.id.undo: {
                DrawingView drawingView = this.brushController.drawingView;
                if (drawingView != null) {
                    // Undo moves the last stroke group to the redo stack and removes exactly those
                    // paths from drawnPaths before redrawing.
                    if (!drawingView.undoStack.empty()) {
                        List<DrawingView.LinePath> list = drawingView.undoStack.pop();
                        drawingView.redoStack.push(list);
                        drawingView.drawnPaths.removeAll(list);
                        drawingView.invalidate();
                    }
                    DrawingListener drawingListener = drawingView.drawingListener;
                    if (drawingListener != null) {
                        BrushController controller = (BrushController) drawingListener;
                        // Separately from the stroke stacks, the controller's last added view
                        // moves to redoViews; a DrawingView is kept in its parent, while any other
                        // view is removed from it.
                        if (controller.addedViews.size() > 0) {
                            ArrayList addedViews = controller.addedViews;
                            View removedView = (View) addedViews.remove(addedViews.size() - 1);
                            if (!(removedView instanceof DrawingView)) {
                                controller.parentView.removeView(removedView);
                            }
                            controller.redoViews.add(removedView);
                        }
                        // With a controller listener set, only the remaining view count is logged.
                        if (controller.listener != null) {
                            Log.d("EditImageActivity",
                                    "onRemoveViewListener() called with: numberOfAddedViews = [" + controller.addedViews.size() + "]");
                            int size = controller.addedViews.size();
                            Log.d("EditImageActivity",
                                    "onRemoveViewListener() called with: viewType = [" + "BRUSH_DRAWING"
                                    + "], numberOfAddedViews = [" + size + "]");
                        }
                    }
                    drawingView.undoStack.empty();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Handles the image picker result: the chosen image is loaded, capped at 1280 px on its longer
     * side, rotated to its EXIF orientation and made the new source.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 123 is the request code for picking a replacement image. Any result other than RESULT_OK
        // closes the editor.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                try {
                    // intent.getData() holds the picked image's URI; a null intent ends in the
                    // catch below.
                    InputStream inputStream = this.getContentResolver().openInputStream(intent.getData());
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    float width = bitmap.getWidth();
                    float height = bitmap.getHeight();
                    // Scale is how many times the longer side exceeds 1280. A 4000 x 3000 image
                    // gives max(3.125, 2.34) = 3.125 and is scaled to 1280 x 960; an 800 x 600
                    // image gives 0.625 and is kept as it is.
                    float scale = Math.max(width / 1280.0f, height / 1280.0f);
                    if (scale > 1.0f) {
                        // filter false uses nearest-neighbour sampling, faster but coarser than
                        // bilinear.
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
                    }
                    // A second stream is opened because the first was consumed and closed by
                    // decoding, and the EXIF reader needs the data from the start.
                    Bitmap rotated = DensityUtils.rotateBitmap(bitmap, new ExifReader(this.getContentResolver().openInputStream(intent.getData())).getRotation());
                    // rotateBitmap can hand back the same object, so the old bitmap is recycled
                    // only when a different one was returned.
                    if (rotated != bitmap) {
                        bitmap.recycle();
                        bitmap = rotated;
                    }
                    this.photoEditor.setImageSource(bitmap);
                    this.refreshPhotoView();
                }
                catch (Exception exception) {
                    // Also reached when decodeStream returns null, since getWidth then throws.
                    exception.printStackTrace();
                    // a single toast is kept per activity
                    Reference reference = FlipStickerEvent.toastOwner;
                    // The shared toast is rebuilt when it has no owner or belongs to another
                    // activity; holding the owner weakly lets a finished activity be garbage
                    // collected.
                    if (reference == null || reference.get() != this) {
                        FlipStickerEvent.toastOwner = new WeakReference(this);
                        FlipStickerEvent.toast = Toast.makeText((Context) FlipStickerEvent.toastOwner.get(), "", Toast.LENGTH_LONG);
                        FlipStickerEvent.toast.setDuration(Toast.LENGTH_LONG);
                    }
                    // The text is set and shown only while the weakly held owner is still alive.
                    if (FlipStickerEvent.toastOwner.get() != null) {
                        Toast toast = FlipStickerEvent.toast;
                        if (toast != null) {
                            toast.setText("Error: Can not open image");
                            FlipStickerEvent.toast.show();
                        }
                    }
                }
            } else {
                // Cancelling the picker closes the editor.
                this.finish();
            }
        }
    }

    /**
     * Builds the editor in order: window flags, layout, view lookups and listeners, sticker icons,
     * lists and adapters, brush controller, hidden panels, posted start-up runnables and finally
     * the photo load from the intent extras.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE and FLAG_FULLSCREEN have to be set before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_edit_image);
        this.toolsAdapter = new ToolsAdapter(this, this);
        this.premiumButton = this.findViewById(R.id.premium);
        this.stickerListWrapper = this.findViewById(R.id.wrapStickerList);
        this.photoEditor = this.findViewById(R.id.photoEditorView);
        this.photoEditor.setVisibility(View.INVISIBLE);
        this.toolList = this.findViewById(R.id.rvConstraintTools);
        this.filterList = this.findViewById(R.id.rvFilterView);
        this.overlayList = this.findViewById(R.id.rvOverlayView);
        this.adjustList = this.findViewById(R.id.rvAdjustView);
        this.rootLayout = this.findViewById(R.id.rootView);
        this.filterLayout = this.findViewById(R.id.filterLayout);
        this.overlayLayout = this.findViewById(R.id.overlayLayout);
        this.adjustLayout = this.findViewById(R.id.adjustLayout);
        this.stickerLayout = this.findViewById(R.id.stickerLayout);
        this.textControlLayout = this.findViewById(R.id.textControl);
        ViewPager viewPager = this.findViewById(R.id.sticker_viewpaper);
        this.filterIntensityBar = this.findViewById(R.id.filterIntensity);
        this.overlayIntensityBar = this.findViewById(R.id.overlayIntensity);
        this.stickerAlphaBar = this.findViewById(R.id.stickerAlpha);
        this.stickerAlphaBar.setVisibility(View.GONE);
        this.brushLayout = this.findViewById(R.id.brushLayout);
        this.colorBrushList = this.findViewById(R.id.rvColorBush);
        this.magicBrushList = this.findViewById(R.id.rvMagicBush);
        this.photoViewWrapper = this.findViewById(R.id.wrap_photo_view);
        this.drawButton = this.findViewById(R.id.draw);
        this.brushMagicButton = this.findViewById(R.id.brush_magic);
        this.eraseButton = this.findViewById(R.id.erase);
        this.undoButton = this.findViewById(R.id.undo);
        this.undoButton.setVisibility(View.GONE);
        this.redoButton = this.findViewById(R.id.redo);
        // The panels' close and apply buttons, undo and redo all go to onClick.
        for (int id : new int[]{R.id.imgCloseAdjust, R.id.imgCloseBrush, R.id.imgCloseFilter, R.id.imgCloseOverlay, R.id.imgCloseSticker, R.id.imgCloseText,
                R.id.imgSaveAdjust, R.id.imgSaveBrush, R.id.imgSaveFilter, R.id.imgSaveOverlay, R.id.imgSaveSticker, R.id.imgSaveText, R.id.redo, R.id.undo}) {
            this.findViewById(id).setOnClickListener(this);
        }
        this.redoButton.setVisibility(View.GONE);
        this.brushBlurButton = this.findViewById(R.id.brush_blur);
        this.brushSizeBar = this.findViewById(R.id.brushSize);
        this.eraseSizeBar = this.findViewById(R.id.eraseSize);
        this.loadingView = this.findViewById(R.id.loadingView);
        // The loading view starts visible, but touches are not blocked here because
        // showLoading(true) has not been called.
        this.loadingView.setVisibility(View.VISIBLE);
        TextView textView = this.findViewById(R.id.save);
        this.saveControlLayout = this.findViewById(R.id.saveControl);
        textView.setOnClickListener(new ClickDispatcher(this, 0));
        this.compareAdjustView = this.findViewById(R.id.compareAdjust);
        this.compareAdjustView.setOnTouchListener(this.touchListener);
        this.compareAdjustView.setVisibility(View.GONE);
        this.compareFilterView = this.findViewById(R.id.compareFilter);
        this.compareFilterView.setOnTouchListener(this.touchListener);
        this.compareFilterView.setVisibility(View.GONE);
        this.compareOverlayView = this.findViewById(R.id.compareOverlay);
        this.compareOverlayView.setOnTouchListener(this.touchListener);
        this.compareOverlayView.setVisibility(View.GONE);
        this.findViewById(R.id.exitEditMode).setOnClickListener(new BackClickListener(this, 0));
        this.eraseButton.setOnClickListener(new ImageEditToolClickListener(this));
        this.drawButton.setOnClickListener(new ViewScreenClickListener(this, 0));
        this.brushMagicButton.setOnClickListener(new ActionClickListener2(this, 0));
        this.brushBlurButton.setOnClickListener(new EraseModeClickListener(this, 0));
        this.eraseSizeBar.setOnSeekBarChangeListener(new BrushEraserSeekListener(this));
        this.brushSizeBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        this.stickerAlphaBar.setOnSeekBarChangeListener(new StickerOpacitySeekListener(this));
        this.addStickerButton = this.findViewById(R.id.addNewSticker);
        this.addStickerButton.setVisibility(View.GONE);
        this.addStickerButton.setOnClickListener(new EditorToolbarClickListener(this, 0));
        this.addTextButton = this.findViewById(R.id.addNewText);
        this.addTextButton.setVisibility(View.GONE);
        this.addTextButton.setOnClickListener(new EditorNavClickListener(this, 0));
        this.adjustLevelBar = this.findViewById(R.id.adjustLevel);
        this.adjustLevelBar.setOnSeekBarChangeListener(new FilterIntensitySeekListener(this));
        // Each icon pairs a drawable and an int with a name and the event run when it is tapped;
        // zoom and rotate use two separate StickerGestureHandler instances.
        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0, "REMOVE");
        removeIcon.iconEvent = new androidx.activity.RemoveStickerEvent();
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_scale_black_18dp), 3, "ZOOM");
        zoomIcon.iconEvent = new StickerGestureHandler();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_flip_black_18dp), 1, "FLIP");
        flipIcon.iconEvent = new FlipStickerEvent();
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_rotate_black_18dp), 3, "ROTATE");
        rotateIcon.iconEvent = new StickerGestureHandler();
        StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_edit_black_18dp), 1, "EDIT");
        editIcon.iconEvent = new EditAction();
        StickerIcon alignIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_center_black_18dp), 2, "ALIGN_HORIZONTALLY");
        alignIcon.iconEvent = new androidx.activity.AlignHorizontallyEvent();
        this.photoEditor.setIcons(Arrays.asList(removeIcon, zoomIcon, flipIcon, editIcon, rotateIcon, alignIcon));
        this.photoEditor.setBackgroundColor(Color.BLACK);
        this.photoEditor.setLocked(false);
        this.photoEditor.prepare();
        this.photoEditor.stickerListener = new StickerEventListener(this);
        this.filterIntensityBar.setOnSeekBarChangeListener(new FilterIntensityListener(this));
        this.overlayIntensityBar.setOnSeekBarChangeListener(new FilterSeekListener(this));
        this.getWindowManager().getDefaultDisplay().getSize(new Point());
        viewPager.setAdapter(new StickerPagerAdapter(this));
        RecyclerTabLayout recyclerTabLayout = this.findViewById(R.id.recycler_tab_layout);
        StickerTabAdapter stickerTabAdapter = new StickerTabAdapter(viewPager, this.getApplicationContext());
        recyclerTabLayout.setUpWithAdapter(stickerTabAdapter);
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_grey_more));
        this.adManager = AdManager.getInstance(this);
        this.adManager.loadAdaptiveBanner(this.findViewById(R.id.adview), false);
        // App.adsEnabled false hides the premium button; the banner request above is made either
        // way.
        if (!App.adsEnabled) {
            this.premiumButton.setVisibility(View.GONE);
        }
        try {
            // Registers the asset loader with the native engine; a failure here is ignored and the
            // editor still opens.
            CGENativeLibrary.setLoadImageCallback(this.loadImageCallback, null);
        }
        catch (Exception exception) {}
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 the keyboard must not resize the layout while text is edited.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        this.toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolList.setAdapter(this.toolsAdapter);
        this.filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.filterList.setHasFixedSize(true);
        this.overlayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.overlayList.setHasFixedSize(true);
        this.adjustList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.adjustList.setHasFixedSize(true);
        // An initial adjust adapter, so the list is not empty before ADJUST is chosen;
        // onToolSelected replaces it.
        this.adjustAdapter = new AdjustAdapter(this.getApplicationContext(), this);
        this.adjustList.setAdapter(this.adjustAdapter);
        this.colorBrushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.colorBrushList.setHasFixedSize(true);
        this.colorBrushList.setAdapter(new ColorBrushAdapter(this.getApplicationContext(), this));
        this.magicBrushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.magicBrushList.setHasFixedSize(true);
        this.magicBrushList.setAdapter(new MagicBrushAdapter(this.getApplicationContext(), this));
        // The controller wraps the photo editor view, and this activity becomes its
        // ViewEventListener.
        this.brushController = new BrushController(new BrushController.Builder(this, this.photoEditor));
        this.brushController.listener = this;
        this.setToolButtonsVisible(false);
        this.brushLayout.setAlpha(0.0f);
        this.adjustLayout.setAlpha(0.0f);
        this.filterLayout.setAlpha(0.0f);
        this.stickerLayout.setAlpha(0.0f);
        this.textControlLayout.setAlpha(0.0f);
        this.overlayLayout.setAlpha(0.0f);
        // Posted so it runs after the first layout pass, when views have their measured heights.
        this.findViewById(R.id.activitylayout).post(new SlideDownRunnable(this));
        // Second stage of init runs one second later, after the first posted SlideDownRunnable.
        new Handler().postDelayed(new ShowViewsRunnable(this), 1000L);
        // Reset at each launch so a keyboard height from an earlier session is not reused for the
        // options dialog.
        PrefsHelper.saveKeyboardHeight(this.getApplicationContext(), 0);
        this.waitDialog = new KeyboardPopup(this);
        // The popup is shown from a post, once the layout is attached to the window.
        this.findViewById(R.id.activitylayout).post(new Runnable() {

            @Override
            public final void run() {
                EditImageActivitys.this.waitDialog.show();
            }
        });
        if (PrefsHelper.hasNotch(this.getApplicationContext())) {
            ((ConstraintLayout.LayoutParams) this.photoViewWrapper.getLayoutParams()).topMargin = DensityUtils.dpToPx(this.getApplicationContext(), 5);
        }
        // SELECTED_PHOTOS carries the file path of the photo to edit; with no extras no photo is
        // loaded here.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            new LoadPhotosTask().execute(extras.getString("SELECTED_PHOTOS"));
        }
    }

    /**
     * The listener is detached before dismissing, so the popup does not call back into a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        KeyboardPopup dialog = this.waitDialog;
        dialog.listener = null;
        dialog.dismiss();
    }

    /**
     * The popup's listener is removed while paused and set again in onResume, so keyboard height
     * changes reach the activity only while it is in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.waitDialog.listener = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.waitDialog.listener = this;
    }

    /**
     * Returns the brush panel to draw mode: size bar and colour list shown with the first colour
     * selected, erase bar and magic list hidden, draw tab highlighted, the magic and blur tabs
     * plain, and size 20.
     */
    public final void resetBrushPanel() {
        this.brushSizeBar.setVisibility(View.VISIBLE);
        this.colorBrushList.setVisibility(View.VISIBLE);
        this.colorBrushList.scrollToPosition(0);
        ColorBrushAdapter colorBrushAdapter = (ColorBrushAdapter) this.colorBrushList.getAdapter();
        // selectedIndex is set before notifyDataSetChanged so the rebound rows show the first
        // colour as selected.
        if (colorBrushAdapter != null) {
            colorBrushAdapter.selectedIndex = 0;
        }
        if (colorBrushAdapter != null) {
            colorBrushAdapter.notifyDataSetChanged();
        }
        this.eraseSizeBar.setVisibility(View.GONE);
        this.magicBrushList.setVisibility(View.GONE);
        this.eraseButton.setImageResource(R.drawable.erase);
        this.brushMagicButton.setBackgroundResource(0);
        this.brushMagicButton.setTextColor(ContextCompat.getColor(this, R.color.unselected_color));
        this.drawButton.setBackground(ContextCompat.getDrawable(this, R.drawable.border_bottom));
        this.drawButton.setTextColor(ContextCompat.getColor(this, R.color.pink));
        this.brushBlurButton.setBackgroundResource(0);
        this.brushBlurButton.setTextColor(ContextCompat.getColor(this, R.color.unselected_color));
        this.brushController.setBrushType(1);
        this.brushController.setBrushDrawingMode(true);
        this.brushSizeBar.setProgress(20);
    }

    /**
     * Builds filter preview thumbnails off the UI thread, then attaches the adapter, swaps the
     * tool list for the filter panel and ends loading.
     */
    public final class FilterThumbnailTask
    extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPostExecute(Void result) {
            EditImageActivitys.this.filterList.setAdapter(new FilterAdapter(EditImageActivitys.this.filterBitmaps, EditImageActivitys.this, EditImageActivitys.this.getApplicationContext(), Arrays.asList(ImageFilters.FILTERS)));
            EditImageActivitys.this.slideDown(EditImageActivitys.this.toolList);
            EditImageActivitys.this.slideUp(EditImageActivitys.this.filterLayout);
            EditImageActivitys.this.compareFilterView.setVisibility(View.VISIBLE);
            // The intensity bar restarts at full strength for each FILTER session.
            EditImageActivitys.this.filterIntensityBar.setProgress(100);
            EditImageActivitys.this.showLoading(false);
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first so reopening the filter panel does not append a second set.
            EditImageActivitys.this.filterBitmaps.clear();
            Bitmap bitmap = EditImageActivitys.this.photoEditor.getCurrentBitmap();
            // extractThumbnail scales and centre-crops the photo to 100 x 100, so each filter
            // preview is rendered on a small square instead of the full image.
            EditImageActivitys.this.filterBitmaps.addAll(ImageFilters.getFilterThumbnails(ThumbnailUtils.extractThumbnail(bitmap, 100, 100)));
            Log.d("XXXXXXXX", "LoadFilterBitmap " + EditImageActivitys.this.filterBitmaps.size());
            return null;
        }
    }

    /**
     * Same flow as FilterThumbnailTask for overlays, but the previews are rendered here with the
     * native GL handler.
     */
    public final class OverlayThumbnailTask
    extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPostExecute(Void result) {
            EditImageActivitys.this.overlayList.setAdapter(new FilterAdapter(EditImageActivitys.this.overlayBitmaps, EditImageActivitys.this, EditImageActivitys.this.getApplicationContext(), Arrays.asList(ImageFilters.OVERLAYS)));
            EditImageActivitys.this.slideDown(EditImageActivitys.this.toolList);
            EditImageActivitys.this.slideUp(EditImageActivitys.this.overlayLayout);
            EditImageActivitys.this.compareOverlayView.setVisibility(View.VISIBLE);
            // The bar starts at 100 here, while onFilterSelected resets it to 70 for each overlay
            // chosen.
            EditImageActivitys.this.overlayIntensityBar.setProgress(100);
            EditImageActivitys.this.showLoading(false);
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            EditImageActivitys.this.overlayBitmaps.clear();
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(EditImageActivitys.this.photoEditor.getCurrentBitmap(), 100, 100);
            ArrayList<Bitmap> results = new ArrayList<>();
            // A GL context must be current on this worker thread before CGEImageHandler can
            // render; it is released after the last overlay.
            GlContext glContext = GlContext.obtain();
            glContext.makeCurrent();
            CGEImageHandler handler = new CGEImageHandler();
            handler.initWithBitmap(bitmap);
            ImageFilters.FilterItem[] overlays = ImageFilters.OVERLAYS;
            // One handler is reused: each pass sets the next overlay config, processes it and
            // collects the result, so results follow the ImageFilters.OVERLAYS order.
            for (int i = 0; i < overlays.length; i++) {
                handler.setFilterWithConfig(overlays[i].config);
                handler.processFilters();
                results.add(handler.getResultBitmap());
            }
            glContext.release();
            // Results are collected locally and added in one call once all are rendered.
            EditImageActivitys.this.overlayBitmaps.addAll(results);
            return null;
        }
    }

    /**
     * Prepares InstagramDialog's inputs: a blurred copy is made off the UI thread, and the dialog
     * gets it, the unblurred photo and this activity as editor callback.
     */
    public final class InstaShareTask
    extends AsyncTask<Void, String, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... params) {
            // Blurred with 5.0f, against 3.0f for the BLUR tool.
            return ImageFilters.blur(EditImageActivitys.this.photoEditor.getCurrentBitmap(), 5.0f);
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            EditImageActivitys.this.showLoading(false);
            EditImageActivitys activity = EditImageActivitys.this;
            Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
            InstagramDialog dialog = new InstagramDialog();
            dialog.sourceBitmap = currentBitmap;
            dialog.blurredBitmap = bitmap;
            dialog.editorCallback = activity;
            dialog.show(activity.getSupportFragmentManager(), "InstaDialog");
        }
    }

    /**
     * Builds the two layers for MosaicEditFragment in the background and opens it with this
     * activity as listener.
     */
    public final class MosaicTask
    extends AsyncTask<Void, String, List<Bitmap>> {
        @Override
        protected List<Bitmap> doInBackground(Void... params) {
            ArrayList<Bitmap> layers = new ArrayList<>();
            // The photo is the layer the brush wipes away; the mosaic of it goes in as the layer
            // beneath.
            layers.add(ImageFilters.apply(EditImageActivitys.this.photoEditor.getCurrentBitmap()));
            layers.add(ImageFilters.createMosaicBitmap(EditImageActivitys.this.photoEditor.getCurrentBitmap()));
            return layers;
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(List<Bitmap> list) {
            EditImageActivitys.this.showLoading(false);
            MosaicEditFragment dialog = new MosaicEditFragment();
            // The dialog takes the photo at index 0 and the mosaic at index 1, matching the order
            // they were added.
            dialog.sourceBitmap = list.get(0);
            dialog.blurredBitmap = list.get(1);
            dialog.listener = EditImageActivitys.this;
            dialog.show(EditImageActivitys.this.getSupportFragmentManager(), "SplashDialog");
        }
    }

    /**
     * Shared by BLACK_AND_WHITE (saturate true) and BLUR (false): the original goes at index 0 and
     * the processed copy at index 1.
     */
    public final class ToolEffectTask
    extends AsyncTask<Void, String, List<Bitmap>> {
        public boolean saturate;

        public ToolEffectTask(boolean saturate) {
            this.saturate = saturate;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... params) {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            Bitmap source = EditImageActivitys.this.photoEditor.getCurrentBitmap();
            bitmaps.add(source);
            Bitmap resultBitmap;
            if (this.saturate) {
                GlContext glContext = GlContext.obtain();
                glContext.makeCurrent();
                CGEImageHandler handler = new CGEImageHandler();
                handler.initWithBitmap(source);
                // Zero saturation leaves only luminance, giving a black-and-white copy.
                handler.setFilterWithConfig("@adjust saturation 0");
                handler.processFilters();
                resultBitmap = handler.getResultBitmap();
                glContext.release();
            } else {
                resultBitmap = ImageFilters.blur(source, 3.0f);
            }
            bitmaps.add(resultBitmap);
            return bitmaps;
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(List<Bitmap> list) {
            // ComparisonDialog takes the result in a different argument per mode, third for blur
            // and fourth for black and white, with the flag repeating the mode.
            if (this.saturate) {
                ComparisonDialog.showDialog(EditImageActivitys.this, list.get(0), null, list.get(1), EditImageActivitys.this, true);
            } else {
                ComparisonDialog.showDialog(EditImageActivitys.this, list.get(0), list.get(1), null, EditImageActivitys.this, false);
            }
            EditImageActivitys.this.showLoading(false);
        }
    }

    /**
     * Captures a bitmap through brushController.saveAsBitmap, makes it the new source and clears
     * the sticker list.
     */
    public final class ApplyStickersTask
    extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... params) {
            // A one-element array lets the callback hand the bitmap to this worker thread.
            final Bitmap[] result = new Bitmap[]{null};
            do {
                if (result[0] != null) break;
                try {
                    // If saveAsBitmap throws, the outer loop calls it again; once it returns, this
                    // thread polls every 100 ms until the callback has filled result[0].
                    EditImageActivitys.this.brushController.saveAsBitmap(new ResultCallbackAdapter(result, 0));
                    while (result[0] == null) {
                        try {
                            Thread.sleep(100L);
                        }
                        catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch (Exception exception) {
                    continue;
                }
                break;
            } while (true);
            return result[0];
        }

        @Override
        protected void onPreExecute() {
            // The GL surface is made transparent during the capture and restored to full opacity
            // in onPostExecute.
            EditImageActivitys.this.photoEditor.getGLSurfaceView().setAlpha(0.0f);
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            EditImageActivitys.this.photoEditor.setImageSource(bitmap);
            // Stickers are cleared once the captured bitmap is the source, so they are not drawn
            // again over it.
            EditImageActivitys.this.photoEditor.getStickers().clear();
            EditImageActivitys.this.photoEditor.getGLSurfaceView().setAlpha(1.0f);
            EditImageActivitys.this.showLoading(false);
            EditImageActivitys.this.refreshPhotoView();
        }
    }

    /**
     * Bakes the current GL filter into a bitmap: captures the filtered output, waits for it, sets
     * it as the source and clears the filter.
     */
    public final class ApplyFilterTask
    extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... params) {
            final Bitmap[] result = new Bitmap[]{null};
            // The capture callback writes into the one-element array; this worker thread polls it
            // every 100 ms until a bitmap appears.
            EditImageActivitys.this.photoEditor.captureFilteredBitmap(new TaskCallbackAdapter(result));
            while (result[0] == null) {
                try {
                    Thread.sleep(100L);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return result[0];
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            EditImageActivitys.this.photoEditor.setImageSource(bitmap);
            // The filter is cleared because it is now part of the source; leaving it set would
            // apply it a second time.
            EditImageActivitys.this.photoEditor.setFilterEffect("");
            EditImageActivitys.this.showLoading(false);
        }
    }

    /**
     * Loads the photo whose file path came in SELECTED_PHOTOS, with the same 1280 px cap and EXIF
     * rotation as onActivityResult.
     */
    public final class LoadPhotosTask
    extends AsyncTask<String, String, Bitmap> {
        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected Bitmap doInBackground(String ... paths) {
            Bitmap result;
            try {
                // The string is a file path, wrapped in a file URI so both MediaStore and the EXIF
                // reader can open it.
                Uri uri = Uri.fromFile(new File(paths[0]));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(EditImageActivitys.this.getContentResolver(), uri);
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                float scale = Math.max(width / 1280.0f, height / 1280.0f);
                if (scale > 1.0f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
                }
                result = DensityUtils.rotateBitmap(bitmap, new ExifReader(EditImageActivitys.this.getContentResolver().openInputStream(uri)).getRotation());
                if (result != bitmap) {
                    bitmap.recycle();
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                // Any failure yields null, and onPostExecute passes that null to setImageSource.
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            EditImageActivitys.this.photoEditor.setImageSource(bitmap);
            EditImageActivitys.this.refreshPhotoView();
        }
    }

    /**
     * Writes the current photo to a file, asks the media scanner to index it and opens the share
     * screen after the interstitial step; a null path means the save failed.
     */
    public final class SaveImageTask
    extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... params) {
            File file = ImageSaver.saveBitmap(EditImageActivitys.this.photoEditor.getCurrentBitmap());
            String path = null;
            try {
                // Scanning makes the new file visible to gallery apps. If saveBitmap returned
                // null, getAbsolutePath throws here and path stays null.
                MediaScannerConnection.scanFile(EditImageActivitys.this.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new EmptyScanCompletedListener());
                path = file.getAbsolutePath();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            return path;
        }

        @Override
        protected void onPreExecute() {
            EditImageActivitys.this.showLoading(true);
        }

        @Override
        protected void onPostExecute(String path) {
            EditImageActivitys.this.showLoading(false);
            if (path == null) {
                Toast.makeText(EditImageActivitys.this.getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(EditImageActivitys.this, SaveAndShareActivity.class);
                intent.putExtra("path", path);
                // The share intent is not started here; it is handed, with the interstitial call,
                // to FetchResultHandler.
                EditImageActivitys.this.adManager.showInterstitial(false, new FetchResultHandler(EditImageActivitys.this, intent));
            }
        }
    }

}
