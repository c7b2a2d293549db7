/*
 * Builds strings and ints from stored values: one helper XORs each short of a slice with an int
 * key, another reads hex-digit pairs into bytes XORed with a key regenerated from Math.random on
 * every call, one XORs a constant with a static int from another class, and one forwards a hash
 * code.
 */
package androidx.print;

import java.io.ByteArrayOutputStream;

import kotlin.jvm._u6e7u6e1u6e4u6e2;

public class u6e6u6e0u6dfu6e3 {

    public static int _۟ۥۤۢ۠ = -649;

    public static String _۠۠ۥ۟(short[] encryptedChars, int start, int length, int key) {
        char[] result = new char[length];

        // Shorts {65, 66} with key 32 give 97 and 98, that is "ab".
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encryptedChars[start + i] ^ key);
        }

        return new String(result);
    }

    public static int _ۣ۟ۥۨۥ() {
        int internalReference = 875;
        // XOR flips the constant's bits wherever the seed has ones, so a seed of 1 turns 875 into
        // 874.
        int seed = _u6e7u6e1u6e4u6e2._ۡۧۢۤ;

        return internalReference ^ seed;
    }

    public static String _۟ۥۧۦۢ(String string) {

        String codeSymbol = "";
        String codes = "";

        for (int i = 0; i < 15; i++) {
            codeSymbol += Integer.toHexString(i);
            codes += i ^ (int) (Math.random() * 10);
        }

        int strlen = string.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(strlen / 2);

        for (int i = 0; i < strlen; i += 2) {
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

    /**
     * Passing null throws NullPointerException.
     */
    public static int _ۧ۠۟ۨ(Object object) {
        return object.hashCode();
    }
}
