/*
 * Holds a three-name table for selectName, whose match index follows the order listed here.
 */
package app.animation.parser;

import reader.ReportRecord;

import strings.StringDecoder;

public class MultiDimensionKeys {

    public static ReportRecord.Options keyOptions = ReportRecord.Options.of(
            StringDecoder.decode("HQU="), StringDecoder.decode("Gww="), StringDecoder.decode("Ghw="));
}
