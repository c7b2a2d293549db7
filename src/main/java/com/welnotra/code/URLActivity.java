/*
 * Plugs UTF-8 URL encoding into TextCodecActivity's screen and ignores the format argument.
 */
package com.welnotra.code;

import java.net.URLDecoder;
import java.net.URLEncoder;

/** URL encoding and decoding with UTF-8: "a b&c=中" gives "a+b%26c%3D%E4%B8%AD". */
public class URLActivity extends TextCodecActivity {

    @Override
    protected int layout() {
        return R.layout.activity_url;
    }

    @Override
    protected String title() {
        return "URL编解码";
    }

    @Override
    protected String filePrefix() {
        return "URL";
    }

    @Override
    protected String encode(String input, String format) throws Exception {
        // Letters, digits and . - * _ stay as they are, and a space becomes "+".
        return URLEncoder.encode(input, "UTF-8");
    }

    /**
     * A "+" decodes to a space, so "a+b" comes back as "a b".
     */
    @Override
    protected String decode(String input, String format) throws Exception {
        // A bad escape such as "%zz" throws IllegalArgumentException.
        return URLDecoder.decode(input, "UTF-8");
    }
}
