package app.ui.alert;

import com.edou.toolschenzhi.R;

import o00o000.OooO00o_2;
import o00o000O.OooOo_2;

public final class ContentContainerProvider extends OooOo_2 implements OooO00o_2 {
    public final DialogViews alertView;

    public ContentContainerProvider(DialogViews alertView) {
        super(0);
        this.alertView = alertView;
    }

    @Override
    public Object invoke() {
        return this.alertView.findViewById(R.id.vAlertContentContainer);
    }
}
