/*
 * Supplies a fixed default string produced by the string decoder.
 */
package app.util;

import strings.StringDecoder;

public class DefaultText {

    public static String getDefaultText() {
        return StringDecoder.decode("");
    }
}
