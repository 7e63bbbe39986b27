/*
 * Holds an HSV triple and its packed colour, which setHsv recomputes, plus saturation and
 * brightness figures stored separately from the array.
 */
package app.color;

import android.graphics.Color;

public class HsvColor {
    public float[] cachedHsv;
    public int color;
    public float[] hsv;
    public float saturation;
    public float brightness;

    public HsvColor(float f, float f2, float[] fArr) {
        this.hsv = new float[3];
        setHsv(f, f2, fArr);
    }

    /**
     * Returns one reused array, so each call overwrites the previous result; copy it if it must be
     * kept.
     */
    public float[] withValue(float f) {
        if (this.cachedHsv == null) {
            this.cachedHsv = (float[]) this.hsv.clone();
        }
        this.cachedHsv[0] = this.hsv[0];
        this.cachedHsv[1] = this.hsv[1];
        this.cachedHsv[2] = f;
        return this.cachedHsv;
    }

    public void setHsv(float f, float f2, float[] fArr) {
        this.saturation = f;
        this.brightness = f2;
        this.hsv[0] = fArr[0];
        this.hsv[1] = fArr[1];
        this.hsv[2] = fArr[2];
        this.color = Color.HSVToColor(this.hsv);
    }
}
