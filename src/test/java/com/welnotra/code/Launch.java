/*
 * A manual entry point, not a regular test. It starts the activity named by the screen system
 * property (MainActivity if unset) under Robolectric. It then prints the title and, walking
 * depth-first from the window's decor view, the id and text of every visible TextView.
 */
package com.welnotra.code;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one screen under Robolectric, the app's host, and prints what it shows. Kept out of the
 * plain test run; see README.md: mvn test -Dtest=Launch -Dscreen=RadixActivity
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // The name is relative to com.welnotra.code. An unknown name fails in Class.forName, and a
        // class that is not an activity fails in asSubclass.
        String name = System.getProperty("screen", "MainActivity");
        Class<? extends Activity> screen =
                Class.forName("com.welnotra.code." + name).asSubclass(Activity.class);
        System.out.println("Starting " + name);
        // setup() runs create, start and resume, so the layout exists before printing.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        System.out.println(activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here also skips the whole subtree, so children of a hidden view are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are skipped, since getResourceEntryName needs a real resource id.
        // Buttons are printed too, because they are TextViews.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            String id = view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
