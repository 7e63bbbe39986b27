// Stand-in for XPopup's DrawerPopupView: a popup shown as a full-height panel at the side of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        super.show();
        Window window = dialog.getWindow();
        // Always opens at the end side; XPopup chooses the side from popupInfo.popupPosition.
        window.setGravity(Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }
}
