/*
 * Holds two name tables for a reader's selectName, a nine-entry key table and a two-entry value
 * table; a match returns its position in its table.
 */
package app.animation.parser;

import reader.ReportRecord;

import strings.StringDecoder;

public class ShapeKeys {

  public static ReportRecord.Options keyOptions = ReportRecord.Options.of(
      StringDecoder.decode("HQU="), StringDecoder.decode("EA=="), StringDecoder.decode("BA=="),
      StringDecoder.decode("HA=="), StringDecoder.decode("Hws="), StringDecoder.decode("HwI="),
      StringDecoder.decode("HgQ="), StringDecoder.decode("Gww="), StringDecoder.decode("Fw=="));

  public static final ReportRecord.Options valueOptions = ReportRecord.Options.of(StringDecoder.decode("HQ=="),
      StringDecoder.decode("BQ=="));
}
