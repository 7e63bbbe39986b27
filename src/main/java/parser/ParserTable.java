/*
 * The only entry's parser reports the src of the first video tag in a page and returns false when
 * there is none.
 */
package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.ParsedVideo;

import strings.StringDecoder;

// The link parsers, tried in order: the first whose keyword the link contains handles it.
public class ParserTable {
    /**
     * Requires whitespace before src and double quotes around its value; [^>]*? keeps the match
     * inside one tag.
     */
    private static final Pattern VIDEO_SOURCE = Pattern.compile("<video[^>]*?\\ssrc=\"([^\"]+)\"");

    public static final ParserEntry[] ENTRIES = {
            new ParserEntry(StringDecoder.decode(""), (pageSource, callback) -> {
                Matcher matcher = VIDEO_SOURCE.matcher(pageSource);
                if (!matcher.find()) {
                    return false;
                }
                // Only &amp; is unescaped, so x=1&amp;y=2 becomes x=1&y=2.
                callback.onParsed(new ParsedVideo(matcher.group(1).replace("&amp;", "&")));
                return true;
            })
    };
}
