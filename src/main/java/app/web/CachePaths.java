/*
 * Builds a path under the app's cache directory and holds shared static cache state.
 */
package app.web;

import android.content.Context;

import java.io.File;

import strings.StringDecoder;

public class CachePaths {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    public static final String pathSuffix = File.separator + "";
    public static String cachePath;
    /**
     * Volatile, so a write to this flag on one thread is seen by reads on other threads.
     */
    public static volatile boolean ready = false;

    public static String getCachePath(Context context) {
        return (context.getCacheDir()).getAbsolutePath() + pathSuffix;
    }
}
