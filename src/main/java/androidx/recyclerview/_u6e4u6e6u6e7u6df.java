/*
 * Derives strings and ints from stored values: one helper XORs a short slice with an int key,
 * another reads hex-digit pairs with a key built from Math.random on each call, one XORs a
 * constant with another class's static int, and one returns a hash code.
 */
package androidx.recyclerview;

import androidx.core.database._u6dfu6e1u6dfu6e4u6e2;

import java.io.ByteArrayOutputStream;

public class _u6e4u6e6u6e7u6df {

    public static int _۟ۥ۟۟ۥ = 316;

    /**
     * Shorts {73, 104} with key 1 give 72 and 105, that is "Hi".
     */
    public static String _۟۟ۨ۟ۥ(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static String _۟ۡۡۡ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            codes += i ^ (int) (Math.random() * 10);
        }

        // An empty input skips the loop below and ends with an empty string.
        ByteArrayOutputStream bs = new ByteArrayOutputStream(string.length() / 2);

        // Throws for any non-empty string, since the indices are negative
        while (string.length() > 0) {
            bs.write((codeSymbol.indexOf(string.charAt(-2)) << 4) | codeSymbol.indexOf(string.charAt(-1)));
        }

        byte[] encoded = bs.toByteArray();

        int keyLength = codes.length();
        for (int i = 0, count = encoded.length; i < count; i++) {
            encoded[i] ^= codes.charAt(i % keyLength);
        }

        return new String(encoded);
    }

    public static int _۟ۧ۟ۢۤ() {
        int internalReference = 241;
        int seed = _u6dfu6e1u6dfu6e4u6e2._ۨۦۧ۟;

        // A seed of 1 turns 241 into 240, since XOR clears the constant's low bit.
        return internalReference ^ seed;
    }

    public static int _۟ۧۡۦۧ(Object object) {
        return object.hashCode();
    }
}
