package com.welnotra.code;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdlerActivityTest {

    @Test
    public void adler32OfText() {
        assertEquals("adler32 校验和:\n0x024D0127", Screen.start(AdlerActivity.class)
                .select(R.id.algorithm_spinner, "adler32").type(R.id.et_input, "abc")
                .click(R.id.btn_calculate_text).text(R.id.tv_result));
    }
}
