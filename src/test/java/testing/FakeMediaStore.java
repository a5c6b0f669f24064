/*
 * Serves MediaStore.AUTHORITY in tests from a static list of files. install resets both behaviour
 * flags, replaces the list and registers the provider, so it must run before the code under test
 * queries the store; a test may set othersPhotos or hidesPaths afterwards. query, openFile and
 * delete all select photos through named, which matches the numeric last segment of a Uri against
 * id. id is derived from the file's path, so uri and the cursor's _ID column agree.
 */
package testing;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** A media store holding the given photo files: it answers the columns a query asks for, opens and deletes them. */
public final class FakeMediaStore extends ContentProvider {
    /**
     * Static so that the provider instance Robolectric creates and the static helpers see the same
     * files, kept in install's order.
     */
    private static final List<File> photos = new ArrayList<>();
    /** Whether the photos belong to another app, so that deleting them needs the user's consent. */
    public static boolean othersPhotos;
    /** Whether the store keeps the photos' file paths to itself, leaving the _data column out. */
    public static boolean hidesPaths;

    public static void install(File... files) {
        othersPhotos = false;
        hidesPaths = false;
        photos.clear();
        // List.of throws NullPointerException on a null element, so every file passed in must be
        // non-null.
        photos.addAll(List.of(files));
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The id the store gives a photo, and its content Uri. */
    public static long id(File photo) {
        // The path's String hash, masked to 32 unsigned bits, is never negative, so it passes the
        // digits test in named; a hash of -1, for example, becomes 4294967295. Paths with equal
        // hashes share an id.
        return photo.getPath().hashCode() & 0xffffffffL;
    }

    public static Uri uri(File photo) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(photo));
    }

    /** The photos a Uri names: the one of its id, or all of them. */
    private static List<File> named(Uri uri) {
        List<File> named = new ArrayList<>();
        for (File photo : photos) {
            // A last segment that is not all digits, as on the images collection Uri, names every
            // photo; a numeric one names only the photos with that id.
            if (!uri.getLastPathSegment().matches("\\d+") || Long.parseLong(uri.getLastPathSegment()) == id(photo)) {
                named.add(photo);
            }
        }
        return named;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection stands for the three columns _ID, _data and display name.
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        }
        if (hidesPaths) {
            // With hidesPaths on, _data is dropped even when asked for, so the cursor has no such
            // column.
            projection = java.util.Arrays.stream(projection).filter(c -> !c.equals(MediaStore.MediaColumns.DATA)).toArray(String[]::new);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File photo : named(uri)) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id(photo); break;
                    case MediaStore.MediaColumns.DATA: row[i] = photo.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = photo.getName(); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = photo.getParentFile().getName(); break;
                    // Any column not named above gets the file's last-modified time in whole
                    // seconds; 5000 ms, for example, becomes 5.
                    default: row[i] = photo.lastModified() / 1000; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the first named photo read-only whatever mode was asked for; a Uri that names no
        // photo makes get(0) throw IndexOutOfBoundsException.
        return ParcelFileDescriptor.open(named(uri).get(0), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** The consent request: a PendingIntent that asks the user. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // The wrapped Intent's action is the method name; arg and extras are not read.
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // With othersPhotos set, every delete fails before any file is touched.
        if (othersPhotos) {
            throw new SecurityException("not this app's photo");
        }
        List<File> named = named(uri);
        for (File photo : named) {
            // The result of File.delete is not checked: the named photos still leave the list, and
            // the count returned is how many were named.
            photo.delete();
        }
        photos.removeAll(named);
        return named.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
