/*
 * Dialog button listener that opens the system details settings page for this app, using a package
 * URI built from the activity's package name and request code 0, then dismisses the dialog.
 */
package app.listeners;

import android.provider.Settings;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.collagemakerapp.activities.PermissionsActivity;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionSettingsClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)), 0);
        di.dismiss();
    }
}
