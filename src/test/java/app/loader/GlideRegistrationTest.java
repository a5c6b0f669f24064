/*
 * Starts the app under Robolectric and checks that Glide's registry puts the app's
 * MediaStoreImageLoader first for a media-store image URI, and that this loader accepts the load.
 */
package app.loader;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's own loaders serve media-store loads once the app has started. */
@RunWith(RobolectricTestRunner.class)
public class GlideRegistrationTest {

    @Test
    public void aMediaStorePhotoLoadsThroughTheAppsLoaderFirst() {
        Context app = RuntimeEnvironment.getApplication();
        // A content URI in the external images table of the media store.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        List<ModelLoader<Uri, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(photo);
        assertTrue(loaders.get(0) instanceof MediaStoreImageLoader);
        // Non-null load data at 96 by 96 means the loader takes this URI rather than passing it
        // on.
        assertTrue(loaders.get(0).buildLoadData(photo, 96, 96, new com.bumptech.glide.load.Options()) != null);
    }
}
