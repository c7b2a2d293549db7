package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DESActivityTest {

    private static void roundTrip(String algorithm) {
        Screen<DESActivity> screen = Screen.start(DESActivity.class)
                .select(R.id.spinner_algorithm, algorithm).select(R.id.spinner_mode, "CBC")
                .click(R.id.btn_gen_key).click(R.id.btn_gen_iv)
                .type(R.id.et_input, "秘密 message").click(R.id.btn_encrypt);
        String cipherText = screen.text(R.id.tv_result);
        assertNotEquals("秘密 message", cipherText);
        screen.type(R.id.et_input, cipherText).click(R.id.btn_decrypt);
        assertEquals(algorithm, "秘密 message", screen.text(R.id.tv_result));
    }

    @Test
    public void desAndTripleDesEncryptAndDecryptBack() {
        roundTrip("DES");
        roundTrip("3DES");
    }
}
