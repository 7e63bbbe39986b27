/*
 * Reads points, point lists, colors and floats from a token reader, accepting several layouts for
 * the same value. parsePoint takes an array it opens itself, bare numbers inside an array the
 * caller already opened, or an object with two named fields. parsePointList opens each inner array
 * itself and so relies on the bare-number branch. Every point path multiplies by the scale, and
 * extra trailing elements are skipped.
 */
package app.animation.parser;

import reader.GrsUtils;
import reader.ReportRecord;

import strings.StringDecoder;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class PointColorParser {
  /**
   * Table for the object form: index 0 sets x and index 1 sets y.
   */
  public static final ReportRecord.Options pointKeys = ReportRecord.Options.of(StringDecoder.decode(""),
      StringDecoder.decode(""));

  public static PointF parsePoint(ReportRecord reader, float scale) throws GrsUtils {
    switch (reader.peek().ordinal()) {
      case 0 -> {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Extra elements such as a third coordinate are skipped so endArray meets the closing
        // token; e.g. [1, 2, 3] at scale 2 gives (2, 4).
        while (reader.peek() != ReportRecord.Token.END_ARRAY) {
          reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
      }
      case 6 -> {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // The caller owns this array, so values are skipped only up to its end and it is not
        // closed here.
        while (reader.hasNext()) {
          reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
      }
      case 2 -> {
        reader.beginObject();
        // Missing fields stay 0, so an object with only x yields (x * scale, 0).
        float x = 0;
        float y = 0;
        while (reader.hasNext()) {
          switch (reader.selectName(pointKeys)) {
            case 0 -> {
              x = parseFloat(reader);
            }
            case 1 -> {
              y = parseFloat(reader);
            }
            default -> {
              reader.skipName();
              reader.skipValue();
            }
          }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
      }
      default -> throw new IllegalArgumentException(StringDecoder.decode("") + reader.peek());
    }
  }

  @ColorInt
  public static int parseColor(ReportRecord reader) throws GrsUtils {
    reader.beginArray();
    // Channels are 0..1 fractions scaled to 0..255 and truncated, e.g. 0.5 gives 127; a fourth
    // element is skipped and alpha is fixed at 255.
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  public static List<PointF> parsePointList(ReportRecord reader, float scale) throws GrsUtils {
    var pointList = new ArrayList<PointF>();
    reader.beginArray();
    // Collection stops at the first token that does not open an array.
    while (reader.peek() == ReportRecord.Token.BEGIN_ARRAY) {
      reader.beginArray();
      pointList.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return pointList;
  }

  public static float parseFloat(ReportRecord reader) throws GrsUtils {
    var token = reader.peek();
    // A number is returned directly; an array yields its first element and skips the rest.
    switch (token.ordinal()) {
      case 6 -> {
        return (float) reader.nextDouble();
      }
      case 0 -> {
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return value;
      }
      default -> throw new IllegalArgumentException(StringDecoder.decode("") + token);
    }
  }
}
