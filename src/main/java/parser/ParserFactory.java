package parser;

// Maker of the link parsers; the parsers themselves are listed in ParserTable.
public class ParserFactory {
}
