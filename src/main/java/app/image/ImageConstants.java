/*
 * Static initializer sets zero to 0 and discards one StringDecoder result.
 */
package app.image;

import strings.StringDecoder;

public class ImageConstants {
    public static final int zero;

    static {

        zero = 0;
        StringDecoder.decode("NQEFHTwaGgQa");

    }
}
