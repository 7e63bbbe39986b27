/*
 * Tests QqVoiceActivity over files created in external storage: listing, playing, renaming,
 * sending and deleting the chosen file, and refusing an empty name. Each file is given a set
 * modified time so the list order is known. The player is the shared static PlayerHolder.player.
 * The selection made by tapping a list row is what button1, button4 and button2 then act on.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.edou.toolschenzhi.R;

import app.dialog.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class QqVoiceActivityTest {
    /**
     * Creates an empty file with the given name and modified time. The test fails if either step
     * fails, for example when a file of that name already exists.
     */
    private static File voice(String name, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /**
     * The RecyclerView gets no real layout in a test, so it is measured and laid out at 1000x2000
     * to create its rows. position is a child index, which matches the adapter position only while
     * every row fits.
     */
    private static View item(QqVoiceActivity activity, int position) {
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 1000, 2000);
        return activity.rv.getChildAt(position).findViewById(R.id.button1);
    }

    @Test
    public void voicesListOldestFirstAndTheChosenOnePlaysIsRenamedAndSent() throws Exception {
        voice("a.amr", 1_000_000L);
        File newer = voice("b.amr", 2_000_000L);
        // Registers a 5000 ms duration for the newer file so the shadow player can prepare and
        // play it; the older file has none.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newer.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        QqVoiceActivity activity = Robolectric.buildActivity(QqVoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), QqVoiceActivity.class)).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        // Row 1 is b.amr because the list is oldest first: 1,000,000 ms comes before 2,000,000 ms.
        item(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayerHolder.player.isPlaying());
        activity.button1.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.textInputEditText)).setText("hello");
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        // The rename keeps the folder and uses the typed text as the whole new name, with no
        // extension added.
        assertTrue(new File(newer.getParentFile(), "hello").exists());
        activity.button4.performClick();
        // The started intent's Uri extra must carry the path of the file held in selected.
        assertEquals(activity.selected.getPath(), ((android.net.Uri) shadowOf(activity).getNextStartedActivity().getParcelableExtra("")).getPath());
        activity.button2.performClick();
        // button2 deletes the chosen file and drops it from the adapter, taking the count from 2
        // to 1.
        assertFalse(new File(newer.getParentFile(), "hello").exists());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void renameWithAnEmptyNameShowsError() throws Exception {
        voice("a.amr", 1_000_000L);
        QqVoiceActivity activity = Robolectric.buildActivity(QqVoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), QqVoiceActivity.class)).setup().get();
        item(activity, 0).performClick();
        activity.button1.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with the name field left empty keeps the dialog open and leaves a.amr under
        // its old name.
        dialog.findViewById(R.id.button2).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "a.amr").exists());
    }
}
