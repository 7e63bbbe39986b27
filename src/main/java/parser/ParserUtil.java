/*
 * Runs a SAX parse over the string and records each element name as it starts, wrapping every
 * failure in a checked ParseException.
 */
package parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

// Default XML parsing: returns the names of the elements in document order.
public final class ParserUtil {
    public static List parse(String text, boolean shouldValidate, boolean namespaceAware) throws ParseException {
        final List<String> names = new ArrayList<>();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // DefaultHandler ignores validity errors, so only malformed XML throws; empty text
            // also throws because a root element is required.
            factory.setValidating(shouldValidate);
            factory.setNamespaceAware(namespaceAware);
            factory.newSAXParser().parse(new InputSource(new StringReader(text)), new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    // For <ns:item>, namespace-aware parsing records item and otherwise records
                    // ns:item; without namespace awareness, localName may be empty.
                    names.add(namespaceAware ? localName : qName);
                }
            });
        } catch (Exception e) {
            // The original exception stays attached as the cause.
            throw new ParseException(e);
        }
        return names;
    }

    public static final class ParseException extends Exception {
        public ParseException(Throwable cause) {
            super(cause);
        }
    }
}
