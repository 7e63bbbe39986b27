/*
 * Subclasses implement parse, and the static helpers give them text without a leading byte-order
 * mark, integer corner points and unescaped fields.
 */
package com.huawei.hms.scankit.codec;

import android.graphics.Point;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;
import com.huawei.hms.scankit.aiscan.common.ScanEdge;

// Base of the parsers that turn decoded text into a typed scan result.
public abstract class ResultParser {
    /**
     * One shared zero-length array, so returning it allocates nothing.
     */
    static final String[] emptyStrings = new String[0];

    public abstract HmsScan parse(DecodeResult result);

    static String extractText(DecodeResult result) {
        return toOriginalValue(result.getText());
    }

    static String toOriginalValue(String text) {
        // Only one leading U+FEFF is removed.
        return text.startsWith("\ufeff") ? text.substring(1) : text;
    }

    static Point[] toCornerPoints(ScanEdge[] edges) {
        // Null edges give an empty array, and coordinates are cast to int, dropping any fraction.
        Point[] points = new Point[edges == null ? 0 : edges.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point((int) edges[i].getX(), (int) edges[i].getY());
        }
        return points;
    }

    static String unescape(String escaped) {
        StringBuilder text = new StringBuilder(escaped.length());
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            // A backslash is dropped and the next char is kept as is, so "a\;b" becomes "a;b"; a
            // trailing backslash stays.
            if (c == '\\' && i + 1 < escaped.length()) {
                c = escaped.charAt(++i);
            }
            text.append(c);
        }
        return text.toString();
    }
}
