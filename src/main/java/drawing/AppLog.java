/*
 * Global mutable drawing state held in static fields with no synchronization.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

// Drawing state of the triangle being painted by the low-poly renderer.
public final class AppLog {
    public static int[] xPoints;
    public static int[] yPoints;
    public static Paint paint;
    public static Path path;
}
