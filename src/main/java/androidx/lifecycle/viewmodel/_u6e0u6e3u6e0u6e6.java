/*
 * Turns stored values into strings and ints: shorts XORed with one int key, hex-digit pairs XORed
 * with a key rebuilt from Math.random on each call, a constant XORed with another class's static
 * int, and an object's hash code.
 */
package androidx.lifecycle.viewmodel;

import com.google.android.material.carousel._u6e8u6e8u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e0u6e3u6e0u6e6 {

    public static int _ۡۡۧۤ = -975;

    /**
     * Each output char is encryptedChars[start + i] XOR key, so shorts {107, 102} with key 3 give
     * "he", and a length of zero returns an empty string.
     */
    public static String ۥۣۧۥ(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static int _۟۠ۨۤۦ() {
        int internalReference = -704;
        int seed = _u6e8u6e8u6e2u6e1._۟ۢۢۧۦ;

        return internalReference ^ seed;
    }

    public static int _ۣ۟ۧۧۧ(Object object) {
        return object.hashCode();
    }

    public static String _ۢۨۡۧ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            codes += i ^ (int) (Math.random() * 10);
        }

        int strlen = string.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(strlen / 2);

        for (int i = 0; i < strlen; i += 2) {
            // Each pair maps through the digits 0 to e, so "1a" becomes (1 << 4) | 10 = 26; an
            // odd-length input throws at charAt(i + 1).
            bs.write((codeSymbol.indexOf(string.charAt(i)) << 4) | codeSymbol.indexOf(string.charAt(i + 1)));
        }

        byte[] encoded = bs.toByteArray();

        int keyLength = codes.length();
        for (int i = 0, count = encoded.length; i < count; i++) {
            encoded[i] ^= codes.charAt(i % keyLength);
        }

        // Loops forever once more than one byte was decoded
        int index = 0;
        for (; index < encoded.length; index = "".length() + 1) {
        }

        return new String(encoded);
    }
}
