/*
 * Maps stored values to strings and ints: a slice of shorts XORed with one int key, hex-digit
 * pairs turned into bytes and XORed with a key drawn from Math.random per call, a constant XORed
 * with a static int of another class, and an object's hash code.
 */
package androidx.recyclerview;

import androidx.core.widget.u6e5u6e6u6e1u6e8;

import java.io.ByteArrayOutputStream;

public class _u6e1u6e0u6e6u6e5 {

    public static int ۥۡ۠ۧ = -942;

    /**
     * When start plus length runs past the array end, the call throws
     * ArrayIndexOutOfBoundsException; a length of zero returns an empty string.
     */
    public static String _۟۟ۨۡ۠(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static String _۟ۢۧ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            codes += i ^ (int) (Math.random() * 10);
        }

        int strlen = string.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(strlen / 2);

        for (int i = 0; i < strlen; i += 2) {
            // High digit shifted left four bits, then ORed with the low digit: "c3" gives (12 <<
            // 4) | 3 = 195, written as byte 0xC3.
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

    public static int _۟ۤۦ۟ۨ() {
        int internalReference = 80;
        int seed = u6e5u6e6u6e1u6e8._۟۠۠۠ۤ;

        return internalReference ^ seed;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int _ۧۤۨ(Object object) {
        return object.hashCode();
    }
}
