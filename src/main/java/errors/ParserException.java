/*
 * Lets parser code raise I/O failures without declaring IOException; the cause is kept.
 */
package errors;

import java.io.IOException;
import java.io.UncheckedIOException;

// Unchecked wrapper of an IOException met while reading parser input.
public class ParserException extends UncheckedIOException {
    public ParserException(IOException cause) {
        super(cause);
    }
}
