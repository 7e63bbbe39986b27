/*
 * Supplies, as a Kotlin no-argument function, the alert view's content container found by id; each
 * invoke repeats the lookup and yields null if no such view exists.
 */
package app.ui.alert;

import com.edou.toolschenzhi.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentContainerProvider extends Lambda<Object> implements Function0<Object> {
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
