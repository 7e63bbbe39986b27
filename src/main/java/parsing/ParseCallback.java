/*
 * Passed as the second argument of VideoParser.parse to receive the ParsedVideo.
 */
package parsing;

import model.ParsedVideo;

// Told when a parser has found the video in a page.
public interface ParseCallback {
    void onParsed(ParsedVideo parsedVideo);
}
