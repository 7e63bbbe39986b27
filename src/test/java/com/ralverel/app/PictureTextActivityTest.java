/*
 * Checks PictureTextActivity. The colour dialog sets ys1's card colour from a typed hex value.
 * ImageConvertThread, run in place, writes a picture file with text drawn in. The input checks
 * come in order: empty text first, then a missing picture.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class PictureTextActivityTest {
    private PictureTextActivity start() {
        return Robolectric.buildActivity(PictureTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureTextActivity.class)).setup().get();
    }

    @Test
    public void colourFromThePickerAndTextDrawnIntoThePicture() throws Exception {
        PictureTextActivity activity = start();
        activity.ys.performClick();
        // ys opens the colour dialog, which is taken as the latest shown dialog. Its input
        // receives the hex value before the positive button applies it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("#FF0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the positive button posted, before the card colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.ys1.getCardBackgroundColor().getDefaultColor());
        File in = new File(activity.getCacheDir(), "in.png");
        // A blank 40 by 40 PNG in the cache directory serves as the input file for the conversion.
        try (FileOutputStream out = new FileOutputStream(in)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File out = new File(activity.getCacheDir(), "out.png");
        // The thread's run is called directly on the test thread, so out has been written when it
        // returns. The test only checks that the file is not empty.
        activity.new ImageConvertThread(new Handler(Looper.getMainLooper()), in, out, Color.RED, "ab", 8).run();
        assertTrue(out.length() > 0);
    }

    @Test
    public void emptyTextShowsErrorAndMissingPictureABanner() {
        PictureTextActivity activity = start();
        activity.button2.performClick();
        // With empty text the click stops at the input error and goes no further.
        assertEquals(activity.getString(R.string.str022c), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("ab");
        activity.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str0212), View.FIND_VIEWS_WITH_TEXT);
        // With text present, the next check is the picture: exactly one str0212 match must appear
        // in the decor's last child.
        assertEquals(1, found.size());
    }
}
