/*
 * Receives media-scan completion callbacks and ignores them, discarding the scanned path and its
 * URI.
 */
package com.example.collagemakerapp.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }
}
