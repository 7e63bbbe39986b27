/*
 * Tests RulerActivity's RulerView: that it starts in centimetres with pixels per unit taken from
 * the screen's vertical dpi, that it records a second finger, and the length pattern of its ticks.
 * Touches are built by hand as MotionEvents and sent through dispatchTouchEvent, so the view's own
 * touch handling is what fills touchPoints.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralverel.app.widget.RulerTickIterator;
import com.ralverel.app.widget.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {
    @Test
    public void rulerMeasuresInCentimetresAndTracksTwoFingers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RulerActivity.class);
        RulerView ruler = Robolectric.buildActivity(RulerActivity.class, intent).setup().get().rulerView;
        assertEquals(1, ruler.getUnitType());
        // ydpi counts pixels per inch, and an inch is 2.54 cm. At 160 ydpi that gives 160 / 2.54,
        // about 62.99 pixels per centimetre.
        float perCm = ruler.getResources().getDisplayMetrics().ydpi / 2.54f;
        assertEquals(perCm, ruler.units.getPixelsPerUnit(), 0.01);

        long t = SystemClock.uptimeMillis();
        // The first finger goes down alone at (10, 100).
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 10; coords[0].y = 100; coords[1].x = 10; coords[1].y = 300;
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action's index bits (5 | 1 <<
        // 8 = 261) means the second pointer went down. The event carries both pointers: the first
        // still at (10, 100) and the new one, id 1, at (10, 300).
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2, ruler.touchPoints.size());
        // Index 1 must hold the second finger, at y 300.
        assertEquals(300, ruler.touchPoints.get(1).y, 0.01);
    }

    @Test
    public void centimetreTicksAreLongAtWholeAndMiddleMarks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RulerActivity.class);
        RulerView ruler = Robolectric.buildActivity(RulerActivity.class, intent).setup().get().rulerView;
        RulerTickIterator ticks = new RulerTickIterator(ruler.units, (int) ruler.units.getPixelsPerUnit());
        // Ten ticks in order: the first at full length 1, the sixth at 0.75, and the other eight
        // at 0.5.
        float[] expected = {1, 0.5f, 0.5f, 0.5f, 0.5f, 0.75f, 0.5f, 0.5f, 0.5f, 0.5f};
        for (float ratio : expected) {
            // A delta of 0 demands the exact float ratios.
            assertEquals(ratio, ((RulerView.UnitScale.Tick) ticks.next()).ratio, 0);
        }
    }
}
