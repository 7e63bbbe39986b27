/*
 * Click listener that maps a kind code to a single static handler on an activity or fragment,
 * casting the stored target to the type that branch expects. Kinds 0 to 5 go to RubbishActivity,
 * ShortUrlActivity, SpecialTextActivity, VideoDetailsActivity, VipVideoActivity and
 * WebCodeActivity in turn; every other value goes to the Home2Fragment card 7 handler.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.RubbishActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.VideoDetailsActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.fragment.Home2Fragment;

public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The kind given at construction must match the target's type; the default branch treats
        // every unmatched kind, negatives and values above 5 alike, as Home2Fragment, and any
        // other target fails there with ClassCastException.
        switch (kind) {
        case 0: {
            RubbishActivity.onFabClick((RubbishActivity) target, view);
            break;
        }
        case 1: {
            ShortUrlActivity.handleCopyClick((ShortUrlActivity) target, view);
            break;
        }
        case 2: {
            SpecialTextActivity.onViewClick((SpecialTextActivity) target, view);
            break;
        }
        case 3: {
            VideoDetailsActivity.handleNavigationClick((VideoDetailsActivity) target, view);
            break;
        }
        case 4: {
            VipVideoActivity.onViewClick((VipVideoActivity) target, view);
            break;
        }
        case 5: {
            WebCodeActivity.onBackNavigationClick((WebCodeActivity) target, view);
            break;
        }
        default: {
            Home2Fragment.onCard7Click((Home2Fragment) target, view);
            break;
        }
        }
    }
}
