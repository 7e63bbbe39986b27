/*
 * Checks QRCodeActivity2's save button and its refusals, running under MediaScanShadow. Each test
 * starts a fully set-up activity and clicks a button. It then looks for the reported message in
 * the last child of the window's decor view, which is where the banner is expected to sit.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScanShadow.class)
public class QRCodeActivity2Test {
    private QRCodeActivity2 start() {
        return Robolectric.buildActivity(QRCodeActivity2.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity2.class)).setup().get();
    }

    /**
     * Idles the main looper first so that a banner posted by the click is attached. It then
     * searches only the top decor child for views whose text contains the string of resource id
     * text. An empty list means no banner with that text is showing.
     */
    private ArrayList<View> banner(QRCodeActivity2 activity, int text) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void savesTheShownCodeAndReportsWhereAfterTheScan() {
        QRCodeActivity2 activity = start();
        // A blank 30x30 bitmap is enough to give img a drawable to save.
        activity.img.setImageBitmap(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        activity.button2.performClick();
        ArrayList<View> found = banner(activity, R.string.str015c);
        assertEquals(1, found.size());
        // The banner text is the str015c prefix followed by the saved file's path, so cutting off
        // the prefix's length leaves the path. A non-empty file at that path shows that the bitmap
        // was written.
        String path = ((TextView) found.get(0)).getText().toString().substring(activity.getString(R.string.str015c).length());
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void emptyTextAndMissingCodeAreRefused() {
        QRCodeActivity2 activity = start();
        // button1 with empty text sets the field error and leaves img with no drawable.
        activity.button1.performClick();
        assertEquals(activity.getString(R.string.str021f), activity.textInputLayout.getError().toString());
        assertNull(activity.img.getDrawable());
        // With no code shown, button2 saves nothing and reports str0212 instead.
        activity.button2.performClick();
        assertEquals(1, banner(activity, R.string.str0212).size());
    }
}
