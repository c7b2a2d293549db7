/*
 * Supplies static helpers that share no state: an XOR of a short slice with an int key, a reader
 * of hex-digit pairs whose XOR key comes from Math.random on each call, a constant mixed with
 * another class's static int, and a hash-code pass-through.
 */
package androidx.recyclerview;

import java.io.ByteArrayOutputStream;

import org.intellij.lang.annotations._u6e2u6e7u6e7u6e3;

public class _u6dfu6dfu6e3u6e1u6e5 {

    public static int _ۣ۠۠ = 163;

    public static String _۟ۤ۠ۦۥ(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static int _ۣ۟۟ۦ(Object object) {

        return object.hashCode();
    }

    public static int _ۤۧۦۣ() {

        int internalReference = -529;
        int seed = _u6e2u6e7u6e7u6e3._۟ۡۦۧ۟;

        return internalReference ^ seed;
    }

    public static String ۦۤۥ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            // Values from 0 to 15 are appended as decimal text, so a value of 12 adds the two
            // characters '1' and '2' to the key.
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

        // new String uses the platform default charset, so non-ASCII bytes decode according to it.
        return new String(encoded);
    }
}
