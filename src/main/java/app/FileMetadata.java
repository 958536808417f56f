/*
 * Builds a JSON description of a content URI: the MIME type comes from the resolver, and the name
 * and size come from the query's first row. When no row comes back, only the last path segment is
 * stored, as the name.
 */
package app;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileMetadata {
    /**
     * The name, size and type of a picked file, as sent with it.
     */
    public static JSONObject fromUri(Activity activity, Uri uri) throws JSONException {
        JSONObject metadata = new JSONObject();
        // A null type makes put drop the key, so type may be absent from the result.
        metadata.put("type", activity.getContentResolver().getType(uri));
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                metadata.put("name", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                metadata.put("size", cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            } else {
                metadata.put("name", uri.getLastPathSegment());
            }
        }
        return metadata;
    }
}
