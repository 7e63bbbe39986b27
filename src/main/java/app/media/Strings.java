package app.media;

import app.text.StringDecoder;

public final class Strings {

    public static final String text = StringDecoder.decode("");
}
