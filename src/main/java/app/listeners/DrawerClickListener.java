/*
 * Click listener for options inside one of two drawer popups of PlayerActivity, forwarding the
 * drawer, five option labels and the clicked view to a static handler. Kind 0 calls the
 * CustomDrawerPopupView handler and any other kind the CustomDrawerPopupView1 handler; the labels
 * are captured at construction and passed in the same order on every click.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.ralverel.app.PlayerActivity;

public final class DrawerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object drawer;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;

    public DrawerClickListener(DrawerPopupView drawer, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    @Override
    public final void onClick(View view) {
        // The drawer is stored as Object and cast per branch, so a popup of the wrong type for the
        // kind only fails at click time, with ClassCastException.
        switch (kind) {
        case 0: {
            PlayerActivity.CustomDrawerPopupView.selectSpeed125x((PlayerActivity.CustomDrawerPopupView) drawer, label1, label2, label3, label4, label5, view);
            break;
        }
        default: {
            PlayerActivity.CustomDrawerPopupView1.selectScaleType5((PlayerActivity.CustomDrawerPopupView1) drawer, label1, label2, label3, label4, label5, view);
            break;
        }
        }
    }
}
