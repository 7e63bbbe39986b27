/*
 * Opens a private SharedPreferences file whose name comes from StringDecoder and keeps one editor
 * from it for later writes. The static instance field is not assigned in this class.
 */
package app.color2;

import android.content.Context;
import android.content.SharedPreferences;

import strings.StringDecoder;

public class PrefsManager {

    public static PrefsManager instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        this.preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        this.editor = preferences.edit();

        new com.google.gson.Gson();
    }

}
