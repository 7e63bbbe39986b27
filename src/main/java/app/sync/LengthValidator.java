/*
 * Passes only non-empty values no longer than maxLength; null and empty fail, and a value of
 * exactly maxLength passes.
 */
package app.sync;

import android.text.TextUtils;

public class LengthValidator {
    public static boolean isWithinLength(String name, String value, int maxLength) {
        return !TextUtils.isEmpty(value) && value.length() <= maxLength;
    }
}
