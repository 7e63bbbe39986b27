// Stand-in for XPopup's BottomPopupView, a popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }
}
