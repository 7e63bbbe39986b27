/*
 * Holds a single log tag string built by StringDecoder.
 */
package app.image;

import strings.StringDecoder;

public class ImageTags {

    public static final String logTag = StringDecoder.decode("");

}
