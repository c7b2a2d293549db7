/*
 * Copies a content document into getCacheDir under a sanitised display name, streaming it in 8 KB
 * chunks, and returns the copy's absolute path. The name comes from the provider's DISPLAY_NAME
 * column, then the URI's last path segment, then a fixed fallback.
 */
package com.welnotra.code;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked document whose provider gives no file path is copied into the app's cache folder, so
 * that the screens can read it by path and write their result beside the copy.
 */
final class PickedFiles {

    /**
     * Private so the static helper is never instantiated.
     */
    private PickedFiles() {
    }

    /** Returns the path of the copy, or null when the document cannot be read. */
    static String copyToCache(Context context, Uri uri) {
        String name = null;
        // A failed name query is only logged; the URI's last segment is tried next.
        try (Cursor cursor = context.getContentResolver().query(
                uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (idx >= 0) name = cursor.getString(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) name = uri.getLastPathSegment();
        // Only the last part of the name is kept, so the copy stays inside the cache folder.
        name = name == null ? "" : new File(name).getName();
        // Blank, "." and ".." would name the cache folder or its parent, so they are replaced.
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) name = "picked_file";

        // Documents with the same name share one copy, the later pick overwriting the earlier.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Returned only after the whole stream has been copied.
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
