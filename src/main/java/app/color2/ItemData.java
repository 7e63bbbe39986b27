/*
 * Groups an item's text fields, icon, numeric weight and an index that starts at zero.
 */
package app.color2;

import android.graphics.drawable.Drawable;

public class ItemData {
    public String label;
    public Drawable icon;
    public String url;
    public String detail;
    public String summary;
    public double weight;
    public int index = 0;
}
