/*
 * Immutable pairing; both fields are final and fixed by the constructor.
 */
package parser;

// A parser and the keyword of the links it handles.
public class ParserEntry {
    public final String keyword;
    public final VideoParser parser;

    public ParserEntry(String keyword, VideoParser parser) {
        this.keyword = keyword;
        this.parser = parser;
    }
}
