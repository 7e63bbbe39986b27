/*
 * Converts display units to pixels and binary strings to other bases. dpToPx and spToPx multiply
 * by the screen density or the scaled density and round. The three binary converters share one
 * shape: they reject empty input, validate it against a decoded pattern, split it at a decoded
 * separator into integer and fraction digit arrays, and then combine the bits into a decimal
 * value, octal digits or hex digits.
 */
package app.color2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;
import paths.PathBuilder;

@SuppressLint("DefaultLocale")
public class DisplayUnits {
    public static int dpToPx(Context context, float dimenDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // a density of 2.625 is treated as 3
        if (density == 2.625f) {
            density = 3f;
        }
        // Adding 0.5 before truncation rounds the result: 10 dp at density 2.625 would give 26 px,
        // but with the override it gives 30.
        return (int) (dimenDp * density + 0.5f);
    }

    public static int spToPx(Context context, float dimenSp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, e.g. 14 sp at 2.0 gives 28 px.
        return (int) (dimenSp * scaledDensity + 0.5f);
    }

    public static String binaryToDecimal(String i) {
        if (i.length() == 0) {
            return "";
        }

        Pattern d = Pattern.compile(StringDecoder.decode(""));
        Matcher m = d.matcher(i);
        if (!m.matches()) {
            // Input that does not match returns a decoded fixed string rather than throwing.
            return StringDecoder.decode("");
        }

        double newI = 0;
        double fraction = 0;
        char[] coef;
        char[] coef2;
        int dot = i.indexOf(StringDecoder.decode(""));
        if (dot < 0) {
            coef = i.toCharArray();
            // Without a separator, the fraction digits come from a decoded string and still pass
            // through the fraction loop.
            coef2 = StringDecoder.decode("").toCharArray();
        } else {
            coef = i.substring(0, dot).toCharArray();
            coef2 = i.substring(dot + 1, i.length()).toCharArray();
        }

        for (int j = 0; j < coef.length; j++) {
            // Each char minus '0' is its bit value, weighted by 2 to the power of its distance
            // from the right end, e.g. "101" gives 4 + 0 + 1 = 5.
            newI += (coef[j] - '0') * (Math.pow(2, coef.length - 1 - j));
        }
        for (int j = 0; j < coef2.length; j++) {
            // Fraction bit j weighs 2^-(j+1), e.g. "11" gives 0.5 + 0.25 = 0.75; the total is
            // formatted with a decoded format string.
            fraction += (coef2[j] - '0') * (Math.pow(2, -1 - j));
        }

        return String.format(StringDecoder.decode(""), newI + fraction);
    }

    public static String binaryToOctal(String i) {
        if (i.length() == 0) {
            return "";
        }

        Pattern d = Pattern.compile(StringDecoder.decode(""));
        Matcher m = d.matcher(i);
        if (!m.matches()) {
            return StringDecoder.decode("");
        }

        String newI = "";
        String fraction = "";
        char[] coef;
        char[] coef2;
        int dot = i.indexOf(StringDecoder.decode(""));
        if (dot < 0) {
            coef = i.toCharArray();
            coef2 = StringDecoder.decode("").toCharArray();
        } else {
            coef = i.substring(0, dot).toCharArray();
            coef2 = i.substring(dot + 1, i.length()).toCharArray();
        }

        // integer part, three bits per octal digit from the right
        for (int j = coef.length - 1; j >= 0; j -= 3) {
            // Bit j is the ones place, j-1 the twos and j-2 the fours, and a short leading group
            // counts missing bits as 0, e.g. "1101" yields 5 and then 1, giving "15".
            int s = (coef[j] - '0');
            if (j - 1 >= 0) {
                s += 2 * (coef[j - 1] - '0');
            } else {
                s += 0;
            }
            if (j - 2 >= 0) {
                s += 4 * (coef[j - 2] - '0');
            } else {
                s += 0;
            }
            newI = s + newI;
        }

        // fractional part, three bits per octal digit from the left
        for (int j = 0; j < coef2.length; j += 3) {
            String c = "";
            // Fraction groups weigh 4, 2 and 1 from the left, and a short last group is padded
            // with zeros on the right, e.g. "1" gives "4", since 0.5 is 0.4 in octal.
            int s = 4 * (coef2[j] - '0');
            if (j + 1 < coef2.length) {
                s += 2 * (coef2[j + 1] - '0');
            } else {
                s += 0;
            }
            if (j + 2 < coef2.length) {
                s += (coef2[j + 2] - '0');
            } else {
                s += 0;
            }
            c = "" + s;
            fraction += c;
        }
        return android.support.v4.media.session.SharedSteps.join("", PathBuilder.newBuilder(newI), fraction);
    }

    public static String binaryToHex(String i) {
        if (i.length() == 0) {
            return "";
        }

        Pattern d = Pattern.compile(StringDecoder.decode(""));
        Matcher m = d.matcher(i);
        if (!m.matches()) {
            return StringDecoder.decode("");
        }

        String newI = "";
        String fraction = "";
        char[] coef;
        char[] coef2;
        int dot = i.indexOf(StringDecoder.decode(""));
        if (dot < 0) {
            coef = i.toCharArray();
            coef2 = StringDecoder.decode("").toCharArray();
        } else {
            coef = i.substring(0, dot).toCharArray();
            coef2 = i.substring(dot + 1, i.length()).toCharArray();
        }

        // integer part, four bits per hex digit from the right
        for (int j = coef.length - 1; j >= 0; j -= 4) {
            int s = (coef[j] - '0');
            if (j - 1 >= 0) {
                s += 2 * (coef[j - 1] - '0');
            } else {
                s += 0;
            }
            if (j - 2 >= 0) {
                s += 4 * (coef[j - 2] - '0');
            } else {
                s += 0;
            }
            if (j - 3 >= 0) {
                // The fourth bit weighs 8, so a full group spans 0 to 15, e.g. "11010" yields 10
                // and then 1.
                s = 8 * (coef[j - 3] - '0') + s;
            } else {
                s = 0 + s;
            }

            String c;
            // Values below 10 map to '0'..'9' via code 48, and 10 to 15 map to 'A'..'F' via code
            // 65, so "11010" becomes "1A".
            if (s < 10) {
                c = String.valueOf((char) (s + 48));
            } else {
                s -= 10;
                c = String.valueOf((char) (s + 65));
            }
            newI = c + newI;
        }

        // fractional part, four bits per hex digit from the left
        for (int j = 0; j < coef2.length; j += 4) {
            String c = "";
            // Fraction groups weigh 8, 4, 2 and 1 from the left with zero padding, e.g. "101"
            // gives 10, written "A", since 0.625 is 0.A in hex.
            int s = 8 * (coef2[j] - '0');
            if (j + 1 < coef2.length) {
                s += 4 * (coef2[j + 1] - '0');
            } else {
                s += 0;
            }
            if (j + 2 < coef2.length) {
                s += 2 * (coef2[j + 2] - '0');
            } else {
                s += 0;
            }
            if (j + 3 < coef2.length) {
                s += (coef2[j + 3] - '0');
            } else {
                s += 0;
            }

            if (s < 10) {
                c = String.valueOf((char) (s + 48));
            } else {
                s -= 10;
                c = String.valueOf((char) (s + 65));
            }
            fraction += c;
        }
        return android.support.v4.media.session.SharedSteps.join("", PathBuilder.newBuilder(newI), fraction);
    }

}
