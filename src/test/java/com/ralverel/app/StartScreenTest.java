/*
 * Launches one screen in a native-graphics Robolectric run so it can be inspected from the command
 * line. The activity class comes from an intent, and the activity is driven through setup and made
 * visible. Its decor view is then walked for texts and drawn into a bitmap that is saved as a PNG.
 * The only assertion is that the screen did not finish itself while starting.
 */
package com.ralverel.app;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher does (or the screen named by -Dscreen=class), prints the texts that
 * show and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    @Test
    @SuppressWarnings("unchecked")
    public void startsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty property means no screen was named, so the app's own launcher intent is used.
        // Otherwise the fully qualified class name is set on an explicit intent.
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, screen);
        // The class is loaded from the intent's component. This throws if the name matches no
        // class, or if no launch intent was found.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window, so the decor view gets a measured size for the bitmap
        // below.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + type.getName());
        printTexts(root);
        // Uses the decor view's laid-out width and height; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there. try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertFalse(activity.isFinishing());
    }

    /**
     * Depth-first walk in child order that prints the text of every visible, non-empty TextView,
     * indented by two spaces.
     */
    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped along with all of its children, even children
        // marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
