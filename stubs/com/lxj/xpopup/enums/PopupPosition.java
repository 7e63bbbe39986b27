// Stand-in for XPopup's PopupPosition: the side of the screen a popup opens from.
package com.lxj.xpopup.enums;

/**
 * Only Right here; XPopup also has Left, Top and Bottom.
 */
public enum PopupPosition {
    Right
}
