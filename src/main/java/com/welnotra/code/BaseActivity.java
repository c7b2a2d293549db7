/*
 * Converts text to and from one of three encodings, picked by the label passed as format from
 * base_options. encode takes the UTF-8 bytes and hands them to the platform Base64, a hand-written
 * Base32 or an inline Base16. decode trims the input, makes the same choice in reverse and reads
 * the bytes back as UTF-8.
 */
package com.welnotra.code;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64, Base32 and Base16 (RFC 4648) over the UTF-8 bytes of the text: "hello" gives
 * "aGVsbG8=", "NBSWY3DP" and "68656C6C6F".
 */
public class BaseActivity extends TextCodecActivity {
    /**
     * A character's index in this string is its 5-bit value.
     */
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final String BASE16 = "0123456789ABCDEF";

    @Override
    protected int layout() {
        return R.layout.activity_base;
    }

    @Override
    protected String title() {
        return "Base编解码";
    }

    @Override
    protected String filePrefix() {
        return "Base";
    }

    @Override
    protected int formatOptions() {
        return R.array.base_options;
    }

    @Override
    protected String encode(String input, String format) {
        byte[] data = input.getBytes(StandardCharsets.UTF_8);
        // Labels are matched exactly; any label other than Base32 or Base16 falls through to
        // Base64.
        switch (format) {
            case "Base32":
                return base32Encode(data);
            case "Base16":
                StringBuilder sb = new StringBuilder();
                for (byte b : data) {
                    // Masking after the shift handles negative bytes: (byte)0xFF gives index 15
                    // twice, so "FF".
                    sb.append(BASE16.charAt((b >> 4) & 0xF)).append(BASE16.charAt(b & 0xF));
                }
                return sb.toString();
            default:
                // NO_WRAP keeps the output on one line without a trailing newline.
                return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }

    @Override
    protected String decode(String input, String format) {
        String text = input.trim();
        byte[] data;
        switch (format) {
            case "Base32":
                data = base32Decode(text);
                break;
            case "Base16":
                if (text.length() % 2 != 0) {
                    throw new IllegalArgumentException("无效的Base16输入");
                }
                data = new byte[text.length() / 2];
                for (int i = 0; i < data.length; i++) {
                    // Lower-case digits are accepted; for "6f" high is 6 and low is 15, giving
                    // 0x6F.
                    int high = BASE16.indexOf(Character.toUpperCase(text.charAt(2 * i)));
                    int low = BASE16.indexOf(Character.toUpperCase(text.charAt(2 * i + 1)));
                    if (high < 0 || low < 0) {
                        throw new IllegalArgumentException("无效的Base16输入");
                    }
                    data[i] = (byte) (high << 4 | low);
                }
                break;
            default:
                // Malformed Base64 throws IllegalArgumentException.
                data = Base64.decode(text, Base64.DEFAULT);
        }
        // Byte sequences that are not valid UTF-8 become replacement characters rather than an
        // error.
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Five bits a character, padded with '=' to a multiple of eight characters. */
    private static String base32Encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        // Only the low bits-many bits of buffer are pending. bits stays at most 12, so the higher
        // bits that pile up or overflow are masked off and never matter.
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32.charAt((buffer >> (bits - 5)) & 0x1F));
                bits -= 5;
            }
        }
        // Leftover bits are padded with zeros on the right. "h" is 01101000, giving 01101 (N),
        // then 000 shifted to 00000 (A), then six '=' for "NA======".
        if (bits > 0) {
            sb.append(BASE32.charAt((buffer << (5 - bits)) & 0x1F));
        }
        while (sb.length() % 8 != 0) {
            sb.append('=');
        }
        return sb.toString();
    }

    private static byte[] base32Decode(String text) {
        // Only trailing '=' is removed; one inside the text is rejected below as an invalid
        // character.
        String body = text.replaceAll("=+$", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : body.toCharArray()) {
            int value = BASE32.indexOf(Character.toUpperCase(c));
            if (value < 0) {
                throw new IllegalArgumentException("无效的Base32输入: " + c);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            // Decoding "NA" gathers 10 bits, writes the top 8 as 0x68 and drops the last two zero
            // bits, since fewer than 8 never form a byte.
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xFF);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }
}
