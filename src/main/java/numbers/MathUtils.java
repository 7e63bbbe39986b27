/*
 * Appends the float's text, then the decoded suffix, to the builder.
 */
package numbers;

import strings.StringDecoder;

public final class MathUtils {
    public static void appendBoth(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(StringDecoder.decode(suffix));
    }
}
