/*
 * Holds a bitmap and a listener whose interface declares no methods.
 */
package app.color2;

import android.graphics.Bitmap;

public abstract class ImageHolder { // ImageHolder 图像容器类
    public Bitmap image; // 图像
    public Listener listener;

    public interface Listener {

    }

}
