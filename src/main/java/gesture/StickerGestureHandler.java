/*
 * Handles touch gestures for a StickerView by acting on the sticker it is currently handling.
 * onMove rebuilds that sticker's matrix from the view's saved matrix. It scales around the view's
 * midpoint by the ratio of the current finger distance to the initial distance, and rotates by the
 * change in angle where that is allowed. onTap forwards the tap to the view's operation listener,
 * and onUp does nothing.
 */
package gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import sticker.DrawSticker;
import sticker.ImageSticker;
import sticker.Sticker;
import sticker.StickerView;

public final class StickerGestureHandler implements StickerGestureListener {

	@Override
	public final void onMove(StickerView view, MotionEvent event) {
		Sticker currentSticker = view.handlingSticker;
		if (currentSticker == null) {
			return;
		}
		// Image stickers of type 10 or 11 are not scaled by this gesture
		if (currentSticker instanceof ImageSticker
				&& (((ImageSticker) currentSticker).type == 10
						|| ((ImageSticker) currentSticker).type == 11)) {
			return;
		}
		PointF midPoint = view.midPoint;
		// Draw stickers reuse the initial distance, so their scale ratio is 1 and this gesture
		// never resizes them.
		float newDistance = currentSticker instanceof DrawSticker ?
				view.initialDistance :
				view.getDistance(midPoint.x, midPoint.y,
						event.getX(), event.getY());
		float newAngle = view.getAngle(view.midPoint.x, view.midPoint.y,
				event.getX(), event.getY());

		// Starting from savedMatrix on each move makes the transform relative to the start of the
		// gesture, not cumulative across events.
		view.tempMatrix.set(view.savedMatrix);

		Matrix matrix = view.tempMatrix;
		// For example, fingers moving from 100 to 150 pixels apart scale the sticker by 1.5.
		matrix.postScale(newDistance / view.initialDistance,
				newDistance / view.initialDistance, view.midPoint.x,
				view.midPoint.y);
		// Image stickers are only scaled, never rotated
		if (!(currentSticker instanceof ImageSticker)) {
			view.tempMatrix.postRotate(newAngle - view.startAngle, view.midPoint.x,
					view.midPoint.y);
		}
		view.handlingSticker.setMatrix(view.tempMatrix);

	}

	@Override
	public final void onTap(StickerView view, MotionEvent event) {
		if (view.getOnStickerOperationListener() != null) {
			StickerView.OnStickerOperationListener listener = view.getOnStickerOperationListener();
			view.getCurrentSticker();
			listener.onStickerTapped();
		}
	}

	@Override
	public final void onUp(StickerView view, MotionEvent event) {
	}

}
