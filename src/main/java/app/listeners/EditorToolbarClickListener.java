/*
 * Handles one of two clicks chosen by kind. Kind 0 hides the editor's add-sticker button and
 * slides up the sticker list wrapper. Any other value opens ImageInfo for the view screen's
 * current page. The host's runtime type must match the branch's cast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.ImageInfo;
import com.example.collagemakerapp.activities.ViewScreen;

// Click handler that opens the editor's sticker list or the image info screen;
// kind selects the action.
public final class EditorToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public EditorToolbarClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditImageActivitys editor = (EditImageActivitys) host;
                editor.addStickerButton.setVisibility(View.GONE);
                editor.slideUp(editor.stickerListWrapper);
                break;
            default:
                ViewScreen viewScreen = (ViewScreen) host;
                Intent intent = new Intent(viewScreen, ImageInfo.class);
                // The extra is the string form of the URI at the pager's current index, so the
                // index must lie within uriList; for example, page 2 of a three-item list sends
                // the third URI.
                intent.putExtra("uri", viewScreen.uriList.get(viewScreen.getViewPager().getCurrentItem()).toString());
                // The preview extra is passed on from the view screen's own launch intent; if that
                // extra is absent, null is put.
                intent.putExtra("preview", viewScreen.getIntent().getStringExtra("preview"));
                viewScreen.startActivity(intent);
                break;
        }
    }
}
