package app.error;

import app.text.StringDecoder;

public class ErrorException extends Exception {
    public ErrorException() {
        super(StringDecoder.decode(""));
    }
}
