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
                EditImageActivitys host0 = (EditImageActivitys) host;
                host0.addStickerButton.setVisibility(View.GONE);
                host0.slideUp(host0.stickerListWrapper);
                break;
            default:
                ViewScreen host2 = (ViewScreen) host;
                Intent intent = new Intent(host2, ImageInfo.class);
                intent.putExtra("uri", host2.uriList.get(host2.getViewPager().getCurrentItem()).toString());
                intent.putExtra("preview", host2.getIntent().getStringExtra("preview"));
                host2.startActivity(intent);
                break;
        }
    }
}
