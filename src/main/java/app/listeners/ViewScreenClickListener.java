/*
 * Dispatches one click by kind. Kind 0 resets the editor's brush panel, kind 1 shares the view
 * screen's current item through a chooser, and any other value sends a back press to
 * EditImageActivity. Each branch casts host, so host must match the kind.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.ViewScreen;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

// Click handler for the editor's action button, sharing the shown item from
// the view screen, and going back from EditImageActivity; kind selects the action.
public final class ViewScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public ViewScreenClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditImageActivitys editor = (EditImageActivitys) host;
                editor.resetBrushPanel();
                break;
            case 1:
                ViewScreen viewScreen = (ViewScreen) host;
                try {
                    // The list holds only the current URI, yet ACTION_SEND_MULTIPLE is used, so
                    // receivers get a stream list with one item.
                    ArrayList uris = new ArrayList();
                    uris.add(viewScreen.uriList.get(viewScreen.getViewPager().getCurrentItem()));
                    Uri uri = viewScreen.uriList.get(viewScreen.getViewPager().getCurrentItem());
                    String mimeType = viewScreen.getMimeType(viewScreen, uri);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    // This lets the receiving app read the streamed URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String lowerCase = mimeType.toLowerCase();
                    if (lowerCase.startsWith("image")) {
                        intent.setType("image/*");
                    } else {
                        intent.setType("video/*");
                    }
                    viewScreen.startActivity(Intent.createChooser(intent, viewScreen.getResources().getString(R.string.share_chooser)));
                    // The break inside try ends the case, and an exception ends at the catch's
                    // break instead, so neither path falls through to the default branch.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                EditImageActivity editImageActivity = (EditImageActivity) host;
                editImageActivity.onBackPressed();
                break;
        }
    }
}
