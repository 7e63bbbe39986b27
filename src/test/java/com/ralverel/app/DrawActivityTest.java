/*
 * Tests the drawing board through its PaletteView. swipe feeds one down-move-move-up gesture,
 * which should add one stroke to strokes and paint pixels into bitmap. Judging by the asserts,
 * card1 undoes, card2 redoes, card5 clears, card4 switches to the eraser and card3 back to
 * drawing. The options menu items titled str01d2 and str01d1 open a hex colour dialog and a size
 * dialog, and their values go into the next stroke's Paint.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.edou.toolschenzhi.R;

import com.ralverel.app.widget.PaletteView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class DrawActivityTest {
    private DrawActivity start() {
        return Robolectric.buildActivity(DrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)).setup().get();
    }

    /**
     * All events share one timestamp. The path runs (10,10) to (40,40) to (60,30), so both (40,40)
     * and (30,30), which lies on the first segment, are on the line.
     */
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
        // Both points lie on the path, and either one being non-transparent counts as drawn.
        assertTrue(palette.bitmap.getPixel(40, 40) != 0 || palette.bitmap.getPixel(30, 30) != 0);
        // After undo the stroke list is empty and the bitmap no longer holds the stroke, so
        // (30,30) reads 0, fully transparent, again.
        activity.card1.performClick();
        assertEquals(0, palette.strokes.size());
        assertEquals(0, palette.bitmap.getPixel(30, 30));
        activity.card2.performClick();
        assertEquals(1, palette.strokes.size());
        assertTrue(palette.redone);
        activity.card5.performClick();
        // Clear empties both the drawn and the undone strokes, so nothing is left to redo
        // afterwards.
        assertTrue(palette.strokes.isEmpty() && palette.undoneStrokes.isEmpty());
    }

    @Test
    public void eraserLeavesAnEmptyBoardEmptyAndDrawModeComesBack() {
        DrawActivity activity = start();
        PaletteView palette = activity.paletteView;
        // An eraser swipe on an empty board adds no stroke. strokes may not exist yet, which is
        // why null is accepted.
        activity.card4.performClick();
        swipe(palette);
        assertTrue(palette.strokes == null || palette.strokes.isEmpty());
        activity.card3.performClick();
        swipe(palette);
        // With a stroke already on the board, the eraser swipe is recorded too: one pen stroke
        // plus one eraser stroke gives 2.
        activity.card4.performClick();
        swipe(palette);
        assertEquals(2, palette.strokes.size());
        // Undoing more often than there are strokes still ends at 0 without failing.
        activity.card1.performClick();
        activity.card1.performClick();
        activity.card1.performClick();
        assertEquals(0, palette.strokes.size());
    }

    @Test
    public void penColourAndSizeFromTheMenusGoIntoTheNextStroke() {
        DrawActivity activity = start();
        // The menu item is identified only by its title string.
        RoboMenuItem item = new RoboMenuItem();
        item.setTitle(activity.getString(R.string.str01d2));
        activity.onOptionsItemSelected(item);
        AlertDialog colour = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) colour.findViewById(R.id.textInputEditText)).setText("#00FF00");
        colour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper applies the colour before the size dialog is requested.
        shadowOf(Looper.getMainLooper()).idle();
        item.setTitle(activity.getString(R.string.str01d1));
        activity.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog size = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DiscreteSeekBar) size.findViewById(R.id.discreteSeekBar)).setProgress(20);
        size.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        swipe(activity.paletteView);
        // The first stroke after both dialogs carries the chosen Paint. Color.GREEN is 0xFF00FF00,
        // matching #00FF00.
        Paint pen = activity.paletteView.strokes.get(0).paint;
        assertEquals(Color.GREEN, pen.getColor());
        assertEquals(20f, pen.getStrokeWidth(), 0f);
    }
}
