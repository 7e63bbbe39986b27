/*
 * Writes a message at error level to the Android log under the given tag.
 */
package util;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
