/*
 * Starts HistoryActivity with no list fetched, then drives its adapter by hand. One event is bound
 * to a row, and the test checks that the row's button shows the event's value and opens a dialog
 * when clicked.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Test
    public void listedEventOpensItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // the list address is hidden (""), so nothing is fetched
        assertNull(activity.rv.getAdapter());

        // Recyclerview1Adapter is an inner class, so it is created through the activity instance;
        // it is never attached to rv, and only its holder methods are called directly.
        HistoryActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter();
        HashMap<String, Object> event = new HashMap<>();
        event.put("", "1949");
        adapter._data.add(event);
        // rv serves only as the parent for inflating the row, with view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(activity.rv, 0);
        adapter.onBindViewHolder(holder, 0);
        Button button = holder.itemView.findViewById(R.id.button1);
        assertEquals("1949", button.getText().toString());

        button.performClick();
        // The latest dialog is the one this button click created, since nothing earlier in the
        // test opens one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
