/*
 * decode returns its argument itself, so null stays null and callers get back the very string they
 * passed.
 */
package strings;

/**
 * The app's string decoder. Its strings are hidden from a reader; this build hands each one on as it stands.
 */
public class StringDecoder {
    public static String decode(String str) {
        return str;
    }
}
