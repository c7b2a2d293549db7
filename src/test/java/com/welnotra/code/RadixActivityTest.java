/*
 * Checks that RadixActivity converts one number into bases 2, 8, 12, 16 and 60, and that it
 * rejects input beyond the long range. The first test works the views directly; the second uses
 * Screen to choose an input base.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadixActivityTest {

    @Test
    public void convertsDecimalToEveryBase() {
        // No base is selected, so 255 is read in the screen's default base, decimal in this test.
        RadixActivity activity = Robolectric.buildActivity(RadixActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputNumber)).setText("255");
        activity.findViewById(R.id.convertButton).performClick();
        assertEquals("2进制: 11111111", text(activity, R.id.resultBinary));
        assertEquals("8进制: 377", text(activity, R.id.resultOctal));
        // 255 = 1·144 + 9·12 + 3, so base 12 gives 193.
        assertEquals("12进制: 193", text(activity, R.id.resultDuodecimal));
        assertEquals("16进制: FF", text(activity, R.id.resultHexadecimal));
        // 255 = 4·60 + 15, and digit 15 is shown as F, so base 60 gives 4F.
        assertEquals("60进制: 4F", text(activity, R.id.resultSexagesimal));
    }

    @Test
    public void rejectsNumbersPastTheLongRange() {
        // Hex 1 followed by sixteen zeros is 16^16 = 2^64, which is above Long.MAX_VALUE (2^63 −
        // 1), so parsing fails.
        Screen<RadixActivity> screen = Screen.start(RadixActivity.class).select(R.id.inputBaseSpinner, "16")
                .type(R.id.inputNumber, "10000000000000000").click(R.id.convertButton);
        assertTrue(Screen.toast(), Screen.toast().startsWith("输入格式错误"));
        // After the error each result line keeps its base label with an empty value.
        assertEquals("16进制: ", screen.text(R.id.resultHexadecimal));
    }

    private static String text(RadixActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
