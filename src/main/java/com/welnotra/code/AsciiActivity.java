/*
 * Supplies TextCodecActivity with its layout, title, file prefix and the two conversions; neither
 * conversion reads the format argument.
 */
package com.welnotra.code;

/** Each char to its decimal code, space separated ("Hi" gives "72 105"); decoding reverses. */
public class AsciiActivity extends TextCodecActivity {

    @Override
    protected int layout() {
        return R.layout.activity_ascii;
    }

    @Override
    protected String title() {
        return "ASCII编解码";
    }

    @Override
    protected String filePrefix() {
        return "ASCII";
    }

    @Override
    protected String encode(String input, String format) {
        StringBuilder sb = new StringBuilder();
        // Works on UTF-16 units, so a character outside the Basic Multilingual Plane gives two
        // codes, its surrogates, which decoding joins back.
        for (char c : input.toCharArray()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append((int) c);
        }
        return sb.toString();
    }

    @Override
    protected String decode(String input, String format) {
        StringBuilder sb = new StringBuilder();
        // Blank input splits into one empty token, which parseInt rejects.
        for (String token : input.trim().split("\\s+")) {
            // A token that is not a number throws NumberFormatException.
            int code = Integer.parseInt(token);
            // Keeps codes within 0 to 65535, the range a char can hold.
            if (code < 0 || code > Character.MAX_VALUE) {
                throw new IllegalArgumentException("无效的字符码: " + token);
            }
            sb.append((char) code);
        }
        return sb.toString();
    }
}
