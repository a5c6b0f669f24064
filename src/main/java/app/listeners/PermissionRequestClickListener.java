/*
 * Click listener on the PermissionsActivity that goes ahead when the needed permissions are
 * already held and otherwise asks for them. With all of them granted it shows an interstitial
 * through admobAds with a MultiCallback, whose onReady opens HomeScreen and finishes the activity;
 * otherwise it requests the set for the running API level.
 */
package app.listeners;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.os.Build;
import android.view.View;

import com.example.collagemakerapp.activities.PermissionsActivity;


public final class PermissionRequestClickListener implements View.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRequestClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // On API 33 and up, both media permissions are needed; below 33, read and write storage
        // plus CAMERA.
        boolean all = Build.VERSION.SDK_INT >= 33 ? (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) : (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED);
        if (all) {
            activity.admobAds.showInterstitial(true, new MultiCallback(activity));
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and up the request also lists CAMERA and POST_NOTIFICATIONS, beyond the
            // two media permissions the check reads, under request code 199.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, 199);
        } else {
            // Below API 33 the request lists the same three permissions as the check and uses
            // request code 99, so the result can be told apart by its code.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 99);
        }
    }
}
