package app.ui.alert;

import o00o000.OooO00o_2;
import o00o000O.OooOo_2;

import strings.StringDecoder;

public final class ResourceDimenProvider extends OooOo_2 implements OooO00o_2 {
    public final DialogViews alertView;

    public ResourceDimenProvider(DialogViews alertView) {
        super(0);
        this.alertView = alertView;
    }

    @Override
    public Object invoke() {
        int identifier = this.alertView.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return this.alertView.getResources().getDimensionPixelSize(identifier);
    }
}
