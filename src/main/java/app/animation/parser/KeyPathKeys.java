/*
 * Holds a six-name table for a reader's selectName; a matched name's position in this list is the
 * index callers branch on.
 */
package app.animation.parser;

import reader.ReportRecord;

import strings.StringDecoder;

public class KeyPathKeys {

  public static ReportRecord.Options keyOptions = ReportRecord.Options.of(
      StringDecoder.decode("AA=="), StringDecoder.decode("Fg=="), StringDecoder.decode("HA=="),
      StringDecoder.decode("HQU="), StringDecoder.decode("Hg=="), StringDecoder.decode("Gww="));
}
