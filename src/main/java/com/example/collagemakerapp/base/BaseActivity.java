/*
 * Gives activities one hook for the outcome of permission request code 52: the system callback
 * reads the result and passes whether it was granted to onPermissionChecked, which subclasses
 * override.
 */
package com.example.collagemakerapp.base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted permission request delivers empty result arrays
        if (requestCode == 52 && grantResults.length > 0) {
            // Only the first entry counts, so in a multi-permission request the rest are ignored.
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            String permission = permissions[0];
            onPermissionChecked(granted);
        }
    }

    public void onPermissionChecked(boolean granted){

    }
}
