/*
 * Robolectric checks of the text checksum that AdlerActivity shows, driven by the Screen chain and
 * the adler helper.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdlerActivityTest {

    @Test
    public void adler32OfText() {
        // For "abc": A = 1 + 97 + 98 + 99 = 295 = 0x127 and B = 98 + 196 + 295 = 589 = 0x24D, so
        // the result is B << 16 | A.
        assertEquals("adler32 校验和:\n0x024D0127", Screen.start(AdlerActivity.class)
                .select(R.id.algorithm_spinner, "adler32").type(R.id.et_input, "abc")
                .click(R.id.btn_calculate_text).text(R.id.tv_result));
    }

    @Test
    public void wideSumsKeepTheirOwnBits() {
        // The first sum passes 16 bits: 1 + 600 * 'z' = 73201 = 0x11DF1.
        String text = "z".repeat(600);
        // In all three results the low 32 bits are 0x00011DF1, the first sum; only the upper half
        // differs between the variants.
        assertEquals("adler17 校验和:\n0x0001A73700011DF1", adler("adler17", text));
        assertEquals("adler19 校验和:\n0x0007A6B900011DF1", adler("adler19", text));
        assertEquals("adler25 校验和:\n0x014FA69000011DF1", adler("adler25", text));
    }

    private static String adler(String algorithm, String text) {
        return Screen.start(AdlerActivity.class).select(R.id.algorithm_spinner, algorithm).type(R.id.et_input, text)
                .click(R.id.btn_calculate_text).text(R.id.tv_result);
    }
}
