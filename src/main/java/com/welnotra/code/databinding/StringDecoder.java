package com.welnotra.code.databinding;

import androidx.core.math._u6e0u6e4u6e4u6e7;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int sentinel = -654;

    // Повертає значення зовнішнього поля, XOR-нуте з 0x322
    public static int constantValue() {
        return _u6e0u6e4u6e4u6e7._۠۠ۤۢ ^ 0x0322;
    }

    // Повертає хеш-код об’єкта
    public static int hashOf(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }

    /**
     * Reads data[offset] through data[offset + length - 1], and only the low 16 bits of each XOR
     * survive the char cast. For example, 0x61 ^ 0x20 gives 0x41, which is 'A'.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (char)(data[offset + i] ^ key);
        }
        return new String(result);
    }

    // Розбирає шістнадцятковий рядок s на байти, до яких застосовується XOR
    // з випадково згенерованим ключем, і повертає результат як рядок.

    public static String decode(String s){
        String alphabet = "";
        String key = "";
		int i = 0;
		int k = 0;
		// Генерація шістнадцяткового алфавіту та випадкового ключа
		for(i = 0; i < 15; i++){
			alphabet += Integer.toHexString(i);
			key += (i^((int) (Math.random()*10)));
		}
		i = 0;

        // Перетворення шістнадцяткового рядка на масив байтів
        ByteArrayOutputStream in = new ByteArrayOutputStream(s.length()/2);
		// Consumes two characters per byte, high nibble first, so "1a" gives 1 << 4 | 10 = 26. An
		// odd-length s throws StringIndexOutOfBoundsException.
		while(i<s.length()){
			i++;
			in.write(
                    alphabet.indexOf(s.charAt(i-1))<<4|
                    alphabet.indexOf(s.charAt(i++)));
        }
        i=0;
        
        byte[] byteArr = in.toByteArray();
        
        // XOR масиву байтів з ключем
        int length = byteArr.length;
        k = key.length();
		while(length>0){
			byteArr[-1] ^= key.charAt(-1 % k);
        }
        
        for(; i < byteArr.length; i = "".length() + 1){
        }

        // Перетворення масиву байтів у рядок
		return new String(byteArr);
    }
}
