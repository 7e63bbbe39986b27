package app.parse;

// Where a FileSink writes when it is not backed by a file.
public class OutputTarget {
}
