/*
 * Forwards a dialog button press to a static handler chosen by type: 0 goes to LedActivity, and
 * every other value goes to QRCodeActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

// 简单的对话框按钮点击监听器（一个参数）
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Shared instances, one per handler. The listener holds only its type, so one object can serve
     * any number of dialogs.
     */
    public static final DialogClickListener3 ledListener = new DialogClickListener3(0);
    public static final DialogClickListener3 qrCodeListener = new DialogClickListener3(1);
    
    public DialogClickListener3(int type) {
        this.type = type;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                LedActivity.onDialogButtonClick(dialogInterface, i);
                break;
            default:
                QRCodeActivity.onBackgroundColorCancel(dialogInterface, i);
                break;
        }
    }
}
