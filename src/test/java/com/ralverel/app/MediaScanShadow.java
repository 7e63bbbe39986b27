/*
 * Stands in for MediaScannerConnection.scanFile in tests that register it, so code waiting on a
 * scan goes on synchronously on the calling thread.
 */
package com.ralverel.app;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Test shadow: the media scan finishes at once and hands each file back to the caller's listener.
@Implements(MediaScannerConnection.class)
public class MediaScanShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        // Context and mimeTypes are ignored, and each path gets a file Uri built straight from it,
        // in array order, so paths must not be null.
        for (String path : paths) {
            callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }
}
