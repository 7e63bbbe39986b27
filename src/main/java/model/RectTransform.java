/*
 * Mutable holder of a source and a target RectF plus x and y scale factors; the constructor stores
 * the rectangle references as given.
 */
package model;

import android.graphics.RectF;

public class RectTransform {
    public RectF source;
    public RectF target;
    public float scaleX;
    public float scaleY;

    public RectTransform(RectF source, RectF target, float scaleX, float scaleY) {
        this.source = source;
        this.target = target;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
