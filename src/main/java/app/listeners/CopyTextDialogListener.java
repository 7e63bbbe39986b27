package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.edou.toolschenzhi.R;
import com.ralverel.app.VideoDetailsActivity$Recyclerview1Adapter$ItemListener;

import java.util.HashMap;

import alert.AlertBar;
import strings.StringDecoder;

// 复制文本对话框监听器
public final class CopyTextDialogListener implements DialogInterface.OnClickListener {
    public final VideoDetailsActivity$Recyclerview1Adapter$ItemListener owner;
    public final HashMap item;

    public CopyTextDialogListener(VideoDetailsActivity$Recyclerview1Adapter$ItemListener owner, HashMap item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager cmb = (ClipboardManager) owner.adapter.outer.getSystemService(StringDecoder.decode(""));
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(""), String.valueOf(item.get(StringDecoder.decode(""))));
        cmb.setPrimaryClip(clipData);

        AlertBar alert = AlertBar.create(owner.adapter.outer);
        alert.setTitleRes(R.string.str0146);
        alert.setTextRes(R.string.str0259);
        alert.setBackgroundColor(owner.adapter.outer.getResources().getColor(R.color.success));
        alert.show();
    }
}
