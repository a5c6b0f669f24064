/*
 * Handles two clicks selected by kind. Kind 0 switches the editor to brush type 2: it shows the
 * size bar and the colour list and resets the colour selection to the first entry. It also hides
 * the erase size bar and the magic list, and marks the blur button as selected while greying the
 * magic and draw buttons. Finally it turns drawing on and sets the size to 20. Any other kind
 * opens SetAsScreen with the view screen's current URI.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import palette.ColorBrushAdapter;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.SetAsScreen;
import com.example.collagemakerapp.activities.ViewScreen;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

// Click handler that switches the editor's brush mode or opens the set-as
// screen; kind selects the action.
public final class EraseModeClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public EraseModeClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditImageActivitys editor = (EditImageActivitys) host;
                editor.brushSizeBar.setVisibility(View.VISIBLE);
                editor.colorBrushList.setVisibility(View.VISIBLE);
                // The cast yields null when the list has no adapter, but an adapter of another
                // type throws ClassCastException here.
                ColorBrushAdapter colorAdapter = (ColorBrushAdapter) editor.colorBrushList.getAdapter();
                // If the list has no ColorBrushAdapter, the selection reset and the refresh are
                // skipped, but the scroll still runs.
                if (colorAdapter != null) {
                    // The index is set before the refresh, so it sees the first colour selected.
                    colorAdapter.selectedIndex = 0;
                }
                editor.colorBrushList.scrollToPosition(0);
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
                editor.eraseSizeBar.setVisibility(View.GONE);
                editor.magicBrushList.setVisibility(View.GONE);
                editor.eraseButton.setImageResource(R.drawable.erase);
                // Resource id 0 clears the background, so the unselected buttons lose the bottom
                // border that the blur button gets below.
                editor.brushMagicButton.setBackgroundResource(0);
                editor.brushMagicButton.setTextColor(ContextCompat.getColor(editor, R.color.unselected_color));
                editor.drawButton.setBackgroundResource(0);
                editor.drawButton.setTextColor(ContextCompat.getColor(editor, R.color.unselected_color));
                editor.brushBlurButton.setBackground(ContextCompat.getDrawable(editor, R.drawable.border_bottom));
                editor.brushBlurButton.setTextColor(ContextCompat.getColor(editor, R.color.pink));
                editor.brushController.setBrushType(2);
                editor.brushController.setBrushDrawingMode(true);
                // The size bar is set to 20 each time this mode is chosen, whatever it showed
                // before.
                editor.brushSizeBar.setProgress(20);
                break;
            default:
                ViewScreen viewScreen = (ViewScreen) host;
                Intent intent = new Intent(viewScreen, SetAsScreen.class);
                // The pager's current index picks the URI, so an empty uriList makes get throw.
                intent.putExtra("uri", viewScreen.uriList.get(viewScreen.getViewPager().getCurrentItem()).toString());
                viewScreen.startActivity(intent);
                break;
        }
    }
}
