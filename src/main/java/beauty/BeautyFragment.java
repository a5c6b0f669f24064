/*
 * Runs a full-screen dialog for reshaping a photo's bust, waist, hips and face with a native
 * deform filter drawn in a GL view, plus a skin-smoothing slider, a hold-to-compare button and
 * save. onCreateView wires the views, and the surface callback builds the deform mesh on the GL
 * thread. Each tool button sets mode, places marker stickers and first re-renders the current
 * result as the new source through ImageLoadTask, so earlier edits are kept. Slider moves reach
 * DeformHelper, which queues a pull for the current mode, while waist mode (3) deforms along
 * finger drags instead. Save runs the same task and hands the bitmap to the hosting activity.
 */
package beauty;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import utils.DensityUtils;

import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.filters.DegreeSeekBar;
import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import gesture.StickerGestureHandler;
import sticker.ImageSticker;
import sticker.StickerIcon;
import sticker.StickerView;
import sticker.Sticker;
import tools.EditTool;
import viewport.RenderViewport;
import glview.GLImageView;
import glview.QueuedRunnable;
import glview.ReleaseRunnable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class BeautyFragment extends DialogFragment {
    /**
     * Tool buttons in the index order used by selectTool: 0 bust, 1 waist, 2 hip, 3 face.
     */
    public ArrayList<ToolItem> toolItems;

    /**
     * Active tool code: 7 bust, 3 waist, 9 hip, 4 face. It starts at 7, the bust code, and
     * DeformHelper only acts on 7, 9 and 4.
     */
    public int mode = 7;

    public RelativeLayout resetWaistLayout;
    public EditorCallback callback;
    public DegreeSeekBar degreeSeekBar;
    public LinearLayout magicLayout;
    public RelativeLayout loadingView;
    /**
     * GL surface taken from photoEditorView; deform work and rendering are queued onto its thread.
     */
    public GLImageView glView;
    public PhotoEditorView photoEditorView;
    /**
     * Created in the surface callback and stays null until then; every use checks for null, so
     * drags, reset and release do nothing before it exists.
     */
    public CGEDeformFilterWrapper deformWrapper;
    /** The slider's strength for the bust, hip and face pulls; its sign says which way. */
    public int deformStrength;
    public ImageView boobsView, seatView, compareView, faceView, waistView;
    public TextView boobsLabel, seatLabel, faceLabel, waistLabel;
    public ViewGroup container;
    /**
     * Source image, which must be set before onCreateView runs, because it is passed to
     * setImageSource there and read again when the surface is created.
     */
    public Bitmap originalBitmap;
    public SeekBar smoothSeekBar;

    /**
     * Last touch point in view coordinates; it is the start of the next waist drag segment.
     */
    public float lastX, lastY;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the enter and exit animation on the dialog window once the host activity exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this comes
        // first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View v = inflater.inflate(R.layout.beauty_layout, container, false);
        degreeSeekBar = v.findViewById(R.id.intensityTwoDirection);
        // Starting range only; each slider tool resets it when picked (bust and hip to -30..30,
        // face to -15..15).
        degreeSeekBar.setRange(-20, 20);
        photoEditorView = v.findViewById(R.id.photoEditorView);

        glView = photoEditorView.getGLSurfaceView();
        loadingView = v.findViewById(R.id.loadingView);

        boobsView = v.findViewById(R.id.boobs);
        v.findViewById(R.id.wrapBoobs).setOnClickListener(clickListener);
        boobsLabel = v.findViewById(R.id.tvBoobs);
        waistView = v.findViewById(R.id.waist);
        v.findViewById(R.id.wrapWaist).setOnClickListener(clickListener);
        waistLabel = v.findViewById(R.id.tvWaist);
        resetWaistLayout = v.findViewById(R.id.resetWaist);
        resetWaistLayout.setOnClickListener(clickListener);
        seatView = v.findViewById(R.id.seat);
        v.findViewById(R.id.wrapHip).setOnClickListener(clickListener);
        seatLabel = v.findViewById(R.id.tvSeat);
        faceView = v.findViewById(R.id.face);
        v.findViewById(R.id.wrapFace).setOnClickListener(clickListener);
        faceLabel = v.findViewById(R.id.tvFace);
        magicLayout = v.findViewById(R.id.magicLayout);

        // Kept so the tip layouts can be inflated against the same parent; it may be null.
        this.container = container;
        smoothSeekBar = v.findViewById(R.id.intensitySmooth);
        smoothSeekBar.setOnSeekBarChangeListener(smoothListener);
        toolItems = new ArrayList<>();
        toolItems.add(new ToolItem(boobsView, boobsLabel, R.drawable.boobs, R.drawable.boobs_selected));
        toolItems.add(new ToolItem(waistView, waistLabel, R.drawable.waist, R.drawable.waist_selected));
        toolItems.add(new ToolItem(seatView, seatLabel, R.drawable.seat, R.drawable.seat_selected));
        toolItems.add(new ToolItem(faceView, faceLabel, R.drawable.beauty_face, R.drawable.beauty_face_selected));
        // One helper handles every slider tool and picks the pull from the current mode on each
        // scroll.
        degreeSeekBar.setScrollingListener(new DeformHelper(this));

        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setStickerEnabled(false);
        photoEditorView.resetState();
        final StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_sticker_ic_scale_black_18dp), 3, "ZOOM");
        zoomIcon.setGestureHandler(new StickerGestureHandler());
        final StickerIcon zoomIcon2 = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_sticker_ic_scale_black_2_18dp), 2, "ZOOM");
        zoomIcon2.setGestureHandler(new StickerGestureHandler());
        photoEditorView.setIcons(Arrays.asList(zoomIcon, zoomIcon2));

        photoEditorView.setStickerListener(new StickerView.StickerListener() {
            @Override
            public void onTouchDown(float x, float y) {
                // Records where a drag begins so that the first onDrag has a start point.
                lastX = x;
                lastY = y;
            }

            @Override
            public void onReady() {
                // The editor reports it is ready, so the loading overlay is hidden.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onStickerSelected(Sticker sticker) {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onDragStart() {
            }

            @Override
            public void onStickerRemoved(Sticker sticker) {
            }

            @Override
            public void onDragEnd() {
            }

            @Override
            public void onDrag(final float x, final float y) {
                // Viewport values are read on the UI thread and captured, so the GL runnable uses
                // the size from the moment of the drag.
                final RenderViewport viewport = glView.getRenderViewport();
                final float vpHeight = viewport.height;
                final float startX = lastX;
                final float startY = lastY;

                glView.runOnDraw(new Runnable() {
                    @Override
                    public void run() {
                        if (deformWrapper != null) {
                            // Deformation runs on the GL thread through runOnDraw, so it reads the
                            // captured viewport size and the start point captured above, before
                            // lastX and lastY move on to this drag point below.
                            deformWrapper.forwardDeform(startX, startY, x, y, viewport.width, vpHeight, 200, 0.02f);
                        }
                    }
                });
                // Each call deforms one segment from the previous point to this one. For example,
                // touching down at (100,200) and then dragging to (110,205) and (120,210) pulls
                // from (100,200) to (110,205), then from (110,205) to (120,210).
                lastX = x;
                lastY = y;
            }

            @Override
            public void onStickerDoubleTap(Sticker sticker) {
            }

            @Override
            public void onRotateStart() {

            }

            @Override
            public void onRotateEnd() {

            }
        });

        compareView = v.findViewById(R.id.compare);
        // Holding the compare button hides the edited GL layer to show the original
        compareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
                // listener, so the matching ACTION_UP restores full opacity.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                        return false;
                }
                return true;
            }
        });
        v.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean constructor sets saveAfter, so after rendering the task passes the
                // result to the activity and closes the dialog.
                new ImageLoadTask(true).execute();
            }
        });

        v.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

        photoEditorView.setImageSource(originalBitmap, new GLImageView.SurfaceCreatedCallback() {
            @Override
            public void onSurfaceCreated() {
                // The surface callback can arrive with no source bitmap; in that case no deform
                // filter is created, and drag and reset do nothing while deformWrapper is null.
                if (originalBitmap == null) {
                    return;
                }

                // Shows the bitmap in the GL view before the deform filter is attached on the GL
                // thread below.
                glView.setImageBitmap(originalBitmap);

                // Queued so the native filter is created and attached on the GL thread, where the
                // image handler lives.
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        // Shrink the deform mesh so the image fits inside the render viewport
                        float imageWidth = originalBitmap.getWidth();
                        float imageHeight = originalBitmap.getHeight();
                        // The smaller of the two scale factors fits the whole image. A 2000x1000
                        // image in a 1000x800 viewport gives min(0.5, 0.8) = 0.5, so the mesh is
                        // 1000x500. A 500x400 image gives a ratio above 1 and keeps its size, so
                        // small images are never enlarged.
                        float ratio = Math.min(glView.getRenderViewport().width / (float) imageWidth, glView.getRenderViewport().height / (float) imageHeight);
                        if (ratio < 1.0f) {
                            imageWidth *= ratio;
                            imageHeight *= ratio;
                        }


                        deformWrapper = CGEDeformFilterWrapper.create((int) imageWidth, (int) imageHeight, 10);
                        // Sets how many deform steps are kept for undo.
                        deformWrapper.setUndoSteps(200);
                        if (deformWrapper != null) {
                            CGEImageHandler handler = glView.getImageHandler();
                            // Installs the deform filter on the image handler by its native
                            // address; processFilters then applies it, so the first frame already
                            // passes through the mesh.
                            handler.setFilterWithAddres(deformWrapper.getNativeAddress());
                            handler.processFilters();
                        }

                    }
                });
            }
        });
        // Posted so it runs after layout, once the render viewport has a size. The editor view is
        // then resized to exactly that size and centered.
        photoEditorView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(glView.getRenderViewport().width, glView.getRenderViewport().height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                photoEditorView.setLayoutParams(params);
            }
        });

        // Every tool panel and the loading overlay start hidden, and a tool button shows what it
        // needs.
        degreeSeekBar.setVisibility(View.GONE);
        resetWaistLayout.setVisibility(View.GONE);
        magicLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        AdManager.getInstance(requireActivity()).loadAdaptiveBanner(v.findViewById(R.id.adview), false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native deform filter and clears the field, so GL runnables still queued find
        // it null and skip.
        if (deformWrapper != null) {
            deformWrapper.release(true);
            deformWrapper = null;
        }

        // GL resources are released on the GL thread, and only when a renderer exists.
        if (glView.renderer != null) {
            glView.queueEvent(new ReleaseRunnable(glView));
        }

        glView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the dialog window fill the screen on a black background each time it starts.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

    }

    /**
     * Re-renders the current edited image and makes it the editor's new source, without saving.
     */
    public void loadBitmap() {
        new ImageLoadTask().execute();
    }

    public SeekBar.OnSeekBarChangeListener smoothListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Filtering is applied only when the finger lifts, not on every progress change.
            String config = "";
            if (smoothSeekBar.getProgress() == 0) {
                glView.setFilterWithConfig(config);
            } else {
                // The progress is turned into a String before formatting, so MessageFormat does
                // not apply number formatting. A progress of 35 gives "@beautify face 1 35 640".
                config = MessageFormat.format("@beautify face 1 {0} 640", smoothSeekBar.getProgress() + "");
                glView.setFilterWithConfig(config);
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wrapWaist:
                    // The tip shows while the preference flag is true, and a missing key counts as
                    // true. The dialog cannot be cancelled, so it closes only through its Done
                    // button, whose listener receives the dialog.
                    if (getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("first_waise", true)) {
                        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.waise_instruction, container, false);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setView(viewTip);
                        AlertDialog alertTip = dialogBuilder.create();
                        viewTip.findViewById(R.id.btnDone).setOnClickListener(new WaistTipListener(BeautyFragment.this, alertTip));
                        // A transparent window background lets the tip layout draw its own shape.
                        alertTip.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertTip.show();
                    }
                    // Bakes the edits of the previous tool into the source before switching tools.
                    loadBitmap();
                    selectTool(1);
                    magicLayout.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);

                    // Waist mode shows a circle at the touch point instead of slider markers. Its
                    // 20dp radius is converted to pixels for this screen.
                    photoEditorView.setDrawCirclePoint(true);

                    resetWaistLayout.setVisibility(View.VISIBLE);

                    degreeSeekBar.setVisibility(View.GONE);
                    // Mode 3 is not handled by DeformHelper, so the hidden slider has no effect
                    // and waist shaping comes only from onDrag.
                    mode = 3;

                    degreeSeekBar.setCurrentDegrees(0);
                    photoEditorView.setCircleRadius((int) DensityUtils.dpToPx(getContext(),20));
                    // Clears the bust, hip or face markers left over from the previous tool.
                    photoEditorView.getStickers().clear();
                    break;
                case R.id.wrapBoobs:
                    if (getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("first_boob", true)) {
                        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.boobs_instruction, container, false);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setView(viewTip);
                        AlertDialog alertTip = dialogBuilder.create();
                        viewTip.findViewById(R.id.btnDone).setOnClickListener(new BustTipListener(BeautyFragment.this, alertTip));
                        alertTip.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertTip.show();
                    }
                    loadBitmap();
                    degreeSeekBar.setVisibility(View.VISIBLE);
                    // The range is wider than the starting -20..20 range.
                    degreeSeekBar.setRange(-30, 30);
                    resetWaistLayout.setVisibility(View.GONE);
                    photoEditorView.setDrawCirclePoint(false);
                    selectTool(0);
                    magicLayout.setVisibility(View.GONE);
                    mode = 7;
                    degreeSeekBar.setCurrentDegrees(0);
                    photoEditorView.getStickers().clear();
                    // Bust uses two circle markers, with ids 0 and 1.
                    photoEditorView.addSticker(new ImageSticker(getContext(), 0, ContextCompat.getDrawable(getContext(), R.drawable.circle)));
                    photoEditorView.addSticker(new ImageSticker(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.circle)));
                    break;
                case R.id.wrapHip:
                    if (getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("first_hip", true)) {
                        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.hip_instruction, container, false);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setView(viewTip);
                        AlertDialog alertTip = dialogBuilder.create();
                        viewTip.findViewById(R.id.btnDone).setOnClickListener(new HipTipListener(BeautyFragment.this, alertTip));
                        alertTip.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertTip.show();
                    }
                    loadBitmap();
                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setRange(-30, 30);
                    resetWaistLayout.setVisibility(View.GONE);
                    photoEditorView.setDrawCirclePoint(false);
                    selectTool(2);
                    degreeSeekBar.setCurrentDegrees(0);
                    mode = 9;
                    photoEditorView.getStickers().clear();
                    // Hip uses one marker, with id 2.
                    photoEditorView.addSticker(new ImageSticker(getContext(), 2, ContextCompat.getDrawable(getContext(), R.drawable.hip_1)));
                    break;
                case R.id.wrapFace:
                    if (getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("first_face", true)) {
                        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.chin_instruction, container, false);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setView(viewTip);
                        AlertDialog alertTip = dialogBuilder.create();
                        viewTip.findViewById(R.id.btnDone).setOnClickListener(new FaceTipListener(BeautyFragment.this, alertTip));
                        alertTip.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertTip.show();
                    }
                    loadBitmap();
                    degreeSeekBar.setVisibility(View.VISIBLE);
                    selectTool(3);
                    mode = 4;
                    // Face uses the narrowest range, -15..15.
                    degreeSeekBar.setRange(-15, 15);
                    resetWaistLayout.setVisibility(View.GONE);
                    photoEditorView.setDrawCirclePoint(false);
                    magicLayout.setVisibility(View.GONE);
                    degreeSeekBar.setCurrentDegrees(0);
                    photoEditorView.getStickers().clear();
                    // Face uses one chin marker, with id 4.
                    photoEditorView.addSticker(new ImageSticker(getContext(), 4, ContextCompat.getDrawable(getContext(), R.drawable.chin)));
                    break;
                case R.id.resetWaist:
                    if (glView.renderer != null) {
                        // The restore runs on the GL thread, and a redraw follows so the restored
                        // mesh is shown. It is skipped when there is no renderer or the filter is
                        // not yet built.
                        glView.queueEvent(new QueuedRunnable(glView, new Runnable() {
                            @Override
                            public void run() {
                                if (deformWrapper != null) {
                                    deformWrapper.restore();
                                    glView.requestRender();
                                }
                            }
                        }));
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Renders the editor's current image in the background and then makes it the new source. When
     * saveAfter is set, it also passes the image to the activity and dismisses the dialog.
     */
    public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        public final BeautyFragment fragment = BeautyFragment.this;
        public boolean saveAfter;

        public ImageLoadTask() {}

        public ImageLoadTask(boolean saveAfter) {
            this.saveAfter = true;
        }

        @Override
        protected void onPreExecute() {
            // Makes the window ignore touches while rendering, so no tool changes or drags happen
            // in the middle of it; onPostExecute clears the flag.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A one-element array lets the callback store the bitmap from inside a class that can
            // only capture final locals.
            final Bitmap[] retBitmap = {null};
            photoEditorView.getBitmapAsync(new BitmapHolderCallback(retBitmap));
            // Poll until the editor has delivered the rendered bitmap
            while (true) {
                if (retBitmap[0] == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    return retBitmap[0];
                }
            }
        }

        @Override
        protected void onPostExecute(final Bitmap retBitmap) {
            // The rendered bitmap becomes the source, so later deforms start from the image with
            // the earlier edits applied.
            photoEditorView.setImageSource(retBitmap);
            loadingView.setVisibility(View.GONE);
            try {
                // Any exception here is ignored, so a window that is already gone does not stop
                // the rest of the method.
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception ignored) {}

            if (glView.renderer != null) {
                glView.queueEvent(new QueuedRunnable(glView, new RestoreRenderRunnable(this)));
            }
            if (saveAfter) {
                // The save path requires callback to be an EditImageActivitys instance; any other
                // value makes this cast fail.
                EditImageActivitys activity = (EditImageActivitys) callback;
                activity.photoEditor.setImageSource(retBitmap);
                activity.editMode = EditTool.NONE;
                dismiss();
            }
        }
    }

    /**
     * Highlights the tool at position and resets the others. For example, selectTool(2) shows the
     * hip item's selected icon with a white label and dims the rest; a position outside 0..3 dims
     * all of them.
     */
    public void selectTool(int position) {
        for (int i = 0; i < toolItems.size(); i++) {
            ToolItem item = toolItems.get(i);
            if (i == position) {
                item.icon.setImageResource(item.selectedIcon);
                item.label.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                item.icon.setImageResource(item.normalIcon);
                item.label.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
            }
        }
    }

    /**
     * Turns the slider's degrees into the deform strength and redoes the pull of the current tool
     * (bust, hip or face) around its markers.
     */
    public static final class DeformHelper implements DegreeSeekBar.ScrollingListener {
        public final BeautyFragment fragment;

        public DeformHelper(BeautyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStart() {
        }

        @Override
        public void onScroll(float currentDegrees) {
            // Math.round rounds half up, so 12.6 becomes 13 and -2.5 becomes -2; the sign gives
            // the direction of the pull.
            fragment.deformStrength = Math.round(currentDegrees);
            RenderViewport viewport = fragment.glView.getRenderViewport();
            Runnable pull;
            if (fragment.mode == 7) {
                // The bust pull gets only the helper and the viewport size, while the hip and face
                // pulls also get the strength directly.
                pull = new BloatWrinkleRunnable(this, viewport.width, viewport.height);
            } else if (fragment.mode == 9) {
                pull = new StickerSideDeformRunnable(this, fragment.deformStrength, viewport.width, viewport.height);
            } else if (fragment.mode == 4) {
                pull = new ForwardDeformGridRunnable(this, fragment.deformStrength, viewport.width, viewport.height);
            } else {
                // Waist (mode 3) and any other mode do nothing here, so nothing is queued or
                // redrawn.
                return;
            }
            // The pull is queued on the GL thread, then a redraw is requested to show it.
            fragment.glView.queueEvent(pull);
            fragment.glView.requestRender();
        }

        @Override
        public void onScrollEnd() {
        }
    }

    /**
     * Has no methods; the save path casts it to the activity type.
     */
    public interface EditorCallback {}

    /**
     * Holds a tool's icon and label views with the drawable to show when it is not selected and
     * when it is.
     */
    public final class ToolItem {
        public int normalIcon;
        public int selectedIcon;
        public ImageView icon;
        public TextView label;

        public ToolItem(ImageView icon, TextView label, int normalIcon, int selectedIcon) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.icon = icon;
            this.label = label;

        }
    }
}
