/*
 * Covers IconSearchActivity's input check and its result list without running a search. An empty
 * field sets an error that typing clears. An adapter built by hand with one icon map must draw the
 * SVG into the item's image. A click on the item opens an editing dialog prefilled with that SVG.
 * The dialog stays open on its positive button until the size fields are filled, and then it
 * closes.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

import com.edou.toolschenzhi.R;

// The search itself stops at the loading dialog's hidden background colour (DialogUtils.showLoadingDialog).
@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {
    /**
     * A minimal 24 by 24 SVG holding one filled rectangle, just enough for AndroidSVG to parse
     * into a non-null drawable.
     */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><rect width=\"24\" height=\"24\"/></svg>";

    private IconSearchActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconSearchActivity.class);
        return Robolectric.buildActivity(IconSearchActivity.class, intent).setup().get();
    }

    @Test
    public void emptyFieldShowsErrorAndTypingClearsIt() {
        IconSearchActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str0220), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("home");
        assertNull(activity.textInputLayout.getError());
    }

    @Test
    public void foundIconIsDrawnFromItsSvgAndItsEditorWantsEveryField() {
        IconSearchActivity activity = start();
        ArrayList<HashMap<String, Object>> icons = new ArrayList<>();
        icons.add(new HashMap<>());
        icons.get(0).put("", SVG);
        // The adapter and its ViewHolder are inner classes, so they are made through activity.new
        // and adapter.new from their enclosing instances.
        IconSearchActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter(icons);
        View item = LayoutInflater.from(activity).inflate(R.layout.item_icon, null);
        // Binding position 0 straight onto an inflated item, with no RecyclerView, is enough to
        // fill the item's views and set its click listener.
        adapter.onBindViewHolder(adapter.new ViewHolder(item), 0);
        assertNotNull(((SVGImageView) item.findViewById(R.id.img)).getDrawable());

        item.findViewById(R.id.cardview1).performClick();
        // The click posts the dialog, and idling the looper shows it, so getLatestDialog returns
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SVG, ((TextView) dialog.findViewById(R.id.textInputEditText1)).getText().toString());
        // The first press, with the other fields empty, must flag textInputLayout2 and leave the
        // dialog open, so the button's handler keeps the default dismiss from running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(((TextInputLayout) dialog.findViewById(R.id.textInputLayout2)).isErrorEnabled());
        assertTrue(dialog.isShowing());
        // "99999999999" has 11 digits, above Integer.MAX_VALUE (2147483647); the dialog still
        // closes, so the value does not block the positive button.
        for (int field : new int[]{R.id.textInputEditText2, R.id.textInputEditText3, R.id.textInputEditText4}) {
            ((TextView) dialog.findViewById(field)).setText("99999999999");
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }
}
