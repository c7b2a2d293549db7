package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESActivityTest {

    private static Screen<AESActivity> encrypt(String mode, String text) {
        return Screen.start(AESActivity.class).select(R.id.spinner_key_size, "256").select(R.id.spinner_mode, mode)
                .click(R.id.btn_gen_key).click(R.id.btn_gen_iv).type(R.id.et_aad, "header")
                .type(R.id.et_input, text).click(R.id.btn_encrypt);
    }

    @Test
    public void encryptsAndDecryptsBack() {
        Screen<AESActivity> screen = encrypt("CBC", "明文 text");
        String cipherText = screen.text(R.id.tv_result);
        assertEquals("明文 text", screen.type(R.id.et_input, cipherText).click(R.id.btn_decrypt).text(R.id.tv_result));
    }

    @Test
    public void gcmChecksTheAad() {
        Screen<AESActivity> screen = encrypt("GCM", "明文 text");
        String cipherText = screen.text(R.id.tv_result);
        assertEquals("明文 text", screen.type(R.id.et_input, cipherText).click(R.id.btn_decrypt).text(R.id.tv_result));
        screen.type(R.id.et_aad, "other").type(R.id.et_input, cipherText).click(R.id.btn_decrypt);
        assertTrue(screen.text(R.id.tv_result).startsWith("错误："));
    }
}
