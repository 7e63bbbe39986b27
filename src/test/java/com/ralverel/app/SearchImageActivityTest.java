/*
 * Tests SearchImageActivity's picture chooser and its save of a picture from the page. The fab
 * must start a picker for REQ_CD_IMAGE. A long press on an image in the activity's web view opens
 * a dialog, and its button2 starts a save under the loading dialog. When the image address cannot
 * be fetched, the loading dialog must close and the str00f8 message must never appear.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

// Starts past the web view's hidden indicator colour; a picked picture's path then stops at FileUtils.getPath's
// hidden URI scheme names, before the upload.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class SearchImageActivityTest {
    @Test
    public void fabOpensThePictureChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchImageActivity.class);
        SearchImageActivity activity = Robolectric.buildActivity(SearchImageActivity.class, intent).setup().get();
        activity.fab.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.REQ_CD_IMAGE, started.requestCode);
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null if
     * there is none, so the test does not depend on the web view's id.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check in the loop condition makes a view that is not a group skip the
        // loop and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pictureThatCannotBeFetchedIsNotReportedSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchImageActivity.class);
        SearchImageActivity activity = Robolectric.buildActivity(SearchImageActivity.class, intent).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        WebView web = webView(activity.root);
        // The hit test result makes the long press see an image at a local address that the test
        // treats as one that cannot be fetched.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://127.0.0.1:9/a.png"));
        // The listener is invoked directly because no real touch events reach the web view in the
        // test.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // Pressing the dialog's button2 must first show the loading dialog; after the shared wait
        // it must be dismissed.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str00f8), View.FIND_VIEWS_WITH_TEXT);
        // An empty list means the str00f8 message was not shown in the newest view of the window
        // after the fetch failed.
        assertTrue(found.isEmpty());
    }
}
