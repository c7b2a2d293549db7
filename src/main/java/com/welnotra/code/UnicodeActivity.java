/*
 * Converts text to and from backslash-u escapes by overriding the TextCodecActivity hooks; both
 * directions ignore the format argument.
 */
package com.welnotra.code;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every char to \\uXXXX in lower-case hex; decoding turns \\uXXXX back and keeps other text. */
public class UnicodeActivity extends TextCodecActivity {
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    @Override
    protected int layout() {
        return R.layout.activity_unicode;
    }

    @Override
    protected String title() {
        return "Unicode编解码";
    }

    @Override
    protected String filePrefix() {
        return "Unicode";
    }

    @Override
    protected String encode(String input, String format) {
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    @Override
    protected String decode(String input, String format) {
        Matcher m = ESCAPE.matcher(input);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Four hex digits always fit a char, e.g. "00e9" is 233, 'é'.
            char c = (char) Integer.parseInt(m.group(1), 16);
            // Quoting stops a decoded backslash or dollar sign being read as group syntax.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        // Keeps text after the last escape.
        m.appendTail(sb);
        return sb.toString();
    }
}
