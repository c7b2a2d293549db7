/*
 * A test content provider that serves one file under a fixed content Uri, the way a document
 * picker does on current Android. query returns only a display name, and the bytes come through an
 * input stream registered with the resolver. of must run before the Uri is used. It stores the
 * file in a static field that query reads, so only the last file served is visible. The insert,
 * update and delete methods change nothing.
 */
package com.welnotra.code;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

/**
 * A document provider as the system picker returns on current Android: a name and the content,
 * but no DATA column and so no file path.
 */
public class Documents extends ContentProvider {
    /**
     * Set by of and read by query; query needs it set, so it must not run before of.
     */
    private static File served;

    /** Serves the file and returns its content Uri. */
    static Uri of(File file) {
        served = file;
        // Registers the provider under the authority used in the Uri below, so the resolver sends
        // query calls here.
        Robolectric.setupContentProvider(Documents.class, "com.welnotra.code.test.documents");
        // The document id is fixed, so every file served gets the same Uri.
        Uri uri = Uri.parse("content://com.welnotra.code.test.documents/document/42");
        // The content is read through the resolver, as from a real provider.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw checked exceptions, so a missing file comes out as an
                // unchecked one.
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only DISPLAY_NAME is offered. The screens' output names, such as MD5_mixed.bin, come
        // from this name.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
        cursor.addRow(new Object[]{served.getName()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
