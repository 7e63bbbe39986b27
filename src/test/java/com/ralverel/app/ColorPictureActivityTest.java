/*
 * Follows a colour typed into the picker dialog of ColorPictureActivity until it becomes a saved
 * picture. The hex confirmed in the dialog must become the activity's image, a message naming the
 * saved path must appear in the newest view of the window, and that file must hold data. A second
 * test checks that a ColorPickerDialog built without a colour selects white. Native graphics mode
 * lets getPixel return real pixel values, and the listed shadows replace their classes for every
 * test in the class.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.color2.ColorPickerDialog;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HiddenColorShadow.class, MediaScanShadow.class})
public class ColorPictureActivityTest {
    @Test
    public void pickedColourBecomesASavedPictureAndABanner() {
        ColorPictureActivity activity = Robolectric.buildActivity(ColorPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColorPictureActivity.class)).setup().get();
        activity.button1.performClick();
        // The newest dialog is the one button1 opened; its hex field uses the layout id
        // textInputEditText.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText hex = dialog.findViewById(R.id.textInputEditText);
        hex.setText("#00FF00");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after the positive button, so the image and
        // message exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // "#00FF00" has no alpha part, so it parses to opaque green 0xFF00FF00, which equals
        // Color.GREEN; the top-left pixel is sampled.
        assertEquals(Color.GREEN, ((BitmapDrawable) activity.img.getDrawable()).getBitmap().getPixel(0, 0));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Only the decor view's last child is searched, since that is where the view added last
        // sits; searching the whole decor could also match text elsewhere on the screen.
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str015c), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The message is the str015c prefix followed by the path, so dropping the prefix's length
        // leaves the path; with a 6-character prefix, characters 0 to 5 are cut and the rest is
        // the file name.
        String saved = ((android.widget.TextView) found.get(0)).getText().toString().substring(activity.getString(R.string.str015c).length());
        // File.length() is 0 for a file that does not exist, so a value above zero shows the file
        // is there and not empty.
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void pickerWithoutAnInitialColourStartsFromWhite() {
        ColorPictureActivity activity = Robolectric.buildActivity(ColorPictureActivity.class).setup().get();
        ColorPickerDialog picker = new ColorPickerDialog(activity);
        // create() builds the dialog's views, so colorPicker exists and holds its starting colour.
        picker.create();
        assertEquals(Color.WHITE, picker.colorPicker.getSelectedColor());
    }
}
