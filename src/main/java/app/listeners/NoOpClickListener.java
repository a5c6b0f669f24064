/*
 * Click listener that ignores every click; it holds no state, so the one shared instance can be
 * reused anywhere.
 */
package app.listeners;

import android.view.View;


public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
