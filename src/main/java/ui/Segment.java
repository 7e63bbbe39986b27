package ui;

import common.StringTable;

public class Segment {
    public String label;
    public long startOffset;
    public long endOffset;

    // Evaluated for side effects only; the results are discarded.
    static {
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
    }

    public Segment() {
    }
}
