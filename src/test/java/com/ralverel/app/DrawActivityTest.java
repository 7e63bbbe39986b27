package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.ralverel.app.widget.PaletteView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    private DrawActivity start() {
        return Robolectric.buildActivity(DrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)).setup().get();
    }

    private void swipe(PaletteView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 30, 0));
    }

    @Test
    public void drawUndoRedoAndClear() {
        DrawActivity activity = start();
        PaletteView palette = activity.paletteView;
        swipe(palette);
        assertEquals(1, palette.strokes.size());
        assertTrue(palette.bitmap.getPixel(40, 40) != 0 || palette.bitmap.getPixel(30, 30) != 0);
        activity.card1.performClick();
        assertEquals(0, palette.strokes.size());
        assertEquals(0, palette.bitmap.getPixel(30, 30));
        activity.card2.performClick();
        assertEquals(1, palette.strokes.size());
        assertTrue(palette.redone);
        activity.card5.performClick();
        assertTrue(palette.strokes.isEmpty() && palette.undoneStrokes.isEmpty());
    }

    @Test
    public void eraserLeavesAnEmptyBoardEmptyAndDrawModeComesBack() {
        DrawActivity activity = start();
        PaletteView palette = activity.paletteView;
        activity.card4.performClick();
        swipe(palette);
        assertTrue(palette.strokes == null || palette.strokes.isEmpty());
        activity.card3.performClick();
        swipe(palette);
        activity.card4.performClick();
        swipe(palette);
        assertEquals(2, palette.strokes.size());
        activity.card1.performClick();
        activity.card1.performClick();
        activity.card1.performClick();
        assertEquals(0, palette.strokes.size());
    }
}
