/*
 * Supplies TextCodecActivity with a codec that writes each UTF-8 byte as an unsigned number in the
 * radix chosen by the format label, and parses such numbers back into bytes.
 */
package com.welnotra.code;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 bytes of the text, unsigned and space separated, in the format of format_spinner:
 * "hi" gives "68 69", "104 105" or "01101000 01101001"; decoding reverses.
 */
public class ByteActivity extends TextCodecActivity {

    @Override
    protected int layout() {
        return R.layout.activity_byte;
    }

    @Override
    protected String title() {
        return "Byte编解码";
    }

    @Override
    protected String filePrefix() {
        return "Byte";
    }

    @Override
    protected int formatOptions() {
        return R.array.byte_format_options;
    }

    /**
     * Any label other than the hex and binary ones means base 10.
     */
    private static int radix(String format) {
        switch (format) {
            case "十六进制":
                return 16;
            case "二进制":
                return 2;
            default:
                return 10;
        }
    }

    @Override
    protected String encode(String input, String format) {
        int radix = radix(format);
        StringBuilder sb = new StringBuilder();
        for (byte b : input.getBytes(StandardCharsets.UTF_8)) {
            if (sb.length() > 0) sb.append(' ');
            // Masking turns a negative byte such as 0xE4 into 228 instead of -28.
            int value = b & 0xFF;
            if (radix == 16) {
                sb.append(String.format("%02X", value));
            } else if (radix == 2) {
                // Pads to 8 digits: 5 becomes "101", then "     101", then "00000101".
                sb.append(String.format("%8s", Integer.toBinaryString(value)).replace(' ', '0'));
            } else {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    @Override
    protected String decode(String input, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String token : input.trim().split("\\s+")) {
            // Blank input gives one empty token and a NumberFormatException; a hex token like "ff"
            // parses in either case.
            int value = Integer.parseInt(token, radix(format));
            // A signed token such as "-1" parses, so the lower bound is checked too.
            if (value < 0 || value > 0xFF) {
                throw new IllegalArgumentException("无效的字节: " + token);
            }
            out.write(value);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
