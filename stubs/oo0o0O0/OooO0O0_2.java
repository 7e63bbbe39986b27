// Stand-in for XPopup's PopupInfo, under the name its callers use.
package oo0o0O0;

import o00O0OO.OooO0OO_2;

public class OooO0O0_2 {
    public OooO0OO_2 OooO0O0;
}
