/*
 * Pixelates bitmaps into square tiles: both drawing methods step over the source in mosaicSize
 * strides, read each tile with getPixels(), average it with averageColor(), then fill the tile
 * with that color or draw one watermark character in it. The result is the source size rounded
 * down to whole tiles.
 */
package app.color2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapMosaic {

	/**
	 * Averages each RGB channel separately and ignores alpha, so the result is always opaque; e.g.
	 * 0xFF102030 and 0xFF302010 give (16+48)/2 = 32 in every channel. An empty array gives NaN,
	 * which Math.round turns into 0.
	 */
	public static int averageColor(int[] pixels) {
		int count = pixels.length;
		int red = 0;
		int green = 0;
		int blue = 0;
		for(int color : pixels) {
			red += (color & 0xff0000) >> 16;
			green += (color & 0x00ff00) >> 8;
			blue += (color & 0x0000ff);
		}
		return Color.argb(255, (int) Math.round(red / (float) count), (int) Math.round(green / (float) count), (int) Math.round(blue / (float) count));
	}

	public static Bitmap mosaic(Bitmap bitmap, int mosaicSize) {
		if(bitmap == null) {
			throw new IllegalArgumentException(strings.StringDecoder.decode(""));
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Rounds down to whole tiles, e.g. width 105 with mosaicSize 10 gives 100; a mosaicSize of
		// 0 throws ArithmeticException.
		int resultWidth = bitmap.getWidth() % mosaicSize == 0 ? bitmap.getWidth() : (bitmap.getWidth() / mosaicSize) * mosaicSize;
		int resultHeight = bitmap.getHeight() % mosaicSize == 0 ? bitmap.getHeight() : (bitmap.getHeight() / mosaicSize) * mosaicSize;
		Bitmap result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(4095);
		for(int y = 0; y < height; y += mosaicSize) {
			for(int x = 0; x < width; x += mosaicSize) {
				int[] pixels = getPixels(bitmap, x, y, mosaicSize, mosaicSize);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(averageColor(pixels));
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(x, y, x + mosaicSize, y + mosaicSize, paint);
			}
		}
		return result;
	}

	/**
	 * Always returns width*height entries packed row by row; clipped edge tiles put their real
	 * pixels first and leave trailing zeros, which averageColor still counts.
	 */
	public static int[] getPixels(Bitmap bitmap, int startX, int startY, int width, int height) {
		int[] pixels = new int[width * height];
		int i = 0;
		for(int y = startY; y < startY + height && y < bitmap.getHeight(); y++) {
			for(int x = startX; x < startX + width && x < bitmap.getWidth(); x++) {
				pixels[i++] = bitmap.getPixel(x, y);
			}
		}
		return pixels;
	}

	public static Bitmap drawWatermark(Bitmap bitmap, int color, String watermark, int mosaicSize) {
        if (bitmap == null) {
			throw new IllegalArgumentException(strings.StringDecoder.decode(""));
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int resultWidth = bitmap.getWidth() % mosaicSize == 0 ? bitmap.getWidth() : (bitmap.getWidth() / mosaicSize) * mosaicSize;
		int resultHeight = bitmap.getHeight() % mosaicSize == 0 ? bitmap.getHeight() : (bitmap.getHeight() / mosaicSize) * mosaicSize;
		Bitmap result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(color);
		int cnt = 0;
		for(int y = 0; y < height; y += mosaicSize) {
			for(int x = 0; x < width; x += mosaicSize) {
				int[] pixels = getPixels(bitmap, x, y, mosaicSize, mosaicSize);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(averageColor(pixels));
				paint.setTextSize(mosaicSize);
                float ascent = paint.getFontMetrics().ascent;
                // ascent is negative, so with size 20 and ascent -18 textY is 2, doubled to 4 for
                // rows after the first; the baseline goes at y minus that.
                float textY = mosaicSize + ascent;
                if (y != 0) {
                    textY *= 2;
                }
                char[] charArray = watermark.toCharArray();
				// cnt gives one character per tile and wraps at the watermark's length, so an
				// empty watermark throws ArrayIndexOutOfBoundsException on the first tile.
				canvas.drawText(String.valueOf(charArray[cnt++]), x, y - textY, paint);
                if(cnt == watermark.length()) {
                    cnt = 0;
                }
            }
		}
		return result;
	}
}
