/*
 * Renders text as a QR code bitmap in the given colors, with an optional logo over its center. The
 * logo is scaled and centered, ZXing encodes the content at the exact size with no margin, and
 * each pixel comes from the logo or from the code matrix.
 */
package app.color2;

import com.google.zxing.qrcode.QRCodeWriter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.common.BitMatrix;
import strings.StringDecoder;

public class QrBitmapRenderer {

    public static Bitmap renderQrCode(String content, int width, int height, String foregroundColor, String backgroundColor, Bitmap logo) {
        // Empty or null content returns null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        int logoWidth = 0;
        int logoHeight = 0;
        int logoOffsetX = width / 2;
        int logoOffsetY = height / 2;
        Bitmap bMap = null;

        if (logo != null) {
            Matrix m = new Matrix();
            // Scales the logo to fit one fifth of the width and height with its aspect kept: a
            // 200x100 logo on 500x500 gets min(0.5, 1.0) = 0.5 and becomes 100x50.
            float scale = (float) width * 1.0f / 5.0f / (float) logo.getWidth();
            float scaleHeight = (float) height * 1.0f / 5.0f / (float) logo.getHeight();
            scale = Math.min(scale, scaleHeight);
            m.postScale(scale, scale);
            bMap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, true);
        }
        if (bMap != null) {
            logoWidth = bMap.getWidth();
            logoHeight = bMap.getHeight();
            // Centers the logo, here at offsets (500-100)/2 = 200 and (500-50)/2 = 225; without a
            // logo the width and height stay 0, so no pixel falls inside the logo box.
            logoOffsetX = (width - logoWidth) / 2;
            logoOffsetY = (height - logoHeight) / 2;
        }

        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, StringDecoder.decode(""));
        // Level H, ZXing's highest error correction, helps the code stay readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);

        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= logoOffsetX && x < logoOffsetX + logoWidth && y >= logoOffsetY && y < logoOffsetY + logoHeight) {
                        // Only a pixel whose ARGB value is exactly 0 counts as see-through; partly
                        // transparent logo pixels are copied as they are.
                        int pixel = bMap.getPixel(x - logoOffsetX, y - logoOffsetY);
                        // transparent logo pixels show the code underneath
                        if (pixel == 0) {
                            if (bitMatrix.get(x, y)) {
                                pixel = Color.parseColor(foregroundColor);
                            } else {
                                pixel = Color.parseColor(backgroundColor);
                            }
                        }
                        pixels[y * width + x] = pixel;
                        continue;
                    }
                    if (bitMatrix.get(x, y)) {
                        // Color.parseColor throws IllegalArgumentException on an unparsable
                        // string, and the catch below does not cover it.
                        pixels[y * width + x] = Color.parseColor(foregroundColor);
                    } else {
                        pixels[y * width + x] = Color.parseColor(backgroundColor);
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
        }
        return null;
    }
}
