/*
 * Forwards a click in a player drawer popup, together with five text views, to one of two static
 * methods chosen by a fixed integer. Kind 0 goes to CustomDrawerPopupView.selectSpeed075x, and any
 * other kind goes to CustomDrawerPopupView1.selectScaleType4.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.ralverel.app.PlayerActivity;

public final class PlayerDrawerAltClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object and cast per branch, so kind 0 needs a CustomDrawerPopupView and every other
     * kind needs a CustomDrawerPopupView1.
     */
    public final Object drawer;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    /**
     * The five text views are passed through in constructor order, so the argument order here
     * decides which view the target method receives in each position.
     */
    public PlayerDrawerAltClickListener(DrawerPopupView drawer, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.selectSpeed075x((PlayerActivity.CustomDrawerPopupView) this.drawer, this.text1, this.text2, this.text3, this.text4, this.text5, v);
                break;
            default:
                PlayerActivity.CustomDrawerPopupView1.selectScaleType4((PlayerActivity.CustomDrawerPopupView1) this.drawer, this.text1, this.text2, this.text3, this.text4, this.text5, v);
                break;
        }
    }
}
