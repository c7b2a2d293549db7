/*
 * A fluent driver around one Robolectric activity. An action that can post work idles the main
 * looper afterwards, so listeners and result handlers have run before the next call reads a view.
 * start fully sets up the activity. pick clicks a button, takes the intent that click started for
 * a result, and sends back a RESULT_OK answer carrying the given Uri.
 */
package com.welnotra.code;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Drives one screen as a user does: types, picks spinner items and files, clicks, reads. */
final class Screen<T extends Activity> {
    /**
     * Open to tests that need views or the cache dir directly.
     */
    final T activity;

    private Screen(T activity) {
        this.activity = activity;
    }

    static <T extends Activity> Screen<T> start(Class<T> type) {
        return new Screen<>(Robolectric.buildActivity(type).setup().get());
    }

    /**
     * Sets the text directly, with no key events and no looper idle.
     */
    Screen<T> type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        return this;
    }

    /**
     * Compares whole item strings through toString; the first match wins.
     */
    Screen<T> select(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                // Idling lets the selection listener run before the next step, for example one
                // that refills another spinner.
                shadowOf(Looper.getMainLooper()).idle();
                return this;
            }
        }
        // An unknown label fails the test as an AssertionError, naming the item.
        throw new AssertionError("no item " + item);
    }

    Screen<T> click(int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post work to the main looper, so it is run before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Clicks the picker button and returns the file as the picker's result. */
    Screen<T> pick(int buttonId, File file) {
        // A file Uri carries a real path, unlike a Documents Uri, so the screens can write their
        // output beside the file.
        return pick(buttonId, Uri.fromFile(file));
    }

    /** Clicks the picker button and returns the Uri as the picker's result. */
    Screen<T> pick(int buttonId, Uri uri) {
        click(buttonId);
        ShadowActivity shadow = shadowOf(activity);
        // Throws a NullPointerException if the click started no activity for a result.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The request intent is passed back, so the result goes to the request code the activity
        // used.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast of the test, or null if none was shown, so a toast shown by an
     * earlier action can be read.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
