package app.image;

import strings.StringTable;

public class ImageTags {

    public static final String logTag = StringTable.decode("");

}
