/*
 * Appends the decoded text and the number to the caller's builder and returns its whole content:
 * an empty builder with "n=" and 5 gives n=5.
 */
package util;

import strings.StringDecoder;

public final class MathUtils {
    public static String buildWithLong(String text, StringBuilder sb, long value) {
        sb.append(StringDecoder.decode(text));
        sb.append(value);
        return sb.toString();
    }
}
