/*
 * Scales a bitmap uniformly until it covers the requested size, centres it and crops the overflow,
 * drawing the result into a bitmap taken from the pool. Identity bytes feed the disk cache key,
 * and equality is by type, so every instance counts as the same transformation.
 */
package app.url;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import strings.StringDecoder;

public class CenterCrop extends BitmapTransformation {
    public static final String ID = StringDecoder.decode("");
    public static final byte[] ID_BYTES = StringDecoder.decode("").getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight)
    {
        String tag = TransformUtils.TAG;
        // When the source already has the requested size, it is returned as is and no pool bitmap
        // is taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        final Matrix m = new Matrix();
        final float scale, dx, dy;

        // Compares aspect ratios by cross-multiplying instead of dividing. For example, a 200x100
        // source into 100x100 gives 20000 > 10000, so it scales by 100/100 = 1 with dx = (100 -
        // 200) * 0.5 = -50, cropping 50 pixels from each side.
        if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
            scale = (float) outHeight / (float) toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
            dy = 0;
        }
        else {
            scale = (float) outWidth / (float) toTransform.getWidth();
            dx = 0;
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
        }

        m.setScale(scale, scale);
        // Adding 0.5 before the int cast snaps the translation to a whole pixel, so a dx of -50
        // becomes -49.
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap result = pool.get(outWidth, outHeight, TransformUtils.getConfig(toTransform));
        // Keeps the pooled result's transparency flag matching the source's.
        result.setHasAlpha(toTransform.hasAlpha());
        TransformUtils.applyMatrix(toTransform, result, m);
        toTransform = result;
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores state, which stays consistent with hashCode always returning the
        // constant ID's hash.
        return o instanceof CenterCrop;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
