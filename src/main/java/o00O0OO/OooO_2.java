package o00O0OO;

// Kind of popup: center, bottom, attach, image viewer, position (XPopup's popup type).
public enum OooO_2 {
    OooOO0O, OooOO0o, OooOOO0, OooOOO, OooOOOO
}
