/*
 * Holds a four-name table for a reader's selectName; each match returns its position in this list.
 */
package app.animation.parser;

import reader.ReportRecord;

import strings.StringDecoder;

public class ValueKeys {

  public static ReportRecord.Options keyOptions = ReportRecord.Options.of(
      StringDecoder.decode("HQU="), StringDecoder.decode("GgYN"), StringDecoder.decode("GBs="),
      StringDecoder.decode("Gww="));
}
