/*
 * Copies one value from a list item's map to the system clipboard when a dialog button is pressed,
 * then shows a success banner; the activity is reached through the item holder's adapter.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.edou.toolschenzhi.R;
import com.ralverel.app.VideoDetailsActivity.Recyclerview1Adapter.ItemHolder;

import java.util.HashMap;

import app.ui.alert.Alerter;
import strings.StringDecoder;

// 复制文本对话框监听器
public final class CopyTextDialogListener implements DialogInterface.OnClickListener {
    public final ItemHolder owner;
    public final HashMap item;

    public CopyTextDialogListener(ItemHolder owner, HashMap item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager cmb = (ClipboardManager) owner.adapter.activity.getSystemService(StringDecoder.decode(""));
        // String.valueOf turns a missing or null entry into the text "null" instead of failing, so
        // the copy and the success banner still happen.
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(""), String.valueOf(item.get(StringDecoder.decode(""))));
        cmb.setPrimaryClip(clipData);

        Alerter alert = Alerter.create(owner.adapter.activity);
        alert.setTitle(R.string.str0146);
        alert.setText(R.string.str0259);
        alert.setBackgroundColor(owner.adapter.activity.getResources().getColor(R.color.success));
        alert.show();
    }
}
