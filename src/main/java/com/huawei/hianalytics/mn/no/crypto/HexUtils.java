/*
 * Converts between byte arrays and lowercase hex text, and supplies SecureRandom bytes either raw
 * or as hex.
 */
package com.huawei.hianalytics.mn.no.crypto;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Locale;

import com.huawei.hianalytics.core.common.log.Logger;

import strings.StringDecoder;

public abstract class HexUtils {
    /**
     * Indexed by a 4-bit nibble, so every value from 0 to 15 has a digit.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Returns the position of c in a decoded alphabet; a character not in it gives -1.
     */
    private static byte hexValue(char c) {
        return (byte) StringDecoder.decode("").indexOf(c);
    }

    /**
     * i random bytes become 2*i hex characters. For i of 0 the call ends in toHex's empty-input
     * path and returns "".
     */
    public static String randomHex(int i) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[i];
        secureRandom.nextBytes(bArr);
        return toHex(bArr);
    }

    public static String toHex(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            char[] cArr = HEX_DIGITS;
            // Masking before the shift keeps the sign bits out. Byte -1 gives (255 & 240) >> 4 =
            // 15, which is 'f', and 15 & 15 gives 'f' again, so the pair is "ff".
            sb.append(cArr[(b & 240) >> 4]);
            sb.append(cArr[b & 15]);
        }
        return sb.toString();
    }

    public static byte[] randomBytes16() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[16];
        secureRandom.nextBytes(bArr);
        return bArr;
    }

    // Parses pairs of hex characters; a trailing odd character is ignored
    public static byte[] fromHex(String str) {
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        // The input is upper-cased before lookup, so hexValue sees the same character whatever
        // case was passed in.
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        int length = upperCase.length() / 2;
        char[] charArray = upperCase.toCharArray();
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) ((hexValue(charArray[i2]) << 4) | hexValue(charArray[i2 + 1]));
        }
        return bArr;
    }
}
