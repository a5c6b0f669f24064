/*
 * Shows details of one image given as a "uri" string extra: its file name and path, its size in
 * kilobytes and its pixel width and height. onCreate decodes the bitmap for the resolution and
 * reads the byte length through an asset file descriptor. It resolves a file path with getPath
 * unless the "preview" extra is "yes", and falls back to the Uri's own path. Any failure in
 * onCreate is rethrown unchanged through sneakyThrow, so checked I/O exceptions escape without a
 * throws clause.
 */
package com.example.collagemakerapp.activities;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.ads.AdManager;

import app.listeners.ImageInfoCloseClickListener;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ImageInfo extends AppCompatActivity {

    public ImageView backButton;
    public TextView nameView;
    public TextView sizeView;
    public TextView resolutionView;
    public TextView pathView;
    public String imagePath;
    public Uri uri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_image_info);

            backButton = findViewById(R.id.back_btn);
            nameView = findViewById(R.id.name);
            sizeView = findViewById(R.id.size);
            resolutionView = findViewById(R.id.resoulation);
            pathView = findViewById(R.id.path);

            // A missing extra becomes the string "null" through String.valueOf, so Uri.parse never
            // gets null and the failure shows only later, when the Uri is opened.
            uri = Uri.parse(String.valueOf(getIntent().getStringExtra("uri")));
            // The whole bitmap is decoded here only to read its width and height for the
            // resolution field.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getImageUri());
            String preview = getIntent().getStringExtra("preview");
            boolean isPreview = (preview == null ? false : preview.equals("yes"));
            // When preview is "yes", or getPath finds no file for the Uri, the Uri path is used as
            // is.
            imagePath = (isPreview ? null : getPath(this, getImageUri()));
            if (imagePath == null) {
                imagePath = String.valueOf(getImageUri().getPath());
            }
            backButton.setOnClickListener(new ImageInfoCloseClickListener(this));
            AssetFileDescriptor fileDescriptor = getApplicationContext().getContentResolver()
                    .openAssetFileDescriptor(getImageUri(), "r");
            long fileSize = fileDescriptor.getLength();
            fileDescriptor.close();
            // File only splits the path into absolute path and name; the file need not exist.
            File file = new File(imagePath);
            pathView.setText(String.valueOf(file.getAbsolutePath()));
            nameView.setText(String.valueOf(file.getName()));
            // Integer division truncates: 2047 bytes shows "1 KB", anything under 1024 bytes shows
            // "0 KB", and an unknown length of -1 also gives "0 KB".
            sizeView.setText(String.valueOf(fileSize / 1024) + " KB");
            resolutionView.setText(String.valueOf(bitmap.getWidth()) + "x" + String.valueOf(bitmap.getHeight()));

            AdManager.getInstance(this);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached at run time; it only tells
            // the compiler the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Resolves a document, media, download or file Uri to a file system path; null when it cannot be found.
    private static String getPath(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        // Only document Uris are rewritten here; other Uris go straight to the scheme checks
        // below.
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // A document id such as "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg"; another volume's, such as "1A2B-3C4D:DCIM/a.jpg",
                // lies under /storage/1A2B-3C4D. An id without ':' throws.
                return ("primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory()
                        : new File("/storage", split[0])) + "/" + split[1];
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(documentId));
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:42" picks the images table and queries it with _id=42. An
                // unknown type keeps the document Uri but still applies that selection.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selectionArgs = new String[]{split[1]};
                selection = "_id=?";
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            // The cursor closes on exit. A null cursor, a missing _data column or any query
            // failure is caught and yields null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** The picture's Uri, which onCreate sets. */
    public final Uri getImageUri() {
        return this.uri;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, and T is inferred as RuntimeException at the call
        // site, so the original throwable propagates as is.
        throw (T) throwable;
    }

}
