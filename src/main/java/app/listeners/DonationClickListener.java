/*
 * Click listener for list rows that either forwards to the static item handler of one of six
 * adapters, chosen by kind, or, for any other kind, handles a row of the Home3Fragment list
 * itself. In that branch the row's label, read from the fragment's data array at the captured
 * position, is compared with several string resources: one match opens DonationListActivity and
 * three others show a dialog holding an image. Each instance is tied to the single position it was
 * built with.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.fragment.Home3Fragment.Holder;

import java.util.Objects;

import app.dialog.PlayerHolder;

public final class DonationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public DonationClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 map to the adapters in the order listed here; the target must be that
        // adapter type or the cast throws.
        switch (kind) {
        case 0: {
            AvatarMakeActivity.Recyclerview1Adapter.callHandleItemClick((AvatarMakeActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        case 1: {
            IconSearchActivity.Recyclerview1Adapter.showEditDialog((IconSearchActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        case 2: {
            MusicActivity.Recyclerview1Adapter.onItemClick((MusicActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        case 3: {
            SgameActivity.Recyclerview1Adapter.onItemClick((SgameActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        case 4: {
            WallpaperActivity.Recyclerview1Adapter.onItemClick((WallpaperActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        case 5: {
            WebPictureActivity.Recyclerview1Adapter.dispatchItemClick((WebPictureActivity.Recyclerview1Adapter) target, position, view);
            break;
        }
        default: {
            // The default branch expects a Home3Fragment Holder; the position indexes its
            // fragment's mData2 array, so a position outside that array throws
            // ArrayIndexOutOfBoundsException.
            Holder h = (Holder) target;
            int pos = position;
            Objects.requireNonNull(h);
            // Strings are resolved through the clicked view's context, so the labels are matched
            // against that context's resources.
            Context ctx = view.getContext();
            String val = h.fragment.mData2[pos];
            MediaPlayer mp = PlayerHolder.player;
            // These checks are separate ifs rather than else-ifs, so a label equal to more than
            // one resource string would run each matching action, while a label matching none does
            // nothing.
            if (val.equals(ctx.getString(R.string.str017e))) {
                Intent it = new Intent(ctx, DonationListActivity.class);
                ctx.startActivity(it);
            }
            // Each dialog branch inflates the same layout and differs only in the image put into
            // its tp1 view.
            if (val.equals(ctx.getString(R.string.str0190))) {
                AlertDialog dlg = new MaterialAlertDialogBuilder(ctx).create();
                View v = View.inflate(ctx, R.layout.dialog_jzt, null);
                dlg.setView(v);
                dlg.show();
                ((ImageView) v.findViewById(R.id.tp1)).setImageResource(R.drawable.zfb);
                WindowManager.LayoutParams wlp = dlg.getWindow().getAttributes();
                // Width is eight tenths of the screen width, with the integer division done first:
                // 1080 px gives 108 * 8 = 864, and 1085 px also gives 864.
                wlp.width = (ctx.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                dlg.getWindow().setAttributes(wlp);
            }
            // Same steps as the previous branch with another drawable; a change to the dialog size
            // has to be made in all three copies.
            if (val.equals(ctx.getString(R.string.QQ))) {
                AlertDialog dlg = new MaterialAlertDialogBuilder(ctx).create();
                View v = View.inflate(ctx, R.layout.dialog_jzt, null);
                dlg.setView(v);
                dlg.show();
                ((ImageView) v.findViewById(R.id.tp1)).setImageResource(R.drawable.qqq);
                WindowManager.LayoutParams wlp = dlg.getWindow().getAttributes();
                wlp.width = (ctx.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                dlg.getWindow().setAttributes(wlp);
            }
            if (val.equals(ctx.getString(R.string.str0169))) {
                AlertDialog dlg = new MaterialAlertDialogBuilder(ctx).create();
                View v = View.inflate(ctx, R.layout.dialog_jzt, null);
                dlg.setView(v);
                dlg.show();
                ((ImageView) v.findViewById(R.id.tp1)).setImageResource(R.drawable.weixin);
                WindowManager.LayoutParams wlp = dlg.getWindow().getAttributes();
                wlp.width = (ctx.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                dlg.getWindow().setAttributes(wlp);
            }
            break;
        }
        }
    }
}
