/*
 * Matches the signature of ParserUtil.parse, so ParserUtil::parse can serve as an implementation.
 */
package parser;

import java.util.List;

// Parses an XML text into the list of its element names.
public interface Parser {
    List parse(String text, boolean shouldValidate, boolean namespaceAware) throws ParserUtil.ParseException;
}
