package app.util;

import text.StringDecoder;

public class DefaultText {

    public static String getDefaultText() {
        return StringDecoder.decode("");
    }
}
