/*
 * Maps a name to an Attribute case-insensitively; any name with no matching constant, including
 * null, falls back to UNSUPPORTED.
 */
package xml;

// Names used in the XML documents the app reads.
public final class XmlSchema {
    public enum Attribute {
        UNSUPPORTED;

        public static Attribute fromName(String name) {
            for (Attribute attribute : values()) {
                if (attribute.name().equalsIgnoreCase(name)) {
                    return attribute;
                }
            }
            return UNSUPPORTED;
        }
    }
}
