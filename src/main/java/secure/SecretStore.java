/*
 * Every call fetches the private SharedPreferences through ApiHelper's context, so put, get and
 * flush all work on one preferences file.
 */
package secure;

import android.content.Context;
import android.content.SharedPreferences;

import app.sync.ApiHelper;
import strings.StringDecoder;

// Private store of the key parts the token key is derived from.
public class SecretStore {
    private static SharedPreferences preferences() {
        return ApiHelper.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public void put(String name, String value) {
        // apply writes to disk in the background, but the new value can be read at once.
        preferences().edit().putString(name, value).apply();
    }

    public String get(String name) {
        // A missing name reads as an empty string, the same as a stored empty value.
        return preferences().getString(name, "");
    }

    // Deletes the stored key parts once the Keystore holds the token.
    public static void flush() {
        preferences().edit().clear().apply();
    }
}
