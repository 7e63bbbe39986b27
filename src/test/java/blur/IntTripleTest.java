/*
 * Blurs a 20x20 bitmap, black on the left half and white on the right, through IntTriple.Composer
 * onto an ImageView, polling the main looper until the view has a drawable. With radius 3 the
 * pixel just left of the boundary turns grey, a pixel far from it stays black, and the width is
 * unchanged.
 */
package blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntTripleTest {
    private Bitmap blur(int radius) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        for (int y = 0; y < 20; y++) {
            // Columns 10 to 19 are white, so the black-white boundary lies between x 9 and x 10.
            for (int x = 10; x < 20; x++) {
                bitmap.setPixel(x, y, Color.WHITE);
            }
        }
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        BlurOptions options = new BlurOptions();
        options.radius = radius;
        new IntTriple.Composer(activity, bitmap, options, true).apply(view);
        // Polls up to 100 times at 50 ms, about 5 s; if no drawable arrives, getBitmap is called
        // on null and throws.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void blursTheEdgeBetweenBlackAndWhite() throws InterruptedException {
        Bitmap result = blur(3);
        assertEquals(20, result.getWidth());
        int edge = Color.red(result.getPixel(9, 10));
        assertTrue(edge > 0 && edge < 255);
        // x 0 lies nine columns from the boundary and stays pure black.
        assertEquals(0, Color.red(result.getPixel(0, 10)));
    }
}
