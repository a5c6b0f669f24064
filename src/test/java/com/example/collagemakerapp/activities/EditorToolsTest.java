/*
 * Exercises each editing tool of the editor under Robolectric with native graphics, so that
 * bitmaps hold real pixels. Every test opens a fresh editor on a 64×64 photo, selects a tool, and
 * drives it with clicks and hand-built touch events. It then checks the editor's mode, its sticker
 * list, the drawn path stack, the preview renderer's config, or whether the current bitmap was
 * replaced. A replaced bitmap is detected by reference. Views and fragments appear only after
 * layout, pending transactions or idling the main looper, so the helpers do these steps before
 * touching anything.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import testing.Waits;
import testing.TestPhotos;
import app.dialog.DiscardDialog;
import app.filter.ImageFilters;
import com.example.collagemakerapp.features.mosaic.MosaicAdapter;
import com.example.collagemakerapp.features.mosaic.MosaicEditFragment;
import tools.EditTool;

/** The editor's tool panels and back, and the sticker tool putting a picked sticker on the photo. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    /**
     * Writes the test photo into external storage and opens a new editor on it by path. It returns
     * only once the editor holds a bitmap, so every test starts from a loaded photo.
     */
    private static EditImageActivitys openEditor() throws Exception {
        File photo = TestPhotos.write(new File(Environment.getExternalStorageDirectory(), "p.jpg"), 64, 64, 0);
        EditImageActivitys editor = Robolectric.buildActivity(EditImageActivitys.class,
                new Intent().putExtra("SELECTED_PHOTOS", photo.getAbsolutePath())).setup().get();
        Waits.until(() -> editor.photoEditor.getCurrentBitmap() != null);
        return editor;
    }

    @Test
    public void closingTheBrushPanelDropsItsStrokesAndBackThenOffersToDiscard() throws Exception {
        EditImageActivitys editor = openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        brush.DrawingView canvas = redLineDrawn(editor);
        // Drawing a stroke leaves the editor in brush mode until the panel is closed or applied.
        assertEquals(EditTool.BRUSH, editor.editMode);
        editor.findViewById(R.id.imgCloseBrush).performClick();
        assertEquals(EditTool.NONE, editor.editMode);
        // Closing the panel discards the work: the stroke list empties, and the editor still holds
        // the very same bitmap object, so nothing was applied.
        assertTrue(canvas.drawnPaths.isEmpty() && editor.photoEditor.getCurrentBitmap() == before);
        editor.onBackPressed();
        // Back shows its dialog through a fragment commit; running pending transactions makes it
        // findable by the quit_dialog tag at once.
        editor.getSupportFragmentManager().executePendingTransactions();
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("quit_dialog") instanceof DiscardDialog);
    }

    @Test
    public void backAfterADialogToolClosedUnsavedOffersToDiscard() throws Exception {
        // Each row pairs a tool that opens as a dialog with the fragment tag it is shown under.
        Object[][] tools = {{EditTool.INSTA, "InstaDialog"}, {EditTool.COLOR_SPLASH, "ColorSplashDialog"}};
        for (Object[] tool : tools) {
            EditImageActivitys editor = openEditor();
            // Opened from the picker, the editor is not its task's root: a plain back would finish it.
            org.robolectric.Shadows.shadowOf(editor).setIsTaskRoot(false);
            // Closes the dialog with its own close button without saving; idling then lets the
            // dismissal finish before back is pressed.
            openDialog(editor, (EditTool) tool[0], (String) tool[1]).getView().findViewById(R.id.imgClose).performClick();
            ShadowLooper.idleMainLooper();
            editor.onBackPressed();
            editor.getSupportFragmentManager().executePendingTransactions();
            // Both halves matter: the editor must still be open, and the discard prompt must be
            // showing.
            assertTrue(tool[0] + " asks", !editor.isFinishing() && editor.getSupportFragmentManager().findFragmentByTag("quit_dialog") != null);
        }
    }

    /**
     * Opens the sticker panel and taps the first sticker on the first page. That page's
     * RecyclerView has no child views until it is measured and laid out by hand, and getChildAt(0)
     * needs one.
     */
    private static void pickSticker(EditImageActivitys editor) {
        editor.onToolSelected(EditTool.STICKER);
        ShadowLooper.idleMainLooper();
        ViewPager pages = editor.findViewById(R.id.sticker_viewpaper);
        RecyclerView firstPage = (RecyclerView) ((ViewGroup) pages).getChildAt(0);
        firstPage.measure(0, 0);
        firstPage.layout(0, 0, 1080, 600);
        firstPage.getChildAt(0).performClick();
    }

    @Test
    public void aPickedStickerLandsOnThePhotoAndApplyPaintsIt() throws Exception {
        EditImageActivitys editor = openEditor();
        pickSticker(editor);
        // A single tap adds exactly one sticker.
        assertEquals(1, editor.photoEditor.getStickers().size());
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        editor.findViewById(R.id.imgSaveSticker).performClick();
        // Applying draws the stickers into a new bitmap, so the wait compares by reference;
        // afterwards the sticker list is empty and sameAs confirms that the pixels changed.
        Waits.until(() -> editor.photoEditor.getCurrentBitmap() != before);
        assertTrue(editor.photoEditor.getStickers().isEmpty());
        assertTrue(!editor.photoEditor.getCurrentBitmap().sameAs(before));
    }

    @Test
    public void theOpacityBarFlipAndRemoveIconsActOnTheSelectedSticker() throws Exception {
        EditImageActivitys editor = openEditor();
        pickSticker(editor);
        sticker.StickerView stickers = editor.photoEditor;
        sticker.Sticker picked = stickers.getStickers().get(0);
        // The corner icons only get positions when the layer is drawn, so this must happen before
        // the icon taps below.
        placeIcons(stickers);
        assertEquals(android.view.View.VISIBLE, editor.stickerAlphaBar.getVisibility());
        editor.stickerAlphaBar.setProgress(100);
        // Once a sticker is selected the opacity bar is shown, and its progress goes straight into
        // the sticker's alpha: 100 gives 100.
        assertEquals(100, picked.getAlpha());
        float[] corners = picked.getMappedCorners();
        // getMappedCorners holds x,y pairs, so indexes 2 and 3 are the second corner. A drag that
        // starts and ends on one point is a tap, and on that corner's icon it flips the sticker.
        drag(stickers, corners[2], corners[3], corners[2], corners[3]);
        assertTrue(picked.flipped);
        // The same tap on the first corner's icon removes the sticker. Flip is tested first
        // because nothing would be left to flip after removal.
        drag(stickers, corners[0], corners[1], corners[0], corners[1]);
        assertTrue(stickers.getStickers().isEmpty());
    }

    /** Draws the sticker layer once, which puts the corner icons where they are tapped. */
    private static void placeIcons(sticker.StickerView stickers) {
        // Renders into a throwaway bitmap the size of the view; only the side effect of placing
        // the icons matters.
        stickers.draw(new android.graphics.Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Sends down, one move and up, 10 ms apart and sharing one down time. With equal start and end
     * points this acts as a tap; otherwise it is a single-step drag to the end point.
     */
    private static void drag(android.view.View view, float fromX, float fromY, float toX, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aStickerMovesWithADragAndGrowsFromItsCornerIcon() throws Exception {
        EditImageActivitys editor = openEditor();
        pickSticker(editor);
        sticker.StickerView stickers = editor.photoEditor;
        sticker.Sticker picked = stickers.getStickers().get(0);
        android.graphics.PointF centre = picked.getMappedCenter();
        drag(stickers, centre.x, centre.y, centre.x + 20, centre.y + 10);
        // Dragging the sticker's body by (20, 10) must move its centre by exactly that, within
        // 0.01 px.
        assertEquals(centre.x + 20, picked.getMappedCenter().x, 0.01f);
        assertEquals(centre.y + 10, picked.getMappedCenter().y, 0.01f);

        placeIcons(stickers);
        float width = picked.getMappedBounds().width();
        centre = picked.getMappedCenter();
        float[] corners = picked.getMappedCorners();
        // Indexes 6 and 7 are the fourth corner. Its target 2·corner − centre lies twice as far
        // from the centre. For example, centre (100, 100) and corner (130, 120) give (160, 140),
        // so a uniform scale from the centre doubles the width, checked to half a pixel.
        drag(stickers, corners[6], corners[7], 2 * corners[6] - centre.x, 2 * corners[7] - centre.y);
        assertEquals(2 * width, picked.getMappedBounds().width(), 0.5f);
    }

    @Test
    public void aStrokeSurvivesUndoAndRedoAndAppliedChangesThePhoto() throws Exception {
        EditImageActivitys editor = openEditor();
        brush.DrawingView canvas = redLineDrawn(editor);
        // With one stroke drawn, both undo and redo are on screen.
        assertTrue(editor.findViewById(R.id.undo).isShown() && editor.findViewById(R.id.redo).isShown());
        editor.findViewById(R.id.undo).performClick();
        // Undo empties the path stack, and redo brings back the single stroke.
        assertTrue(canvas.drawnPaths.isEmpty());
        editor.findViewById(R.id.redo).performClick();
        assertEquals(1, canvas.drawnPaths.size());
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        editor.findViewById(R.id.imgSaveBrush).performClick();
        ShadowLooper.idleMainLooper();
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        // The red line crosses the middle of the canvas, so the centre pixel is where the change
        // shows. It must have no red before applying and red above 200 after.
        int middleX = before.getWidth() / 2, middleY = before.getHeight() / 2;
        assertEquals(0, android.graphics.Color.red(before.getPixel(middleX, middleY)));
        assertTrue(after != before && android.graphics.Color.red(after.getPixel(middleX, middleY)) > 200);
        // Applying hides undo and redo and drops the editor back to no tool.
        assertTrue(!editor.findViewById(R.id.undo).isShown());
        assertEquals(EditTool.NONE, editor.editMode);
    }

    @Test
    public void eachDialogToolOpensItsDialogOnThePhotoAndSaveHandsThePhotoBack() throws Exception {
        // Text and mosaic save through their own tests.
        Object[][] tools = {{EditTool.TEXT, "TextEditorDialogFragment", false}, {EditTool.EFFECT, "EffectDialog", true, R.id.effectPop},
                {EditTool.INSTA, "InstaDialog", true}, {EditTool.BLACK_AND_WHITE, "ComparisonDialog", true}, {EditTool.BLUR, "ComparisonDialog", true},
                {EditTool.MOSAIC, "SplashDialog", false}, {EditTool.BEAUTY, "BeautyDialog", true}, {EditTool.COLOR_SPLASH, "ColorSplashDialog", true}};
        // Each row holds the tool, its fragment tag, whether this test saves, and optionally a
        // view to click before saving; EFFECT needs its effectPop clicked first. Rows marked false
        // only check that the dialog opens.
        for (Object[] tool : tools) {
            EditImageActivitys editor = openEditor();
            Bitmap before = editor.photoEditor.getCurrentBitmap();
            androidx.fragment.app.Fragment dialog = openDialog(editor, (EditTool) tool[0], (String) tool[1]);
            // isAdded shows that the fragment is attached to the editor, not merely created.
            assertTrue(tool[0] + " opens " + tool[1], dialog != null && dialog.isAdded());
            if ((boolean) tool[2]) {
                if (tool.length > 3) {
                    dialog.getView().findViewById((int) tool[3]).performClick();
                }
                dialog.getView().findViewById(R.id.imgSave).performClick();
                // While a dialog saves, touches are blocked on it, not on the editor behind it.
                assertEquals(tool[0] + " keeps the editor touchable", 0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Saving hands back a new bitmap object, so the wait is on the reference changing;
                // after that the editor must have left the tool.
                Waits.until(() -> editor.photoEditor.getCurrentBitmap() != before);
                assertTrue(tool[0] + " saves", editor.photoEditor.getCurrentBitmap() != before);
                assertEquals(EditTool.NONE, editor.editMode);
            }
        }
    }

    /**
     * Selects the tool and polls until a fragment with the tag exists. The non-short-circuit |
     * makes pending transactions run on every poll, even on one where the lookup already succeeds.
     * Idling afterwards lets the dialog's view be created before callers reach into it.
     */
    private static androidx.fragment.app.Fragment openDialog(EditImageActivitys editor, EditTool tool, String tag) throws Exception {
        editor.onToolSelected(tool);
        androidx.fragment.app.FragmentManager fragments = editor.getSupportFragmentManager();
        Waits.until(() -> fragments.executePendingTransactions() | fragments.findFragmentByTag(tag) != null);
        ShadowLooper.idleMainLooper();
        return fragments.findFragmentByTag(tag);
    }

    @Test
    public void anInstaColourBackgroundTakesThePlaceOfTheBlurredOne() throws Exception {
        app.collage.editor.InstagramDialog insta = (app.collage.editor.InstagramDialog) openDialog(openEditor(), EditTool.INSTA, "InstaDialog");
        // Switches the dialog to its background tab; idling then lets the background list bind its
        // items.
        insta.getView().findViewById(R.id.background).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView backgrounds = insta.getView().findViewById(R.id.rv_background);
        // Position 0 is the blur background, and choosing it shows the blur view.
        backgrounds.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(android.view.View.VISIBLE, insta.blurView.getVisibility());
        // The first plain colour follows the blur and the sixteen other pictures.
        backgrounds.scrollToPosition(17);
        ShadowLooper.idleMainLooper();
        // Scrolling and idling bind position 17 so that its view holder exists to click; a plain
        // colour then hides the blur view.
        backgrounds.findViewHolderForAdapterPosition(17).itemView.performClick();
        assertEquals(android.view.View.GONE, insta.blurView.getVisibility());
    }

    @Test
    public void colourSplashBringsBackColourOnlyWhereItPaints() throws Exception {
        EditImageActivitys editor = openEditor();
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A solid red photo makes restored colour and grey easy to tell apart by channel.
        photo.eraseColor(android.graphics.Color.RED);
        editor.photoEditor.setImageSource(photo);
        androidx.fragment.app.Fragment splash = openDialog(editor, EditTool.COLOR_SPLASH, "ColorSplashDialog");
        android.view.View brush = splash.getView().findViewById(R.id.greyLayer);
        // Lays out the grey layer at 256 px, four times the 64 px photo, so that touches scale
        // down by a quarter.
        brush.layout(0, 0, 256, 256);
        drawLine(brush); // (2, 32) to (62, 32) on a view four times the photo's size

        splash.getView().findViewById(R.id.imgSave).performClick();
        Bitmap result = editor.photoEditor.getCurrentBitmap();
        // Scaled by a quarter, the line runs from (0.5, 8) to (15.5, 8) on the photo. Pixel (8, 8)
        // lies on it and must be red again, while (40, 56) lies off it and must be grey, with
        // equal red and green above zero.
        assertEquals(android.graphics.Color.RED, result.getPixel(8, 8));
        int grey = result.getPixel(40, 56);
        assertTrue(android.graphics.Color.red(grey) == android.graphics.Color.green(grey) && android.graphics.Color.red(grey) > 0);
    }

    @Test
    public void aBeautyDragPullsFromWhereItStartedToWhereItMoved() throws Exception {
        EditImageActivitys editor = openEditor();
        beauty.BeautyFragment beauty = (beauty.BeautyFragment) openDialog(editor, EditTool.BEAUTY, "BeautyDialog");
        float[] pull = new float[4];
        // Swaps in a deform wrapper that only records the endpoints handed to forwardDeform, so
        // the pull can be read without native rendering.
        beauty.deformWrapper = new org.wysaid.nativePort.CGEDeformFilterWrapper() {
            @Override
            public void forwardDeform(float startX, float startY, float endX, float endY, float width, float height, float radius, float intensity) {
                pull[0] = startX; pull[1] = startY; pull[2] = endX; pull[3] = endY;
            }
        };
        long t = android.os.SystemClock.uptimeMillis();
        beauty.photoEditorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 20, 0));
        beauty.photoEditorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 40, 20, 0));
        // A move from (10, 20) to (40, 20) must pull 30 right and 0 down. Only the differences are
        // checked, so any offset in the mapped coordinates does not matter.
        assertEquals(30f, pull[2] - pull[0], 1e-3f);
        assertEquals(0f, pull[3] - pull[1], 1e-3f);
    }

    @Test
    public void theFilterAdjustAndOverlayPanelsSetTheirPickAndStrengthCompareAndApplyIt() throws Exception {
        // A picked filter starts at full strength, a picked overlay at 70 percent, as their bars show.
        Object[][] panels = {{EditTool.FILTER, R.id.rvFilterView, R.id.imgSaveFilter, ImageFilters.FILTERS[1].config, R.id.filterIntensity, R.id.compareFilter, 1f},
                {EditTool.OVERLAY, R.id.rvOverlayView, R.id.imgSaveOverlay, ImageFilters.OVERLAYS[1].config, R.id.overlayIntensity, R.id.compareOverlay, 0.7f},
                {EditTool.ADJUST, 0, R.id.imgSaveAdjust, null, 0, R.id.compareAdjust}};
        // Columns: tool, list id, apply button, config expected after tapping item 1, intensity
        // bar, compare button, and starting intensity. ADJUST has no list, so its config is null
        // and it takes the else branch.
        for (Object[] panel : panels) {
            EditImageActivitys editor = openEditor();
            editor.onToolSelected((EditTool) panel[0]);
            // The renderer is captured up front so that its config can be checked after apply
            // clears it.
            org.wysaid.nativePort.CGEImageHandler renderer = editor.brushController.glSurfaceView.renderer;
            if (panel[3] != null) {
                RecyclerView list = editor.findViewById((int) panel[1]);
                Waits.until(() -> list.getAdapter() != null);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 300);
                // Child 1 is the second entry of the list, matching index 1 of the FILTERS or
                // OVERLAYS table the expected config comes from.
                list.getChildAt(1).performClick();
                assertEquals(panel[3], renderer.filterConfig);
                assertEquals((float) panel[6], renderer.filterIntensity, 1e-6f);
                ((android.widget.SeekBar) editor.findViewById((int) panel[4])).setProgress(40);
                // Progress 40 on the bar becomes intensity 0.4.
                assertEquals(0.4f, renderer.filterIntensity, 1e-6f);
            } else {
                // Brightness runs from -1 through 0 to 1 over the bar: three quarters is 0.5.
                editor.adjustLevelBar.setProgress(editor.adjustLevelBar.getMax() * 3 / 4);
                // Progress p of max m maps to 2p/m − 1, so three quarters gives 1.5 − 1 = 0.5; the
                // first adjust item holds that value.
                assertEquals(0.5f, editor.adjustAdapter.items.get(0).intensity, 1e-6f);
            }
            // Holding compare hides the filtered view to show the photo as it was.
            android.view.View glView = editor.brushController.glSurfaceView;
            long t = android.os.SystemClock.uptimeMillis();
            editor.findViewById((int) panel[5]).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            // A down event on compare sets the GL view's alpha to exactly 0, and the up event
            // restores exactly 1.
            assertEquals(0f, glView.getAlpha(), 0f);
            editor.findViewById((int) panel[5]).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(1f, glView.getAlpha(), 0f);

            Bitmap before = editor.photoEditor.getCurrentBitmap();
            editor.findViewById((int) panel[2]).performClick();
            Waits.until(() -> editor.photoEditor.getCurrentBitmap() != before);
            assertTrue(panel[0] + " applies", editor.photoEditor.getCurrentBitmap() != before);
            // Applying leaves the preview renderer's config as an empty string and the editor with
            // no tool.
            assertEquals("", renderer.filterConfig);
            assertEquals(EditTool.NONE, editor.editMode);
        }
    }

    /**
     * Opens the text tool and returns its dialog's view; the fragment comes in through a commit,
     * so pending transactions are run before the lookup.
     */
    private static android.view.View textDialog(EditImageActivitys editor) {
        editor.onToolSelected(EditTool.TEXT);
        editor.getSupportFragmentManager().executePendingTransactions();
        return editor.getSupportFragmentManager().findFragmentByTag("TextEditorDialogFragment").getView();
    }

    @Test
    public void aTextStickerCarriesItsSizeAndSwipedColourAndAnEmptyTextAddsNothing() throws Exception {
        EditImageActivitys editor = openEditor();
        android.view.View dialog = textDialog(editor);
        dialog.findViewById(R.id.applyText).performClick();
        // Applying with nothing typed adds no sticker.
        assertTrue(editor.photoEditor.getStickers().isEmpty());

        // A new text dialog is opened for the second attempt.
        dialog = textDialog(editor);
        ((android.widget.EditText) dialog.findViewById(R.id.textInput)).setText("Hi");
        ((android.widget.SeekBar) dialog.findViewById(R.id.textSize)).setProgress(60);
        // Idling lets the dialog lay out so that the colour pager has a size and its pages have
        // positions.
        ShadowLooper.idleMainLooper();
        ViewPager colors = dialog.findViewById(R.id.colorPicker);
        assertTrue(colors.isShown() && colors.getHeight() > 0);
        // Its second colour sits one step beside the first, so the row shows its swatches side by side.
        assertEquals(colors.getWidth() + colors.getPageMargin(),
                colors.getChildAt(1).getLeft() - colors.getChildAt(0).getLeft());
        // Less the touch slop, a drag of 2.3 items settles on the third colour.
        swipe(colors, -2.3f * (colors.getWidth() + colors.getPageMargin()));
        // The sticker must carry the typed text, size 60 from the bar, and the colour the swipe
        // settled on.
        dialog.findViewById(R.id.applyText).performClick();
        sticker.DrawSticker text = (sticker.DrawSticker) editor.photoEditor.getStickers().get(0);
        assertEquals("Hi", text.textStyle.text);
        assertEquals(60, text.textStyle.textSize);
        assertEquals(android.graphics.Color.parseColor("#F44336"), text.textStyle.textColor);
    }

    /** Drags a finger across the middle of the view by dx through its window, slowly enough not to fling. */
    private static void swipe(android.view.View view, float dx) {
        int[] at = new int[2];
        // Works in window coordinates and sends events to the root view, so the touch is routed
        // down to the pager the way a finger's would be.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis(), t = down;
        android.view.View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of dx/20 each, 16 ms apart, spread the drag over 320 ms.
        for (int step = 1; step <= 20; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t += 16, android.view.MotionEvent.ACTION_MOVE, x + dx * step / 20, y, 0));
        }
        // A last move 300 ms later at the same end point shows the finger at rest before release,
        // so the velocity at lift-off stays low.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t += 300, android.view.MotionEvent.ACTION_MOVE, x + dx, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        // Runs a second of looper time so that the pager's settling scroll finishes before the
        // colour is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void aTextStickersEditIconReopensItsTextAndApplyReplacesIt() throws Exception {
        EditImageActivitys editor = openEditor();
        android.view.View dialog = textDialog(editor);
        ((android.widget.EditText) dialog.findViewById(R.id.textInput)).setText("Hi");
        dialog.findViewById(R.id.applyText).performClick();
        ShadowLooper.idleMainLooper();
        sticker.StickerView stickers = editor.photoEditor;
        placeIcons(stickers);
        float[] corners = stickers.getStickers().get(0).getMappedCorners();
        // On a text sticker, the icon at the second corner reopens the text dialog, prefilled with
        // the sticker's text.
        drag(stickers, corners[2], corners[3], corners[2], corners[3]);
        editor.getSupportFragmentManager().executePendingTransactions();
        dialog = editor.getSupportFragmentManager().findFragmentByTag("TextEditorDialogFragment").getView();
        assertEquals("Hi", ((android.widget.EditText) dialog.findViewById(R.id.textInput)).getText().toString());
        ((android.widget.EditText) dialog.findViewById(R.id.textInput)).setText("Bye");
        dialog.findViewById(R.id.applyText).performClick();
        // Applying replaces the text in place: the list still has one sticker, now carrying the
        // new text.
        assertEquals(1, stickers.getStickers().size());
        assertEquals("Bye", ((sticker.DrawSticker) stickers.getStickers().get(0)).textStyle.text);
    }

    @Test
    public void aMosaicStrokeSurvivesUndoAndRedoAndSaveHandsBackAPhotoOfTheSameSize() throws Exception {
        EditImageActivitys editor = openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        MosaicEditFragment mosaic = (MosaicEditFragment) openDialog(editor, EditTool.MOSAIC, "SplashDialog");
        drawLine(mosaic.mosaicView);
        mosaic.getView().findViewById(R.id.undo).performClick();
        assertTrue(mosaic.mosaicView.drawnPaths.isEmpty());
        mosaic.getView().findViewById(R.id.redo).performClick();
        // Undo empties the mosaic's path stack, and redo restores the single stroke.
        assertEquals(1, mosaic.mosaicView.drawnPaths.size());
        mosaic.getView().findViewById(R.id.imgSave).performClick();
        // While saving, the mosaic dialog's own window refuses touches but the editor's window
        // does not.
        assertTrue((mosaic.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Waits.until(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertTrue(after != before);
        // The saved mosaic photo keeps the exact width and height of the photo it replaced.
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
        assertEquals(EditTool.NONE, editor.editMode);
    }

    /**
     * Lays the style list out 2000 px wide so the asked-for position is bound;
     * findViewHolderForAdapterPosition returns null for an unbound item.
     */
    private static android.view.View mosaicStyle(MosaicEditFragment mosaic, int position) {
        mosaic.mosaicRecycler.measure(0, 0);
        mosaic.mosaicRecycler.layout(0, 0, 2000, 200);
        return mosaic.mosaicRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachMosaicStyleSetsItsBrushAndBackground() throws Exception {
        EditImageActivitys editor = openEditor();
        Bitmap photo = Bitmap.createBitmap(120, 64, Bitmap.Config.ARGB_8888);
        // Red = 2x and green = 3y give nearly every pixel its own colour and stay in range: at
        // (119, 63) red is 238 and green 189.
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 64; y++) {
                photo.setPixel(x, y, android.graphics.Color.rgb(2 * x, 3 * y, 0));
            }
        }
        editor.photoEditor.setImageSource(photo);
        MosaicEditFragment mosaic = (MosaicEditFragment) openDialog(editor, EditTool.MOSAIC, "SplashDialog");
        MosaicAdapter styles = (MosaicAdapter) mosaic.mosaicRecycler.getAdapter();
        for (int i = 0; i < styles.getItemCount(); i++) {
            // The background is recorded before each tap so the test can see whether the style
            // replaced it.
            Bitmap background = mosaic.blurredBitmap;
            mosaicStyle(mosaic, i).performClick();
            drawLine(mosaic.mosaicView);
            android.graphics.Paint brush = mosaic.mosaicView.drawnPaths.peek().paint;
            MosaicAdapter.MosaicItem style = (MosaicAdapter.MosaicItem) styles.items.get(i);
            // Type 3 styles paint with a pattern. Filling a bitmap with a copy of the brush, made
            // solid and with no transfer mode, must reproduce the style's alternate drawable at
            // the centre pixel.
            if (style.type == 3) {
                Bitmap painted = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                new android.graphics.Canvas(painted).drawPaint(new android.graphics.Paint(brush) {{ setStyle(Style.FILL); setXfermode(null); }});
                Bitmap pattern = android.graphics.BitmapFactory.decodeResource(editor.getResources(), style.altDrawableRes);
                assertEquals("style " + i, pattern.getPixel(24, 24), painted.getPixel(24, 24));
            } else {
                // Every other style paints without a shader and must have built a new background
                // bitmap.
                assertTrue("style " + i, brush.getShader() == null && mosaic.blurredBitmap != background);
            }
        }
        // The pixel style fills each 50 px block, edge blocks too, with its top-left colour.
        mosaicStyle(mosaic, 1).performClick();
        // Pixel (99, 49) sits in the block spanning x 50–99 and y 0–49, whose top-left is (50, 0).
        // Pixel (119, 63) sits in the partial edge block that starts at (100, 50).
        assertEquals(photo.getPixel(50, 0), mosaic.blurredBitmap.getPixel(99, 49));
        assertEquals(photo.getPixel(100, 50), mosaic.blurredBitmap.getPixel(119, 63));
    }

    private static void drawLine(android.view.View canvas) {
        // A horizontal stroke from (2, 32) to (62, 32) in view coordinates, sized to fit the 64 px
        // photo.
        drag(canvas, 2, 32, 62, 32);
    }

    @Test
    public void theMagicBrushStampsThePickedImageAndTheBlurBrushPaintsTheBlurredPhoto() throws Exception {
        EditImageActivitys editor = openEditor();
        brush.DrawingView canvas = redLineDrawn(editor);
        editor.findViewById(R.id.brush_magic).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView magic = editor.findViewById(R.id.rvMagicBush);
        // Child 1 of the magic list is its second item, and the newest stroke must carry
        // magic_brush_2.
        magic.getChildAt(1).performClick();
        drawAcross(canvas);
        assertEquals(R.drawable.magic_brush_2, canvas.drawnPaths.peek().magicBrush.drawableRes);
        editor.findViewById(R.id.brush_blur).performClick();
        drawAcross(canvas);
        // The blur brush stroke carries no magic brush and paints through a shader.
        assertTrue(canvas.drawnPaths.peek().magicBrush == null && canvas.drawnPaths.peek().paint.getShader() != null);
    }

    @Test
    public void theEraserRemovesAStrokesPixels() throws Exception {
        EditImageActivitys editor = openEditor();
        brush.DrawingView canvas = redLineDrawn(editor);
        editor.findViewById(R.id.erase).performClick();
        // A 60 px eraser is wider than the 40 px red line, so erasing across it wipes the line and
        // applying leaves the pixels as they were.
        canvas.setBrushEraserSize(60);
        drawAcross(canvas);
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        editor.findViewById(R.id.imgSaveBrush).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.photoEditor.getCurrentBitmap().sameAs(before));
    }

    @Test
    public void theAdjustPreviewConfigUsesADotInAnyLocale() throws Exception {
        java.util.Locale saved = java.util.Locale.getDefault();
        // German number formatting uses a decimal comma. The config must still read with dots, so
        // no digit-comma-digit may appear. The finally block restores the default locale for later
        // tests.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            EditImageActivitys editor = openEditor();
            editor.onToolSelected(EditTool.ADJUST);
            String config = editor.brushController.glSurfaceView.renderer.filterConfig;
            assertTrue(config, config.startsWith("@adjust brightness ") && !config.matches(".*\\d,\\d.*"));
        } finally {
            java.util.Locale.setDefault(saved);
        }
    }

    /** Taps Brush in the tool list and draws a red line across the middle of the photo as laid out on screen. */
    private static brush.DrawingView redLineDrawn(EditImageActivitys editor) {
        RecyclerView tools = editor.findViewById(R.id.rvConstraintTools);
        // Position 0 of the tool list is the Brush tool; idling a second lets its panel open and
        // lay out before drawing.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        brush.DrawingView canvas = editor.brushController.drawingView;
        canvas.setBrushColor(android.graphics.Color.RED);
        canvas.setBrushSize(40);
        drawAcross(canvas);
        return canvas;
    }

    private static void drawAcross(android.view.View canvas) {
        // Fails early if the canvas is hidden or has no height, since a drag over an unlaid view
        // would draw nothing.
        assertTrue(canvas.isShown() && canvas.getHeight() > 0);
        // Draws along the vertical middle, from 10% to 90% of the width.
        drag(canvas, canvas.getWidth() * 0.1f, canvas.getHeight() / 2f, canvas.getWidth() * 0.9f, canvas.getHeight() / 2f);
    }
}
