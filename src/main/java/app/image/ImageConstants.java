package app.image;

import strings.StringTable;

public class ImageConstants {
    public static final int zero;

    static {

        zero = 0;
        StringTable.decode("NQEFHTwaGgQa");

    }
}
