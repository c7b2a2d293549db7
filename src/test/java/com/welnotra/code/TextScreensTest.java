/*
 * Round-trips text through the URL, Unicode, Base, Byte and ASCII screens. They share et_input,
 * btn_encode, btn_decode and tv_result, and some add a format_spinner. The encoded string is fed
 * back into the same screen, so a format chosen once applies both ways. Bad input must show an
 * error in the result or a toast. A picked file is encoded into a new file beside it, and the new
 * file's path replaces the result text.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The URL, Unicode, Base, Byte and ASCII screens. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Encodes text, checks the result, decodes it back. */
    private static void roundTrip(Class<? extends Activity> type, String format, String text, String encoded) {
        Screen<? extends Activity> screen = Screen.start(type);
        // These screens have no format_spinner, so nothing is selected.
        if (format != null) {
            screen.select(R.id.format_spinner, format);
        }
        // The same screen must give the encoded form first and then the original text from it.
        assertEquals(encoded, screen.type(R.id.et_input, text).click(R.id.btn_encode).text(R.id.tv_result));
        assertEquals(text, screen.type(R.id.et_input, encoded).click(R.id.btn_decode).text(R.id.tv_result));
    }

    @Test
    public void urlEncodesWithUtf8() {
        // The space becomes +, reserved characters become %XX, and each of the three UTF-8 bytes
        // of 中 becomes %XX in upper case.
        roundTrip(URLActivity.class, null, "a b&c=中", "a+b%26c%3D%E4%B8%AD");
    }

    @Test
    public void unicodeEscapesEveryChar() {
        // Every character is escaped, ASCII A included, as four lower-case hex digits.
        roundTrip(UnicodeActivity.class, null, "中A", "\\u4e2d\\u0041");
        // Decoding leaves characters outside escapes as they are.
        assertEquals("x中y", Screen.start(UnicodeActivity.class).type(R.id.et_input, "x\\u4e2dy")
                .click(R.id.btn_decode).text(R.id.tv_result));
    }

    @Test
    public void baseEncodesRfc4648() {
        roundTrip(BaseActivity.class, "Base64", "hello", "aGVsbG8=");
        roundTrip(BaseActivity.class, "Base32", "hello", "NBSWY3DP");
        roundTrip(BaseActivity.class, "Base16", "hello", "68656C6C6F");
        // Two bytes are 16 bits, which fill four Base32 characters, so four '=' pad the group to
        // eight.
        roundTrip(BaseActivity.class, "Base32", "hi", "NBUQ====");
    }

    @Test
    public void byteListsUtf8Bytes() {
        roundTrip(ByteActivity.class, "十六进制", "hi", "68 69");
        roundTrip(ByteActivity.class, "十进制", "hi", "104 105");
        roundTrip(ByteActivity.class, "二进制", "hi", "01101000 01101001");
        // 中 is three UTF-8 bytes, each shown in decimal.
        roundTrip(ByteActivity.class, "十进制", "中", "228 184 173");
    }

    @Test
    public void asciiListsCharCodes() {
        // Character codes in decimal, separated by spaces.
        roundTrip(AsciiActivity.class, null, "Hi", "72 105");
    }

    @Test
    public void badInputShowsAnError() {
        // After % there are no hex digits, "72 x" has a token that is not a number, and '1' and
        // '!' are outside the Base32 alphabet.
        assertTrue(Screen.start(URLActivity.class).type(R.id.et_input, "%zz").click(R.id.btn_decode)
                .text(R.id.tv_result).startsWith("错误："));
        assertTrue(Screen.start(AsciiActivity.class).type(R.id.et_input, "72 x").click(R.id.btn_decode)
                .text(R.id.tv_result).startsWith("错误："));
        assertTrue(Screen.start(BaseActivity.class).select(R.id.format_spinner, "Base32")
                .type(R.id.et_input, "NB1!").click(R.id.btn_decode).text(R.id.tv_result).startsWith("错误："));
        // Nothing typed and no file picked.
        Screen.start(ByteActivity.class).click(R.id.btn_encode);
        assertEquals("请输入内容或选择文件", Screen.toast());
    }

    @Test
    public void pickedFileIsWrittenBesideIt() throws Exception {
        File file = folder.newFile("note.txt");
        Files.write(file.toPath(), "a b&c=中".getBytes(StandardCharsets.UTF_8));
        Screen<URLActivity> screen = Screen.start(URLActivity.class).pick(R.id.btn_read_file, file)
                .click(R.id.btn_encode);
        // The output is named URL_encoded_ plus the input name, in the same folder.
        File out = new File(folder.getRoot(), "URL_encoded_note.txt");
        assertEquals(out.getAbsolutePath(), screen.text(R.id.tv_result));
        assertEquals("a+b%26c%3D%E4%B8%AD", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }
}
