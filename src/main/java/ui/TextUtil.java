/*
 * Static helpers that build dialogs, set text colors, append decoded text to builders, log
 * messages and start float animations. Most helpers pass their string arguments through
 * StringDecoder before use, so callers supply the input that decoder expects rather than display
 * text.
 */
package ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.alert.Alerter;

import strings.StringDecoder;
import common.Logger;

public final class TextUtil {
    public static Alerter openDialog(Activity alert, int title, int message) {
        // alertView may be null after create; each setter is guarded, so the Alerter is still
        // returned, just without a title or text.
        Alerter alerter = Alerter.create(alert);
        if (alerter.alertView != null) {
            alerter.alertView.setTitle(title);
        }
        if (alerter.alertView != null) {
            alerter.alertView.setText(message);
        }
        return alerter;
    }

    public static void setTextColor(String color, TextView alertImg) {
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a
        // recognized color.
        alertImg.setTextColor(Color.parseColor(StringDecoder.decode(color)));
    }

    public static double sineScale(double ratio, double sum, double dand) {
        // ratio is in radians; for example ratio 0 returns dand, since sin(0) is 0.
        return Math.sin(ratio) * sum + dand;
    }

    public static int computeRatio(int s, int sk, int mb, int l) {
        // Integer division truncates: s=2, sk=3, mb=20, l=4 gives (20-6)/4 = 3; l of 0 throws
        // ArithmeticException.
        return (mb - (s * sk)) / l;
    }

    public static String concat(String head, String tale) {
        return head + tale;
    }

    public static String appendLabeled(String s, StringBuilder sb, long len, String separator, long l) {
        // Appends to the caller's builder, keeping its earlier contents, and returns all the
        // accumulated text.
        sb.append(StringDecoder.decode(s));
        sb.append(len);
        sb.append(StringDecoder.decode(separator));
        sb.append(l);
        return sb.toString();
    }

    public static String sendTagged(String s, Logger logger, String category, String tag) {
        // Only s is logged; tag is decoded and returned, not logged.
        logger.log(category, StringDecoder.decode(s));
        return StringDecoder.decode(tag);
    }

    public static String appendUri(String start, StringBuilder sb, Uri end) {
        sb.append(StringDecoder.decode(start));
        sb.append(end);
        return sb.toString();
    }

    public static void animateFloat(ImageView image, String property, float[] values, long duration) {
        // property must name a float setter on the view; the animation runs asynchronously after
        // start.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(image, property, values);
        rotateAnimation.setDuration(duration);
        rotateAnimation.start();
    }

    public static void appendText(String s, StringBuilder sb, String value) {
        // Unlike appendLabeled this returns nothing; the caller reads the builder afterwards.
        sb.append(StringDecoder.decode(s));
        sb.append(value);
    }

    public static void appendIntText(StringBuilder sb, int i, String s) {
        // The number comes before the decoded suffix here, the reverse of appendText's order.
        sb.append(i);
        sb.append(StringDecoder.decode(s));
    }
}
