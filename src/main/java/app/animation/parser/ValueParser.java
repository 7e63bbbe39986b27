/*
 * Contract for reading one value from a reader, scaled by a factor.
 */
package app.animation.parser;

import reader.GrsUtils;
import reader.ReportRecord;

public interface ValueParser<V> {
    V evaluate(ReportRecord reader, float scale) throws GrsUtils;
}
