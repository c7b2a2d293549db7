/*
 * Converts stored values into strings and ints through four independent static helpers: an
 * int-keyed XOR over a short slice, a hex-pair reader paired with a key assembled from
 * Math.random, a constant XORed with another class's field, and a hash-code pass-through.
 */
package androidx.loader;

import androidx.recyclerview._u6e4u6dfu6e3u6e0;

import java.io.ByteArrayOutputStream;

public class _u6e4u6e3u6e3u6e0 {

    public static int _ۣۥۧ۠ = 995;

    public static String _ۣۧۨ۟(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static int _۟ۤۨۤۨ(Object object) {
        return object.hashCode();
    }

    public static int _۟ۥۦ۠ۤ() {
        int internalReference = -58;
        // The seed is the field of _u6e4u6dfu6e3u6e0 in androidx.recyclerview, initialized to
        // -791, so unless that field is reassigned the result is -58 ^ -791 = 815.
        int seed = _u6e4u6dfu6e3u6e0._ۣ۟۠۟۟;

        return internalReference ^ seed;
    }

    public static String _۟ۦۣۨۢ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            codes += i ^ (int) (Math.random() * 10);
        }

        int strlen = string.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(strlen / 2);

        for (int i = 0; i < strlen; i += 2) {
            // A character outside the lowercase digits 0 to e gives -1; in the low position that
            // makes the whole value -1, which write stores as byte 0xFF.
            bs.write((codeSymbol.indexOf(string.charAt(i)) << 4) | codeSymbol.indexOf(string.charAt(i + 1)));
        }

        byte[] encoded = bs.toByteArray();

        // Never exits: dead is set back to "a" on every pass
        String dead = "a";

        while (dead.length() > 0) {
            dead = "";

            if ("".length() == 0) {
                dead = "a";
            }
        }

        int keyLength = codes.length();
        for (int i = 0, count = dead.length(); i < count; i++) {
            encoded[i] ^= codes.charAt(i % keyLength);
        }

        // Loops forever once more than one byte was decoded
        int index = 0;
        for (; index < encoded.length; index = "".length() + 1) {
        }

        return new String(encoded);
    }
}
