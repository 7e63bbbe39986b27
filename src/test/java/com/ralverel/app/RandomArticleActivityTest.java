/*
 * Starts RandomArticleActivity with HiddenColorShadow installed and checks that it is still
 * waiting for its article: the shared loading dialog is showing and the title is not yet visible.
 */
package com.ralverel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;

// Starts past the loading dialog's hidden colour; the article request then stops at the hidden address.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class RandomArticleActivityTest {
    @Test
    public void opensWaitingForTheArticle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomArticleActivity.class);
        RandomArticleActivity activity = Robolectric.buildActivity(RandomArticleActivity.class, intent).setup().get();
        // The sleep lets work from another thread reach the main looper, and the idle runs it, so
        // the checks read the state after start-up work has landed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DialogUtils.loadingDialog.isShowing());
        assertTrue(activity.title.getVisibility() != View.VISIBLE);
    }
}
