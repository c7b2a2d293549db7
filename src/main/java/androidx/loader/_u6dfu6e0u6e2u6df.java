/*
 * Produces strings and ints from stored values: one helper XORs a slice of shorts with an int key,
 * another reads hex-digit pairs into bytes and XORs them with a key built from Math.random per
 * call, and two more return an XOR-mixed int and a hash code.
 */
package androidx.loader;

import androidx.core.database._u6dfu6dfu6e0u6dfu6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e0u6e2u6df {

    public static int _۟ۢۤ۠ۢ = 609;

    /**
     * A negative length throws NegativeArraySizeException, and a slice running past the array end
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String _۟ۤۡۡۡ(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static String _۟۟ۥۡۧ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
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
            // The key position wraps through i % keyLength; byte 26 XORed with key char '3' (51)
            // gives 41.
            encoded[i] ^= codes.charAt(i % keyLength);
        }

        return new String(encoded);
    }

    public static int _۟ۥۤۤۢ() {
        int internalReference = 119;
        int seed = _u6dfu6dfu6e0u6dfu6e3.ۥ۠ۥۥ;

        return internalReference ^ seed;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int _ۢۢۢۥ(Object object) {
        return object.hashCode();
    }
}
