/*
 * Lets the user paint over a photo in a full-screen dialog and writes the result back into the
 * editing activity. onCreateView shows sourceBitmap in a MosaicView over a blurred copy of it. It
 * then wires up the size bar, brush picker, undo/redo, save and close controls. The MosaicView's
 * drawnPaths, undoStack and redoStack are the state these handlers share. Saving runs
 * SaveMosaicTask, which composites strokes and background off the main thread, hands the bitmap to
 * the listener activity's photoEditor and dismisses. sourceBitmap and listener must be set before
 * the dialog is shown, and onDestroy recycles both bitmaps.
 */
package com.example.collagemakerapp.features.mosaic;

import android.view.Window;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brush.DrawingView;
import tools.EditTool;
import app.filter.ImageFilters;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.ads.AdManager;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public class MosaicEditFragment extends DialogFragment implements MosaicAdapter.OnMosaicSelectListener {

    public ImageView backgroundView;

    public RelativeLayout loadingView;
    public SeekBar mosaicSizeBar;
    public RecyclerView mosaicRecycler;
    public MosaicView mosaicView;


    /**
     * Set by the caller before the dialog is shown; shown in the MosaicView, blurred for the
     * background, and used by SaveMosaicTask as the output size.
     */
    public Bitmap sourceBitmap;
    /**
     * Blurred copy made from sourceBitmap in onCreateView; shown behind the MosaicView and used as
     * the bottom layer of the saved image.
     */
    public Bitmap blurredBitmap;

    /**
     * Must be an EditImageActivitys, because onPostExecute casts it to reach photoEditor and
     * editMode.
     */
    public EditListener listener;

    public interface EditListener{
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, so the loading overlay and the
     * activity update happen on the UI thread while the compositing in doInBackground runs off it.
     */
    public final class SaveMosaicTask extends AsyncTask<Void, Void, Bitmap>{

        @Override
        public final void onPreExecute(){
            setLoadingVisible(true);
        }

        @Override
        public final Bitmap doInBackground(Void[] voids){
            MosaicView view = mosaicView;
            Bitmap source = sourceBitmap;
            Bitmap background = blurredBitmap;
            // Strokes are recorded in view coordinates, so they are drawn first on a view-sized
            // layer that is then scaled as a whole; a 1080x1080 view over a 2160x2160 source
            // doubles every stroke.
            int width = view.getWidth();
            int height = view.getHeight();
            // Source image with the brush strokes applied on top of it
            Bitmap strokesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(strokesBitmap);
            canvas.drawBitmap(source, null, new RectF(0.0F, 0.0F, width, height), null);
            // A stroke whose paint uses DST_OUT, as erasePaint does, clears source pixels on this
            // layer instead of adding colour, so the blurred background shows through there in the
            // result.
            for (DrawingView.LinePath item : view.drawnPaths) {
                canvas.drawPath(item.path, item.paint);
            }
            // Mosaic background below, stroked source above, at the source's size
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            resultCanvas.drawBitmap(background, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            resultCanvas.drawBitmap(strokesBitmap, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            return result;
        }

        @Override
        public final void onPostExecute(Bitmap editedBitmap){
            setLoadingVisible(false);
            ((EditImageActivitys)listener).photoEditor.setImageSource(editedBitmap);
            ((EditImageActivitys)listener).editMode = EditTool.NONE;
            // Dismissing leads to onDestroy, which recycles sourceBitmap and blurredBitmap;
            // editedBitmap is a separate bitmap created in doInBackground, so it is not affected.
            dismiss();
        }

    }

    @Override
    public final void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // The style sets the enter and exit animation of the dialog's window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        final View view;

        // requestFeature must run before the window's content is set, which is why it happens here
        // and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        view = layoutInflater.inflate(R.layout.mosaic_layout, viewGroup, false);

        mosaicView = view.findViewById(R.id.mosaicView);
        // sourceBitmap must already be assigned here; it is also the input to the blur below.
        mosaicView.setImageBitmap(sourceBitmap);
        mosaicView.setMosaicItem(new MosaicAdapter.MosaicItem(R.drawable.blue_mosoic, 0, 1));


        loadingView = view.findViewById(R.id.loadingView);
        // Stays hidden until setLoadingVisible(true) is called from SaveMosaicTask.
        loadingView.setVisibility(View.GONE);

        backgroundView = view.findViewById(R.id.backgroundView);
        blurredBitmap = ImageFilters.blur(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);

        view.findViewById(R.id.eraseSize).setVisibility(View.GONE);

        mosaicSizeBar = view.findViewById(R.id.mosaicSize);

        mosaicRecycler = view.findViewById(R.id.rvMosaic);
        mosaicRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mosaicRecycler.setHasFixedSize(true);
        mosaicRecycler.setAdapter(new MosaicAdapter(requireContext(), this));


        view.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view){
                // Each tap starts a new task; onPreExecute makes the window untouchable, which
                // blocks further taps until onPostExecute.
                new SaveMosaicTask().execute();
            }
        });


        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view){
                dismiss();
            }
        });


        mosaicSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // Brush size is 25 plus the bar value, so progress 0 gives 25 and progress 50
                // gives 75; this runs on every change, while the paints are rebuilt only when the
                // drag ends.
                mosaicView.setBrushBitmapSize(25 + progress);
            }
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar){
            }
            @Override
            public final void onStopTrackingTouch(SeekBar seekBar){
                // Rebuild the brush path and both paints for the new brush size
                MosaicView mosaic = mosaicView;
                // Both paints take their width from brushSize and end with STROKE style.
                // erasePaint also gets a 15 px edge blur and DST_OUT, so it removes pixels, while
                // drawPaint uses SRC_OVER to paint normally.
                mosaic.path = new Path();
                mosaic.drawing = false;
                mosaic.erasePaint.setAntiAlias(true);
                mosaic.erasePaint.setDither(true);
                mosaic.erasePaint.setStyle(Paint.Style.FILL);
                mosaic.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                mosaic.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                mosaic.erasePaint.setStrokeWidth(mosaic.brushSize);
                mosaic.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                mosaic.erasePaint.setStrokeWidth(mosaic.brushSize);
                mosaic.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mosaic.erasePaint.setStyle(Paint.Style.STROKE);
                mosaic.drawPaint.setAntiAlias(true);
                mosaic.drawPaint.setDither(true);
                mosaic.drawPaint.setStyle(Paint.Style.FILL);
                mosaic.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                mosaic.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                mosaic.drawPaint.setStrokeWidth(mosaic.brushSize);
                mosaic.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mosaic.drawPaint.setStyle(Paint.Style.STROKE);
                mosaic.drawPaint.setStrokeWidth(mosaic.brushSize);
                mosaic.invalidate();
            }
        });


        view.findViewById(R.id.undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MosaicView mosaic = mosaicView;
                // With an empty undo stack nothing happens. Otherwise the newest stroke moves to
                // redoStack and leaves drawnPaths, so it is no longer drawn or saved.
                if (!mosaic.undoStack.empty()) {
                    DrawingView.LinePath item = mosaic.undoStack.pop();
                    mosaic.redoStack.push(item);
                    mosaic.drawnPaths.remove(item);
                    mosaic.invalidate();
                }
                mosaic.undoStack.empty();
            }
        });


        view.findViewById(R.id.redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MosaicView mosaic = mosaicView;
                // Reverse of undo: the newest undone stroke returns to drawnPaths and undoStack,
                // so it is drawn and saved again; an empty redo stack does nothing.
                if (!mosaic.redoStack.empty()) {
                    DrawingView.LinePath item = mosaic.redoStack.pop();
                    mosaic.drawnPaths.push(item);
                    mosaic.undoStack.push(item);
                    mosaic.invalidate();
                }
                mosaic.redoStack.empty();
            }
        });

        AdManager.getInstance(requireActivity()).loadAdaptiveBanner(view.findViewById(R.id.adview), false);
        return view;
    }

    @Override
    public final void onStop(){
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle){
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        // Recycling frees the pixel memory at once, so sourceBitmap must be assigned again before
        // this fragment's view is created again; blurredBitmap is rebuilt from it in onCreateView.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    @Override
    public final void onStart(){
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null){
            // MATCH_PARENT on both axes turns the dialog into a full-screen page; getDialog() can
            // return null here, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

    }

    /**
     * Shows or hides the loading overlay and toggles whether the dialog window accepts touches;
     * SaveMosaicTask calls it with true before compositing and with false after.
     */
    public final void setLoadingVisible(boolean isVisible){
        View view;
        if(isVisible){
            // Blocks all touches on the dialog while saving. The else path must clear the flag, or
            // the window stays untouchable.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            view = loadingView;
            view.setVisibility(View.VISIBLE);
            return;
        }
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        view = loadingView;
        view.setVisibility(View.GONE);
    }

}
