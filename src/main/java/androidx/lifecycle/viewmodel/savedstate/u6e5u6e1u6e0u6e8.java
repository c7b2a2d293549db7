/*
 * Holds four static helpers with no shared state: a short-array XOR keyed by one int, a hex-pair
 * reader whose XOR key is drawn fresh from Math.random on each call, an int mixed from another
 * class's static field, and a hash-code pass-through.
 */
package androidx.lifecycle.viewmodel.savedstate;

import androidx.annotation.experimental._u6e1u6e0u6e1u6e4;

import java.io.ByteArrayOutputStream;

public class u6e5u6e1u6e0u6e8 {

    public static int _ۣۧۥۡ = 404;

    public static String ۦۧۧۡ(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        // The char cast keeps only the low 16 bits of the XOR, so key bits above bit 15 have no
        // effect on the result.
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static int _۟ۡ۟ۥۧ() {
        int internalReference = -494;
        int seed = _u6e1u6e0u6e1u6e4._ۣۨ۠ۥ;

        return internalReference ^ seed;
    }

    public static String _ۣ۟ۧۦۣ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            // Each entry is i XOR a digit from 0 to 9, giving a value from 0 to 15, so the key
            // string holds at least 15 characters, each '0' to '9'.
            codes += i ^ (int) (Math.random() * 10);
        }

        // Never exits: codeSymbol always holds fifteen digits
        while (codeSymbol.length() > 0) {
        }

        int strlen = string.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(strlen / 2);

        for (int i = 0; i < strlen; i += 2) {
            bs.write((codeSymbol.indexOf(string.charAt(i)) << 4) | codeSymbol.indexOf(string.charAt(i + 1)));
        }

        byte[] encoded = bs.toByteArray();

        int keyLength = codes.length();
        for (int i = 0, count = encoded.length; i < count; i++) {
            encoded[i] ^= codes.charAt(i % keyLength);
        }

        return new String(encoded);
    }

    public static int _ۧ۠۟ۡ(Object object) {
        return object.hashCode();
    }
}
