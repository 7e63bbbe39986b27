package o00O0OO;

// Side of the screen a popup opens from (XPopup's popup position).
public enum OooO0OO_2 {
    OooOO0o
}
