/*
 * Known-answer tests for the MD, SHA and HMAC screens, over typed text and picked files. A text
 * result is the algorithm label, a line break and lower-case hex. File actions either show the
 * hash or save it to a file named algorithm_filename: beside the picked file when it has a path,
 * in the activity's cache dir when it does not. Expected values for file contents are computed
 * with the JDK's MessageDigest and Mac, so they follow exactly the bytes written. The HMAC test
 * removes the JDK providers of HmacMD2 for a while, so that the screen's own fallback runs, and
 * then puts them back.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Known-answer tests of the MD, SHA and HMAC screens (RFC 1319, RFC 1320, FIPS 202, RFC 2104). */
@RunWith(RobolectricTestRunner.class)
public class DigestScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * type can be any activity with the shared algorithm_spinner, et_input, btn_hash_text and
     * tv_result ids; both the MD and SHA screens go through this helper.
     */
    private static String hash(Class<? extends android.app.Activity> type, String algorithm, String text) {
        return Screen.start(type).select(R.id.algorithm_spinner, algorithm).type(R.id.et_input, text)
                .click(R.id.btn_hash_text).text(R.id.tv_result);
    }

    /**
     * Every HMAC case uses key "key" and message "abc", so only the algorithm differs.
     */
    private static String hmac(String algorithm) {
        return Screen.start(HmacActivity.class).select(R.id.algorithm_spinner, algorithm)
                .type(R.id.et_key, "key").type(R.id.et_input, "abc")
                .click(R.id.btn_calculate_text).text(R.id.tv_result);
    }

    @Test
    public void mdScreenHashesText() {
        assertEquals("MD2 哈希值:\nda853b0d3f88d99b30283a69e6ded6bb", hash(MDActivity.class, "MD2", "abc"));
        assertEquals("MD4 哈希值:\na448017aaf21d8525fc10ae87aa6729d", hash(MDActivity.class, "MD4", "abc"));
        assertEquals("MD5 哈希值:\n900150983cd24fb0d6963f7d28e17f72", hash(MDActivity.class, "MD5", "abc"));
    }

    @Test
    public void mdScreenHashesPickedFileOfSeveralBlocks() throws Exception {
        File file = folder.newFile("data.txt");
        // 100 bytes span more than six 16-byte MD2 blocks, so hashing must carry its state past
        // the first block.
        Files.write(file.toPath(), "a".repeat(100).getBytes());
        Screen<MDActivity> screen = Screen.start(MDActivity.class).select(R.id.algorithm_spinner, "MD2")
                .pick(R.id.btn_select_file, file).click(R.id.btn_hash_file);
        assertEquals("文件 data.txt 的 MD2 哈希值:\n0ee8f251cfd5407b7ee13353e0746eb2", screen.text(R.id.tv_result));

        // The saved file holds only the hex, without the label. It is named with the algorithm
        // prefix and sits beside the picked file.
        screen.click(R.id.btn_encrypt_file);
        assertEquals("0ee8f251cfd5407b7ee13353e0746eb2",
                new String(Files.readAllBytes(new File(folder.getRoot(), "MD2_data.txt").toPath())));
    }

    @Test
    public void shaScreenHashesText() {
        // SHA results are checked by suffix only, so these checks do not fix the label wording.
        assertTrue(hash(SHAActivity.class, "SHA-1", "abc").endsWith("a9993e364706816aba3e25717850c26c9cd0d89d"));
        assertTrue(hash(SHAActivity.class, "SHA3-224", "abc")
                .endsWith("\ne642824c3f8cf24ad09234ee7d3c766fc9a3a5168d0c94ad73b46fdf"));
        assertTrue(hash(SHAActivity.class, "SHA3-256", "abc")
                .endsWith("\n3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532"));
        // One byte past a 136-byte block: the padding block must not keep bytes of the first.
        assertTrue(hash(SHAActivity.class, "SHA3-256", "a".repeat(137))
                .endsWith("\nf8d6846cedd2ccfadf15c5879ef95af724d799eed7391fb1c91f95344e738614"));
    }

    @Test
    public void hmacScreenUsesEachDigestsBlock() {
        // As on a device without HmacMD2 and HmacMD4, the screen falls back to its own digests.
        Provider[] providers = Security.getProviders("Mac.HmacMD2");
        // positions keeps each provider's 1-based place, which insertProviderAt expects, so a
        // provider at index 2 is stored as 3.
        int[] positions = new int[providers.length];
        for (int i = 0; i < providers.length; i++) {
            // The index comes from the current list, which already lacks the providers removed
            // earlier in this loop. For example, A at 2 and B at 5 are stored as 2, then 4 once A
            // is gone.
            positions[i] = java.util.Arrays.asList(Security.getProviders()).indexOf(providers[i]) + 1;
            Security.removeProvider(providers[i].getName());
        }
        // The finally block puts the providers back even when an assertion fails, so later tests
        // in the same JVM see the usual providers.
        try {
            assertEquals("HmacMD2 HMAC值:\nd3f42db81f8a7e379cc87e187fba861b", hmac("HmacMD2"));
            assertEquals("HmacMD4 HMAC值:\n32c43d6d6eda7f1e464711473b956b68", hmac("HmacMD4"));
        } finally {
            // Reverse order undoes the removals. With A=2 and B=4, B goes in at 4 first, then A at
            // 2 pushes B back to 5.
            for (int i = providers.length - 1; i >= 0; i--) {
                Security.insertProviderAt(providers[i], positions[i]);
            }
        }
        // Checked after the providers are restored. SHA3-256 uses a 136-byte block, not 64, so the
        // HMAC must pad the key to the digest's own block size.
        assertEquals("HmacSHA3-256 HMAC值:\n09b6dbab8d11795ca7c8d82f1cf91682013c7cb980abbb25473be4ae7f7b5683",
                hmac("HmacSHA3-256"));
    }

    @Test
    public void savedHashesAreOfThePickedDocumentsBytes() throws Exception {
        // A character across the 8192-byte read boundary and a byte that is not UTF-8, from a
        // provider that gives no file path.
        byte[] data = Arrays.copyOf(("a".repeat(8191) + "中").getBytes("UTF-8"), 8195);
        // The 8191 'a' bytes put the three UTF-8 bytes of 中 at 8191 to 8193, across the 8192
        // boundary. copyOf pads the array to 8195, and the last byte, 8194, is set to 0xFF.
        data[8194] = (byte) 0xFF;
        File file = folder.newFile("mixed.bin");
        Files.write(file.toPath(), data);
        // One Uri serves all three screens. It has no file path, so each screen saves into its own
        // cache dir.
        Uri document = Documents.of(file);

        Screen<MDActivity> md = Screen.start(MDActivity.class).select(R.id.algorithm_spinner, "MD5")
                .pick(R.id.btn_select_file, document).click(R.id.btn_encrypt_file);
        // The expected hash is over the raw bytes, so a screen that decoded the document as text
        // would not match, because of the split 中 and the 0xFF byte.
        assertEquals(hex(MessageDigest.getInstance("MD5").digest(data)), saved(md, "MD5_mixed.bin"));

        Screen<SHAActivity> sha = Screen.start(SHAActivity.class).select(R.id.algorithm_spinner, "SHA3-256")
                .pick(R.id.btn_select_file, document).click(R.id.btn_encrypt_file);
        assertEquals(hex(MessageDigest.getInstance("SHA3-256").digest(data)), saved(sha, "SHA3-256_mixed.bin"));

        Screen<HmacActivity> hmac = Screen.start(HmacActivity.class).select(R.id.algorithm_spinner, "HmacMD5")
                .type(R.id.et_key, "key").pick(R.id.btn_select_file, document).click(R.id.btn_encrypt_file);
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec("key".getBytes(), "HmacMD5"));
        assertEquals(hex(mac.doFinal(data)), saved(hmac, "HmacMD5_mixed.bin"));
    }

    /**
     * Reads the saved hash from the activity's cache dir, where output goes when the picked
     * document has no file path.
     */
    private static String saved(Screen<?> screen, String name) throws Exception {
        return new String(Files.readAllBytes(new File(screen.activity.getCacheDir(), name).toPath()));
    }

    /**
     * Two lower-case hex digits per byte; Formatter prints a negative byte as its unsigned value,
     * so 0xFF gives "ff".
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
