/*
 * Callback through which KeyboardPopup reports the measured soft keyboard height.
 */
package app.saver;

public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
