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
    /**
     * kind 0 needs an EditImageActivitys host, and any other value a ViewScreen.
     */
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
                EditImageActivitys host0 = (EditImageActivitys) host;
                host0.brushSizeBar.setVisibility(View.VISIBLE);
                host0.colorBrushList.setVisibility(View.VISIBLE);
                ColorBrushAdapter colorAdapter = (ColorBrushAdapter) host0.colorBrushList.getAdapter();
                // If the list has no ColorBrushAdapter, the selection reset and the refresh are
                // skipped, but the scroll still runs.
                if (colorAdapter != null) {
                    // The index is set before the refresh, so it sees the first colour selected.
                    colorAdapter.selectedIndex = 0;
                }
                host0.colorBrushList.scrollToPosition(0);
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
                // The brush size bar and colour list are made visible (0), while the erase size
                // bar and magic list are removed (8).
                host0.eraseSizeBar.setVisibility(View.GONE);
                host0.magicBrushList.setVisibility(View.GONE);
                host0.eraseButton.setImageResource(R.drawable.erase);
                // Background 0 clears it. The two other buttons get the unselected colour, and
                // brushBlurButton gets the bottom border and pink as the chosen one.
                host0.brushMagicButton.setBackgroundResource(0);
                host0.brushMagicButton.setTextColor(ContextCompat.getColor(host0, R.color.unselected_color));
                host0.drawButton.setBackgroundResource(0);
                host0.drawButton.setTextColor(ContextCompat.getColor(host0, R.color.unselected_color));
                host0.brushBlurButton.setBackground(ContextCompat.getDrawable(host0, R.drawable.border_bottom));
                host0.brushBlurButton.setTextColor(ContextCompat.getColor(host0, R.color.pink));
                host0.brushController.setBrushType(2);
                host0.brushController.setBrushDrawingMode(true);
                // Every switch resets the size to 20, discarding any earlier choice.
                host0.brushSizeBar.setProgress(20);
                break;
            default:
                ViewScreen host1 = (ViewScreen) host;
                Intent intent = new Intent(host1, SetAsScreen.class);
                // The pager's current index must be valid in uriList, or get throws
                // IndexOutOfBoundsException.
                intent.putExtra("uri", host1.uriList.get(host1.getViewPager().getCurrentItem()).toString());
                host1.startActivity(intent);
                break;
        }
    }
}
