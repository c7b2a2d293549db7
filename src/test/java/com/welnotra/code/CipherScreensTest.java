/*
 * Drives the RC4, CRC and RSA screens through Screen by typing into fields, picking spinner items
 * and clicking buttons, then checks the result view or the latest toast. Each test starts its own
 * activity. The RSA test also starts a second, separate screen only to take a private key from
 * another pair.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RC4, CRC and RSA screens. */
@RunWith(RobolectricTestRunner.class)
public class CipherScreensTest {

    /**
     * Hashes the fixed input "123456789" with the chosen CRC variant and returns the whole result
     * text, label line included.
     */
    private static String crc(String algorithm) {
        return Screen.start(CRCActivity.class).select(R.id.algorithm_spinner, algorithm)
                .type(R.id.et_input, "123456789").click(R.id.btn_hash_text).text(R.id.tv_result);
    }

    @Test
    public void rc4EncryptsToBase64AndBack() {
        Screen<R4CActivity> screen = Screen.start(R4CActivity.class).type(R.id.et_key, "Key")
                .type(R.id.et_input, "Plaintext").click(R.id.btn_encrypt);
        // The result is Base64 of the cipher bytes. Feeding it back into the same screen, with the
        // key still in its field, must give the plaintext again.
        assertEquals("u/MW6NlArwrT", screen.text(R.id.tv_result));
        screen.type(R.id.et_input, "u/MW6NlArwrT").click(R.id.btn_decrypt);
        assertEquals("Plaintext", screen.text(R.id.tv_result));
    }

    @Test
    public void rc4AsksForAKey() {
        // No key has been typed, so encryption must stop with a toast and not write a result.
        Screen.start(R4CActivity.class).type(R.id.et_input, "Plaintext").click(R.id.btn_encrypt);
        assertEquals("请输入密钥", Screen.toast());
    }

    @Test
    public void crcGivesCheckValues() {
        assertEquals("CRC-8 校验值:\n0xF4", crc("CRC-8"));
        assertEquals("CRC-16 校验值:\n0xBB3D", crc("CRC-16"));
        assertEquals("CRC-32 校验值:\n0xCBF43926", crc("CRC-32"));
        assertEquals("CRC-32C 校验值:\n0xE3069283", crc("CRC-32C"));
    }

    @Test
    public void rsaEncryptsWithPublicKeyAndDecryptsWithPrivateKey() {
        // The padding is selected before the pair is generated. The generate button fills the key
        // fields, and encrypt and decrypt on this screen both read them.
        Screen<RSAActivity> screen = Screen.start(RSAActivity.class)
                .select(R.id.spinner_padding, "OAEPWithSHA-256AndMGF1Padding").click(R.id.btn_gen_keypair);
        String cipherText = screen.type(R.id.et_input, "秘密").click(R.id.btn_encrypt).text(R.id.tv_result);
        assertEquals("秘密", screen.type(R.id.et_input, cipherText).click(R.id.btn_decrypt).text(R.id.tv_result));

        // A private key of another pair fails to decrypt.
        String otherKey = Screen.start(RSAActivity.class).click(R.id.btn_gen_keypair).text(R.id.et_private_key);
        // Only the private key field changes, so the input still holds ciphertext made for the
        // first pair. The screen must report the failure in the result with an error prefix.
        screen.type(R.id.et_private_key, otherKey).click(R.id.btn_decrypt);
        assertTrue(screen.text(R.id.tv_result).startsWith("错误："));
    }
}
