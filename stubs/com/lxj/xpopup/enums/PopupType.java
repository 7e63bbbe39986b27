// Stand-in for XPopup's PopupType: the kind of a popup.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
