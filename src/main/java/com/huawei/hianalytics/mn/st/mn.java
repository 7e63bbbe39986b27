/*
 * Supplies a string: empty while the constant flag stays false, else decoded.
 */
package com.huawei.hianalytics.mn.st;

import strings.StringDecoder;

public class mn {
    public static final Boolean mn = false;

    public static String mn() {
        return mn.booleanValue() ? StringDecoder.decode("") : "";
    }
}
