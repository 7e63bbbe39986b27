/*
 * Supplies, as a Kotlin no-argument function, a dimension in pixels looked up by resource name,
 * type and package at call time.
 */
package app.ui.alert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class ResourceDimenProvider extends Lambda<Object> implements Function0<Object> {
    public final DialogViews alertView;

    public ResourceDimenProvider(DialogViews alertView) {
        super(0);
        this.alertView = alertView;
    }

    @Override
    public Object invoke() {
        int identifier = this.alertView.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // If the lookup finds nothing, the identifier is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return this.alertView.getResources().getDimensionPixelSize(identifier);
    }
}
