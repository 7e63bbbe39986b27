/*
 * Parsers take the whole page as text and report a found video through the callback.
 */
package parser;

import parsing.ParseCallback;

// Finds the video in the source of a page; returns false when the page does not hold it (yet).
public interface VideoParser {
    boolean parse(String pageSource, ParseCallback callback);
}
