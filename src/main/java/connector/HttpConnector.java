/*
 * Formats a colour int as hex text.
 */
package connector;

// Colour to "#AARRGGBB" or "#RRGGBB" text.
public final class HttpConnector {
    public static String toHexString(int color, boolean withAlpha) {
        // Without alpha the top byte is masked off, so 0xFF336699 gives #336699.
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
