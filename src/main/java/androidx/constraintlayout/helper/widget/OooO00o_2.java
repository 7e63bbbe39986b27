package androidx.constraintlayout.helper.widget;

import com.ralverel.app.BiliBiliActivity;

// Background job of several screens; "type" selects which one runs.
public final class OooO00o_2 implements Runnable {
    public final Object target;
    public final int type;

    public OooO00o_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                BiliBiliActivity.runSaveImage((BiliBiliActivity) target);
                break;
        }
    }
}
