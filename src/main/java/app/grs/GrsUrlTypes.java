/*
 * Holds only the UrlType enum; the private constructor stops anyone making an instance.
 */
package app.grs;

// Which route server protocol a URL speaks, read from its path.
public final class GrsUrlTypes {
    private GrsUrlTypes() {
    }

    public enum UrlType {
        NONE,
        V1,
        V2
    }
}
