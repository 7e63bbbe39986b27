/*
 * Pairs a Bitmap target with its own bitmap pool instance and a decoded identifier string, for API
 * level 28 and above.
 */
package app.url;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import pool.LruBitmapPool;

import target.Target;

import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;

@RequiresApi(api = 28)
public final class BitmapPoolHolder extends Target<Bitmap>
{

  public final BitmapPool bitmapPool = new LruBitmapPool ();

  public static final String ID = StringDecoder.decode ("");
}
