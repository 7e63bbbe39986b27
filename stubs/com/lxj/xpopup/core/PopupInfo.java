// Stand-in for XPopup's PopupInfo: the settings a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupPosition popupPosition;
}
