/*
 * Implements a media scanner connection client whose connect and scan-completed callbacks both do
 * nothing, so scan results are dropped.
 */
package com.example.collagemakerapp.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }
}
