/*
 * Immutable pair of an area count and a rect, plus MeteringArea, a mutable rect and weight whose
 * fields callers set directly.
 */
package com.huawei.hms.scankit.codec;

import android.graphics.Rect;

// The camera's metering state: how many areas it takes and the first area.
public class MeteringInfo {
    public final int maxAreas;
    public final Rect rect;

    public MeteringInfo(int maxAreas, Rect rect) {
        this.maxAreas = maxAreas;
        this.rect = rect;
    }

    public static class MeteringArea {
        public Rect rect;
        public int weight;
    }
}
