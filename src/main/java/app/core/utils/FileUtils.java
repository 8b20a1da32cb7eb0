/*
 * Turns an image Uri into a path: file Uris return their own path, content Uris are queried for
 * the media data column, and every other outcome returns the NO_FILE_PATH marker, which callers
 * compare against to decide on copying the content.
 */
package app.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a picked or cropped image's Uri to a file path on this device.
 */
public final class FileUtils {

    /** Returned when the Uri has no readable file path; the caller then copies the content. */
    public static final String NO_FILE_PATH = "msf";

    private FileUtils() {
    }

    /**
     * A file Uri gives its path; a content Uri gives the path its provider lists in the media
     * data column, if any. Anything else gives NO_FILE_PATH.
     */
    public static String getPath(Context context, Uri uri) {
        // The null check sends a file Uri without a path on to the marker instead of returning
        // null.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A missing column gives index -1 and a null cell has no path; both fall
                    // through to the marker.
                    if (index >= 0 && !cursor.isNull(index)) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // a provider that refuses the data column has no file path to give
            }
        }
        return NO_FILE_PATH;
    }
}
