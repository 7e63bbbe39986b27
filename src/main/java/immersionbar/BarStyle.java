/*
 * Single constant; ImmersionBar.hideBar turns on full bar hiding only for HIDE_BAR.
 */
package immersionbar;

public enum BarStyle {
    HIDE_BAR
}
