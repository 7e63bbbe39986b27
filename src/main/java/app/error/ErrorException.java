/*
 * Checked exception whose message is produced by StringDecoder from a fixed string.
 */
package app.error;

import strings.StringDecoder;

public class ErrorException extends Exception {
    public ErrorException() {
        super(StringDecoder.decode(""));
    }
}
