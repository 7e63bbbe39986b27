// Stand-in for XPopup's ImageViewerPopupView, a popup showing images.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
