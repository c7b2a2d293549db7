/*
 * Robolectric checks of AboutActivity: the title text, the contributor list in the about dialog,
 * and the page the algorithm dialog loads from the app's assets. Dialogs are found through
 * ShadowDialog.getLatestDialog, so each check reads the dialog opened by the click just before it.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameWithInstalledVersion() {
        assertEquals("编码工具箱 v1.0", Screen.start(AboutActivity.class).text(R.id.iv_title));
    }

    @Test
    public void aboutDialogListsTheEngines() {
        Screen.start(AboutActivity.class).click(R.id.tv_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout container = dialog.findViewById(R.id.contributors_container);
        // Three contributor rows are expected, each with a contributor_text view; only the first
        // row's text is checked.
        assertEquals(3, container.getChildCount());
        TextView first = container.getChildAt(0).findViewById(R.id.contributor_text);
        assertEquals("Capstone 反汇编引擎", first.getText().toString());
    }

    @Test
    public void algorithmDialogLoadsTheShippedPage() throws Exception {
        Screen<AboutActivity> screen = Screen.start(AboutActivity.class).click(R.id.tv_algorithm);
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/algorithms.html", shadowOf(webView).getLastLoadedUrl());
        // Besides the loaded address, the asset itself is opened to check that the page shipped
        // with the app mentions CRC-32C.
        try (InputStream page = screen.activity.getAssets().open("algorithms.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("CRC-32C"));
        }
    }
}
