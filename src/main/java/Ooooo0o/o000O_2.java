package Ooooo0o;

// Called with the colour the colour picker has changed to.
public interface o000O_2 {
    void OooO00o(int color);
}
