/*
 * Collects bar colours, icon darkness, hiding, content fitting, keyboard mode and a title bar
 * through chained setters that each return this. init then applies them all to the activity's
 * window in one call. Nothing touches the window before init, so the setters may be called in any
 * order. init also sizes the title bar to sit below the status bar, so it should run after
 * setContentView.
 */
package immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

// Status and navigation bar styler for an activity's window.
public final class ImmersionBar {
    /**
     * Public and read only by init: fullScreen lets the layout extend under the navigation bar,
     * and keyboardMode is applied only when keyboardEnable is set.
     */
    public final BarParams barParams = new BarParams();
    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;
    private boolean darkFont;
    private boolean autoDarkMode;
    private boolean fits;
    private boolean hideBar;
    private boolean keyboardEnable;
    private View titleBar;

    public static class BarParams {
        public boolean fullScreen;
        public int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        // Seeded from the window so that init keeps the current colours when no colour setter was
        // called.
        statusBarColor = activity.getWindow().getStatusBarColor();
        navigationBarColor = activity.getWindow().getNavigationBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        // Takes a colour resource id and resolves it at once; an unknown id throws
        // Resources.NotFoundException.
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean enable) {
        autoDarkMode = enable;
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean enable, float tintAlpha) {
        return autoDarkModeEnable(enable);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar hideBar(BarStyle style) {
        hideBar = style == BarStyle.HIDE_BAR;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Without this flag the window ignores the bar colours set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // With autoDarkMode on, darkFont is ignored: white (luminance 1.0) gets dark icons, while
        // black (0.0) keeps light ones.
        if (autoDarkMode ? ColorUtils.calculateLuminance(statusBarColor) > 0.5 : darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (hideBar) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (barParams.fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        // Replaces the whole visibility value, so flags that other code set earlier are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(barParams.keyboardMode);
        }
        // The content root's first child is null before setContentView, and fitting is then
        // skipped.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fits);
        }
        if (titleBar != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // Only a fixed pixel height grows; MATCH_PARENT and WRAP_CONTENT are negative and rely
            // on the padding alone. Example: a 48 px bar with a 24 px status bar becomes 72 px
            // with 24 px more top padding; calling init twice adds the height again.
            if (params.height > 0) {
                params.height += height;
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
