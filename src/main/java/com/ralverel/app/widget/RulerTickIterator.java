/*
 * Walks the ticks of a RulerView.UnitScale from offset 0 up to a pixel limit, reusing a single
 * Tick. Each next() sets the tick's value in units, its pixel offset and its length ratio. Unit
 * type 0 steps by quarters with full ticks every 4 and half-length ticks on odd indexes; type 1
 * steps by tenths with full ticks every 10 and three-quarter ticks every 5.
 */
package com.ralverel.app.widget;

import java.util.Iterator;

public class RulerTickIterator implements Iterator {
    public int index;
    public final int limit;
    public final RulerView.UnitScale ruler;
    public final RulerView.UnitScale.Tick tick;
    /**
     * Value of the current index in units, e.g. type 0 index 6 gives 1.5 and type 1 index 6 gives
     * 0.6.
     */
    public final float getTickOffset() {
        switch (ruler.unitType) {
            case 0:
                return index * 0.25F;
            case 1:
                return index * 0.1F;
            default:
                return index * 0.0F;
        }
    }
    @Override // java.util.Iterator
    public boolean hasNext() {
        float tickOffset = getTickOffset();
        // Continues while the tick's pixel position, truncated to int, is within limit.
        return ((int) (ruler.getPixelsPerUnit() * tickOffset)) <= this.limit;
    }
    @Override // java.util.Iterator
    public void remove() {
    }
    @Override // java.util.Iterator
    public Object next() {
        // The same Tick object is returned on every call, so a caller must copy its fields before
        // calling next() again.
        this.tick.value = getTickOffset();
        float tickOffset = getTickOffset();
        tick.offset = (int) (ruler.getPixelsPerUnit() * tickOffset);
        RulerView.UnitScale unitScale = ruler;
        int i = this.index;
        float f = 0.75F;
        // Examples for type 1: index 10 gives 1.0, index 5 gives 0.75, index 3 gives 0.5.
        switch (unitScale.unitType) {
            case 0:
                if (i % 4 != 0) {
                    if (i % 2 != 0) {
                        f = 0.5F;
                    }
                } else {
                    f = 1.0F;
                }
                break;
            case 1:
                if (i % 10 != 0) {
                    if (i % 5 != 0) {
                        f = 0.5F;
                    }
                } else {
                    f = 1.0F;
                }
                break;
            default:
                f = 0.0F;
                break;
        }
        tick.ratio = f;
        this.index = i + 1;
        return tick;
    }
    public RulerTickIterator(RulerView.UnitScale unitScale, int i) {
        ruler = unitScale;
        limit = i;
        index = 0;
        tick = unitScale.new Tick();
    }
}
