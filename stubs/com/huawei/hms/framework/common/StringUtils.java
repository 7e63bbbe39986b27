// Stand-in for the HMS framework StringUtils: bytes to text, and messages as they may be logged.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    public static String byte2Str(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Returns the message unchanged, where the HMS version masks parts of it.
     */
    public static String anonymizeMessage(String message) {
        return message;
    }
}
