/*
 * Checks that PictureLowPolyActivity's seek bar writes the static config.Config.pointCount and
 * that LowPolyRenderer reads it. Each check renders a white picture laid out in the activity's
 * image view and counts the triangles in renderer.mesh. The helper runs the renderer on the test
 * thread, after which the loading dialog must be gone. A last test shows that generate and export,
 * pressed with no picture, each report their own error in the newest view of the window.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.color2.DialogUtils;
import com.edou.toolschenzhi.R;

import triangulation.LowPolyRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureLowPolyActivityTest {
    /**
     * Builds a fresh activity for each call, but pointCount is static, so every call overwrites
     * the value the previous one left.
     */
    private int trianglesWithPointCountFromSeekBar(int progress, int width, int height) {
        PictureLowPolyActivity activity = Robolectric.buildActivity(PictureLowPolyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureLowPolyActivity.class)).setup().get();
        activity.seekbar1.setProgress(progress);
        assertEquals(progress, config.Config.pointCount);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        activity.img.setImageBitmap(picture);
        activity.img.setVisibility(View.VISIBLE);
        // Exact measure specs and layout give img the bitmap's size; an image view that is never
        // laid out stays 0 by 0.
        activity.img.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        activity.img.layout(0, 0, width, height);
        // The dialog is shown before rendering, so the check after run() proves that the renderer
        // dismissed it.
        DialogUtils.showLoadingDialog(activity);
        LowPolyRenderer renderer = new LowPolyRenderer(activity);
        // run() is called directly, so the renderer works on the test thread and its mesh is
        // complete when run() returns.
        renderer.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        return renderer.mesh.size();
    }

    @Test
    public void seekBarPointCountReachesTheRenderer() {
        int few = trianglesWithPointCountFromSeekBar(1, 60, 60);
        int many = trianglesWithPointCountFromSeekBar(80, 60, 60);
        assertTrue(few > 0);
        // 80 points must give more than 70 extra triangles over 1 point; for example, 2 triangles
        // from one point need at least 73 from eighty.
        assertTrue(many > few + 70);
    }

    @Test
    public void pictureTallerThanTheFirstTriangleIsRendered() {
        // A 20 wide by 4100 tall picture with one point must still produce at least one triangle.
        assertTrue(trianglesWithPointCountFromSeekBar(1, 20, 4100) > 0);
    }

    @Test
    public void generateAndExportWithoutPictureShowTheirErrors() {
        PictureLowPolyActivity activity = Robolectric.buildActivity(PictureLowPolyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureLowPolyActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        activity.button3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str0212), View.FIND_VIEWS_WITH_TEXT);
        activity.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str0213), View.FIND_VIEWS_WITH_TEXT);
        // Both searches add to the same list, so the count of 2 is the total found for the two
        // messages.
        assertEquals(2, found.size());
    }
}
