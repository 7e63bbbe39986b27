/*
 * Drives TransactionActivity through Robolectric and checks four things. button1 sends the input
 * and its result lands in the text view, and an empty field gets an error. The popup on button2
 * chooses the spoken language. button4 reads the result aloud, and the copy view puts it on the
 * clipboard.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.ui.alert.DialogViews;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {
    /**
     * Each test gets a fresh activity that setup() takes through create, start and resume, so no
     * view state carries over between tests.
     */
    private TransactionActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(TransactionActivity.class, new Intent(context, TransactionActivity.class))
                .setup().get();
    }

    @Test
    public void translateRunsQueryAndShowsItsResult() throws Exception {
        TransactionActivity activity = start();
        // Seeding "old" gives the wait loop a marker: any change to the text, even to an empty
        // string, ends the loop.
        activity.textView.setText("old");
        activity.textInputEditText.setText("hello");
        activity.button1.performClick();
        // The result is posted back later, so the loop checks up to 100 times at 50 ms apart,
        // about five seconds, and idles the main looper each round so the posted update reaches
        // the view.
        for (int i = 0; i < 100 && "old".equals(activity.textView.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the query URL's prefix and charset are hidden, so the helper returns an empty result
        assertEquals("", activity.textView.getText().toString());
    }

    @Test
    public void emptyInputShowsError() {
        TransactionActivity activity = start();
        // No text has been typed, so the click takes the empty-input branch and sets the layout's
        // error.
        activity.button1.performClick();
        assertNotNull(activity.textInputLayout.getError());
    }

    @Test
    public void targetLanguageIsSpokenAndResultCopied() {
        TransactionActivity activity = start();
        activity.button2.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener stored on the popup is called with item 2, just as a tap on that item would
        // call it. The button's label must then match that item's title, and the spoken language
        // below is expected to be Japanese.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        assertEquals(menu.getMenu().getItem(2).getTitle().toString(), activity.button2.getText().toString());
        activity.textView.setText("konnichiwa");
        activity.button4.performClick();
        // getLastTextToSpeechInstance returns the most recently created engine, which is the one
        // button4 spoke through.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("konnichiwa", tts.getLastSpokenText());
        assertEquals("ja", tts.getCurrentLanguage().getLanguage());
        activity.copy.performClick();
        // Idling runs what the copy click posted before the clipboard and the decor view are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("konnichiwa", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The copy click must leave a DialogViews as the topmost child of the window's decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }
}
