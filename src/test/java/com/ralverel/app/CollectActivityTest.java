/*
 * Checks that the collect screen's action button removes every entry from the shared preferences
 * file that the test first fills with one tool entry.
 */
package com.ralverel.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    @Test
    public void clearButtonEmptiesTheCollection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
        // commit() writes synchronously, so the entry is stored before the click.
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("tool", "Base64").commit();
        activity.fab.performClick();
        // getAll() must be empty, so the whole file is cleared and not just the one key.
        assertTrue(activity.getSharedPreferences("", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
