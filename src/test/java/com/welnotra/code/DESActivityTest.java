/*
 * Round-trips a typed message and a picked document through the DES screen for both DES and 3DES.
 * The generate buttons fill the key, and the IV for CBC, before encryption. Decryption reuses
 * those same fields on the same screen, so the order key, IV, encrypt, decrypt matters. In file
 * mode the result view shows the path of the written output, and the next pick reads that path
 * back.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DESActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * CBC needs an IV, so both generate buttons are clicked before encrypting. The message mixes
     * Chinese and ASCII to cover multi-byte UTF-8.
     */
    private static void roundTrip(String algorithm) {
        Screen<DESActivity> screen = Screen.start(DESActivity.class)
                .select(R.id.spinner_algorithm, algorithm).select(R.id.spinner_mode, "CBC")
                .click(R.id.btn_gen_key).click(R.id.btn_gen_iv)
                .type(R.id.et_input, "秘密 message").click(R.id.btn_encrypt);
        String cipherText = screen.text(R.id.tv_result);
        assertNotEquals("秘密 message", cipherText);
        screen.type(R.id.et_input, cipherText).click(R.id.btn_decrypt);
        // The algorithm name is the assertion message, so a failure tells which cipher broke.
        assertEquals(algorithm, "秘密 message", screen.text(R.id.tv_result));
    }

    @Test
    public void desAndTripleDesEncryptAndDecryptBack() {
        roundTrip("DES");
        roundTrip("3DES");
    }

    @Test
    public void pickedDocumentKeepsItsLines() throws Exception {
        File file = folder.newFile("notes.txt");
        // The content mixes LF and CRLF endings with a non-ASCII line. The bytes must come back
        // exactly, so a reader that dropped or normalised line endings fails here.
        Files.write(file.toPath(), "第一行\nline two\r\n".getBytes("UTF-8"));
        Screen<DESActivity> screen = Screen.start(DESActivity.class).select(R.id.spinner_algorithm, "3DES")
                .click(R.id.btn_gen_key).pick(R.id.btn_read_file, Documents.of(file)).click(R.id.btn_encrypt);
        // After file encryption the result view holds the output file's path, which is picked
        // again as a plain file for decryption.
        screen.pick(R.id.btn_read_file, new File(screen.text(R.id.tv_result))).click(R.id.btn_decrypt);
        assertEquals("第一行\nline two\r\n",
                new String(Files.readAllBytes(new File(screen.text(R.id.tv_result)).toPath()), "UTF-8"));
    }
}
