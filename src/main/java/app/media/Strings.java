/*
 * Holds one shared text constant, decoded once when the class loads.
 */
package app.media;

import strings.StringDecoder;

public final class Strings {

    public static final String text = StringDecoder.decode("");
}
