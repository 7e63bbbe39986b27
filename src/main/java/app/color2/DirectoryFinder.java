/*
 * Finds document-tree directories for an activity: canWriteTree reports whether a tree URI parsed
 * from a decoded string opens and is writable, and findDirectory looks up a subdirectory by name.
 */
package app.color2;

import android.app.Activity;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import strings.StringDecoder;

public class DirectoryFinder {
    public Activity activity;
    public int requestCode = 11;

    public DirectoryFinder(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public boolean canWriteTree() {
        Uri rootUri = Uri.parse(StringDecoder.decode(""));
        DocumentFile rootDir = DocumentFile.fromTreeUri(activity, rootUri);
        return (rootDir != null) && rootDir.canWrite();
    }

    /**
     * Returns the first directory child with exactly this name; a null parent, no match or any
     * exception during the scan gives null.
     */
    public final DocumentFile findDirectory(DocumentFile parent, String name) {
        if (parent == null) {
            return null;
        }
        try {
            DocumentFile[] children = parent.listFiles();
            for (int i = 0; i < children.length; i++) {
                if (children[i].getName().equals(name) && children[i].isDirectory()) {
                    return children[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
