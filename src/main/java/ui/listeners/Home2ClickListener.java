/*
 * Click listener that forwards a click to one of two Home2Fragment card handlers.
 */
package ui.listeners;

import android.view.View;

import com.ralverel.app.fragment.Home2Fragment;

public final class Home2ClickListener implements View.OnClickListener {
    public final int mode;
    public final Home2Fragment fragment;
    public Home2ClickListener(Home2Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 routes to the card 1 handler; every other mode falls to the default and routes to
        // card 8.
        switch (mode) {
            default:{
                Home2Fragment.onCard8Click(fragment, v);
                break;
            }
            case 0:{
                Home2Fragment.onCard1Click(fragment, v);
                break;
            }
        }
    }
}
