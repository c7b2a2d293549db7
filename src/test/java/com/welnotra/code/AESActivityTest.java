/*
 * Robolectric tests that drive AESActivity through the Screen helper and check round trips: typed
 * text in CBC and GCM modes, a changed AAD under GCM, and a binary file picked through Documents.
 * Each encrypted result is read from tv_result and fed back into decryption on the same screen, so
 * the key and IV generated before encryption are used again.
 */
package com.welnotra.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AESActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared setup: a 256-bit key size, the given mode, a newly generated key and IV, AAD
     * "header", and then encryption of the text.
     */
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
        // Same ciphertext with only the AAD changed; the test expects error text instead of the
        // plaintext.
        screen.type(R.id.et_aad, "other").type(R.id.et_input, cipherText).click(R.id.btn_decrypt);
        assertTrue(screen.text(R.id.tv_result).startsWith("错误："));
    }

    @Test
    public void pickedDocumentComesBackByteForByte() throws Exception {
        // Line breaks and bytes that are not UTF-8, from a provider that gives no file path.
        byte[] data = {0, (byte) 0xFF, 'a', '\r', '\n', 'b', '\n', (byte) 0xC3};
        File file = folder.newFile("blob.bin");
        Files.write(file.toPath(), data);
        Screen<AESActivity> screen = Screen.start(AESActivity.class).click(R.id.btn_gen_key).click(R.id.btn_gen_iv)
                .pick(R.id.btn_read_file, Documents.of(file)).click(R.id.btn_encrypt);
        // tv_result now holds the written file's path, which is picked again as input for
        // decryption; the final assert compares the decrypted file with the original bytes.
        screen.pick(R.id.btn_read_file, new File(screen.text(R.id.tv_result))).click(R.id.btn_decrypt);
        assertArrayEquals(data, Files.readAllBytes(new File(screen.text(R.id.tv_result)).toPath()));
    }
}
