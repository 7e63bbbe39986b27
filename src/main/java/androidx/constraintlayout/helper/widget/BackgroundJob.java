/*
 * A Runnable that dispatches on a type code to act on the target object; codes other than 3 do
 * nothing.
 */
package androidx.constraintlayout.helper.widget;

import com.ralverel.app.BiliBiliActivity;

// Background job of several screens; "type" selects which one runs.
public final class BackgroundJob implements Runnable {
    public final Object target;
    public final int type;

    public BackgroundJob(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                // Type 3 needs target to be a BiliBiliActivity, or this cast throws.
                BiliBiliActivity.runSaveImage((BiliBiliActivity) target);
                break;
        }
    }
}
