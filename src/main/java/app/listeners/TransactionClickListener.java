/*
 * Sends a click to one of two static TransactionActivity handlers, passing the activity given at
 * construction and the clicked view: type 0 goes to handleBackClick, and any other value goes to
 * speakTranslation. No cast is needed because the field is already typed.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.TransactionActivity;

// 翻译页面点击监听器
public final class TransactionClickListener implements View.OnClickListener {
    public final TransactionActivity activity;
    public final int type;

    public TransactionClickListener(TransactionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                TransactionActivity.handleBackClick(activity, view);
                break;
            default:
                TransactionActivity.speakTranslation(activity, view);
                break;
        }
    }
}
