// Stand-in for the photo-editor library's editor screen, which no registry here serves.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.app.Activity;
import android.widget.Toast;

public class EditImageActivity extends Activity {
    public static int t0;
    /** Whether the edited image has been saved. */
    public boolean T;

    /** Closes the editor after a save. */
    public void R() {
        finish();
    }

    /** Tells the user a message by its string id. */
    public void S(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
