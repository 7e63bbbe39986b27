/*
 * Top bar with a back arrow and a title set through setTitle; it follows the controller's show and
 * hide requests but stays hidden while the controls are locked. The back view gets the R.id.back
 * id and no click listener here.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edou.toolschenzhi.R;

// Top bar with the back button and the video title.
public class TitleBarComponent extends BaseComponent {
    private final TextView title;

    public TitleBarComponent(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        TextView back = new TextView(context);
        back.setId(R.id.back);
        back.setText("\u2190");
        back.setTextSize(22);
        back.setPadding(24, 16, 24, 16);
        bar.addView(back);
        title = new TextView(context);
        // Single-line mode keeps a long title from making the bar taller.
        title.setSingleLine(true);
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible && !wrapper.isLocked() ? VISIBLE : GONE);
    }
}
