/*
 * Immutable: the url is fixed by the constructor.
 */
package model;

// A video found in a shared page: the address of the file without the watermark.
public class ParsedVideo {
    public final String url;

    public ParsedVideo(String url) {
        this.url = url;
    }
}
