/*
 * Sends a click to one of two static QqVoiceActivity handlers, passing the activity fixed at
 * construction: type 0 goes to onActionClick, and any other value goes to onOptionClick.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.QqVoiceActivity;

// QQ语音页面点击监听器
public final class QqVoiceClickListener implements View.OnClickListener {
    public final QqVoiceActivity activity;
    public final int type;

    public QqVoiceClickListener(QqVoiceActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                QqVoiceActivity.onActionClick(activity, view);
                break;
            default:
                QqVoiceActivity.onOptionClick(activity, view);
                break;
        }
    }
}
