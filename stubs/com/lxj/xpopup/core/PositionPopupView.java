// Stand-in for XPopup's PositionPopupView, a popup at a given position.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }
}
