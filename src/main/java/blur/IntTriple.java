/*
 * Blurs a bitmap through Glide. A Composer keeps the context, bitmap and options. apply loads the
 * bitmap, transforms it with a BlurTransformation built from the radius, and shows the result in
 * the given view.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import transformations.BlurTransformation;

// Blurs a bitmap into an ImageView.
public final class IntTriple {
    public static final int TAG = 0;

    public static final class Composer {
        private final Context context;
        private final Bitmap bitmap;
        private final BlurOptions options;

        public Composer(Context context, Bitmap bitmap, BlurOptions options, boolean async) {
            this.context = context;
            this.bitmap = bitmap;
            this.options = options;
        }

        public void apply(ImageView view) {
            // The radius is read here and not at construction, so changes to options made before
            // apply take effect.
            Glide.with(context).load(bitmap).transform(new BlurTransformation(options.radius)).into(view);
        }
    }
}
