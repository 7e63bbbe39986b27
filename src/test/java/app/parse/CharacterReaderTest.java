/*
 * Reads "name=value" through a CharacterReader with a 32-character buffer: first the text up to
 * '=', then the delimiter itself, then the rest. Stepping back at position zero throws
 * ParserException.
 */
package app.parse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.StringReader;

import errors.ParserException;

public class CharacterReaderTest {
    @Test
    public void readsTextUpToADelimiterAndOn() {
        CharacterReader reader = new CharacterReader(new StringReader("name=value"), 32);

        assertEquals("name", reader.consumeTo('='));
        assertEquals('=', reader.consumeChar());
        assertEquals("value", reader.consumeToEnd());
    }

    @Test(expected = ParserException.class)
    public void cannotStepBackBeforeTheStart() {
        new CharacterReader(new StringReader("abc"), 32).unconsume();
    }
}
