/*
 * Plain mutable holder of image compression settings: target width and height, Bitmap format and
 * quality, two strings and an IntTriple. The constructor stores the values as given, without
 * checks.
 */
package model;

import android.graphics.Bitmap;

public class CompressOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String label;
    public String tag;
    public IntTriple extra;

    public CompressOptions(int width, int height, Bitmap.CompressFormat format, int quality, String label, String tag, IntTriple extra) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.label = label;
        this.tag = tag;
        this.extra = extra;
    }
}
