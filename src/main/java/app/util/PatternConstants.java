/*
 * Holds a shared text constant and a regular expression compiled once on class load.
 */
package app.util;

import java.util.regex.Pattern;

import strings.StringDecoder;

/**
 * 用于表示正则匹配的类
 *
 */
public class PatternConstants {
    public static final String TEXT = StringDecoder.decode("");
    public static final Pattern PATTERN = Pattern.
            compile(StringDecoder.decode(""));
}
