// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: its editor screen.
package iamutkarshtiwari.github.io.ananas.editimage;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Toast;

public class EditImageActivity extends AppCompatActivity {
    /** Whether the edited image has been saved. */
    public boolean T;
    public Bitmap mainBitmap;
    public Dialog o0;
    public Dialog progressDialog;
    public final Panel p0 = new Panel();

    /** Closes the editor after a save. */
    public void R() {
        finish();
    }

    /** Tells the user a message by its string id. */
    public void S(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    /** Shows a new main bitmap. */
    public void Q(Bitmap bitmap, boolean resetHistory) {
        mainBitmap = bitmap;
    }

    /** The editor's tool panel. */
    public static final class Panel {
        public final Switch w0 = new Switch();
    }

    /** Turns a panel state on or off. */
    public static final class Switch {
        public boolean on;

        public void i(boolean on) {
            this.on = on;
        }
    }
}
