/*
 * Shared base of the player's control components: each component is itself the view the controller
 * adds, attach stores the ControlWrapper that subclasses call for playback actions, and every
 * state callback is a no-op, so a subclass overrides only the events it reacts to.
 */
package component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

// Common base of the player's control components: a FrameLayout that keeps the control wrapper.
public abstract class BaseComponent extends FrameLayout implements IControlComponent {
    protected ControlWrapper wrapper;

    public BaseComponent(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Subclass click handlers dereference this field, so they work only after attach has been
        // called.
        wrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
