/*
 * Static helpers that start a StringBuilder, one of them setting an Alerter's title first, or add
 * a picked file's path to a caller's list.
 */
package paths;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.color2.FileUtils;
import app.ui.alert.Alerter;

// Shared string-builder and picked-file helpers.
public final class PathBuilder {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }

    public static StringBuilder newBuilder(Alerter alerter, int titleRes) {
        alerter.setTitle(titleRes);
        return new StringBuilder();
    }

    /**
     * Only the single Uri from data.getData() is resolved, and the path FileUtils returns is
     * appended as is.
     */
    public static void collectPaths(Intent data, Context context, ArrayList<String> paths) {
        paths.add(FileUtils.getPath(context, data.getData()));
    }
}
