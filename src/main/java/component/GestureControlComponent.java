/*
 * Centred text overlay that the gesture controller drives during a slide: onStartSlide hides the
 * other controls and shows it, each change callback rewrites the one label with the value being
 * slid, and onStopSlide hides it again. Only one readout shows at a time because all three
 * callbacks write the same TextView.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

// Centre readout of the position, brightness or volume while the user slides.
public class GestureControlComponent extends BaseComponent implements IGestureComponent {
    private final TextView info;

    public GestureControlComponent(Context context) {
        super(context);
        info = new TextView(context);
        info.setTextSize(18);
        addView(info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    @Override
    public void onStartSlide() {
        wrapper.hide();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Shows the slide target over the total duration; the current position argument is not
        // used.
        info.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        info.setText("\u2600 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        info.setText("\ud83d\udd0a " + percent + "%");
    }
}
