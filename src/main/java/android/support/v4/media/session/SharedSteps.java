/*
 * Two helpers that append decoded text to a caller's StringBuilder; the second turns the built
 * string into a dated file name for DialogUtils.saveBitmap.
 */
package android.support.v4.media.session;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.color2.DialogUtils;
import strings.StringDecoder;

// Shared string-joining and bitmap-saving steps.
public final class SharedSteps {
    /**
     * Mutates sb in place, with the decoded text before tail; the result is all of sb, including
     * anything it already held.
     */
    public static String join(String hidden, StringBuilder sb, String tail) {
        sb.append(StringDecoder.decode(hidden));
        sb.append(tail);
        return sb.toString();
    }

    // Saves the bitmap as <prefix><date><suffix> in the folder; returns the file's path, or null.
    public static String saveDated(SimpleDateFormat dateFormat, StringBuilder namePrefix, String suffix, Bitmap bitmap, String folder) {
        // namePrefix is changed in place, so reusing it would append a second date and suffix.
        namePrefix.append(dateFormat.format(new Date()));
        namePrefix.append(StringDecoder.decode(suffix));
        return DialogUtils.saveBitmap(bitmap, folder, namePrefix.toString());
    }
}
