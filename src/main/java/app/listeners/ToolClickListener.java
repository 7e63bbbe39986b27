/*
 * Lets one View.OnClickListener class serve many screens. Each instance stores an activity and an
 * index, and onClick uses the index to pick which static handler on which activity class receives
 * the click and the view. Both values are fixed at construction, so an instance always routes to
 * the same handler. Indices 0 to 28 each name a handler, and any other value goes to the default
 * branch.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.AvatarActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PingActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QRCodeActivity2;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RandomActivity;

/**
 * Instances are immutable; a caller creates one per button and passes the hosting activity
 * together with the index that names that activity's handler below.
 */
public final class ToolClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; it must agree with the runtime class of activity, or the cast in
     * that branch fails.
     */
    public final int activityIndex;
    /**
     * Stored as Object so that one field can hold any of the activity types handled below; each
     * branch casts it back to the class it expects.
     */
    public final Object activity;

    /**
     * Accepts any AppCompatActivity, so the compiler cannot check that the activity and the index
     * belong together; a mismatch shows up only when the view is clicked.
     */
    public ToolClickListener(AppCompatActivity activity, int index) {
        this.activityIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts activity, passes it and the clicked view to a static method, and then
        // returns, so no branch falls through to the next.
        switch (this.activityIndex) {
            // Example: new ToolClickListener(abbreviatedActivity, 0) reaches this branch on every
            // click, while the same activity with index 1 would throw ClassCastException at the
            // AvatarActivity cast.
            case 0:
                AbbreviatedActivity.onBackClick((AbbreviatedActivity) this.activity, view);
                return;
            case 1:
                AvatarActivity.onNavigationClick((AvatarActivity) this.activity, view);
                return;
            case 2:
                Base64Activity.onNavigationClick((Base64Activity) this.activity, view);
                return;
            case 3:
                BiliBiliActivity.onDownloadClick((BiliBiliActivity) this.activity, view);
                return;
            case 4:
                CollectActivity.onNavigationClick((CollectActivity) this.activity, view);
                return;
            // DateCalculatorActivity appears here with one handler and in ToolClickListener4 at
            // index 3 with another, so one screen's buttons are spread across the sibling listener
            // classes.
            case 5:
                DateCalculatorActivity.onStartDateClick((DateCalculatorActivity) this.activity, view);
                return;
            case 6:
                DeWatermark1Activity.dispatchParseClick((DeWatermark1Activity) this.activity, view);
                return;
            case 7:
                DeWatermarkActivity.onParseClick((DeWatermarkActivity) this.activity, view);
                return;
            case 8:
                DrawActivity.callClearCanvas((DrawActivity) this.activity, view);
                return;
            case 9:
                ExtractAudioActivity.onExtractClick((ExtractAudioActivity) this.activity, view);
                return;
            case 10:
                FontSizeActivity.onNavigationClick((FontSizeActivity) this.activity, view);
                return;
            case 11:
                IpSiteActivity.onCopyClicked((IpSiteActivity) this.activity, view);
                return;
            case 12:
                LanzouActivity.onNavigationClick((LanzouActivity) this.activity, view);
                return;
            case 13:
                LedActivity.onTextColorClick((LedActivity) this.activity, view);
                return;
            case 14:
                LiveChinaActivity.onNavigationClick((LiveChinaActivity) this.activity, view);
                return;
            case 15:
                LuckyWheelActivity.onSpinClick((LuckyWheelActivity) this.activity, view);
                return;
            // MainActivity's search handler sits here; its menu, settings and about handlers are
            // reached through ToolClickListener2 index 14, ToolClickListener3 index 14 and
            // ToolClickListener4 index 12.
            case 16:
                MainActivity.onSearchClick((MainActivity) this.activity, view);
                return;
            case 17:
                MorseCodeActivity.onNavigationClick((MorseCodeActivity) this.activity, view);
                return;
            case 18:
                NeteaseSongActivity.onSearchClick((NeteaseSongActivity) this.activity, view);
                return;
            case 19:
                PictureBlurActivity.dispatchProcessImage((PictureBlurActivity) this.activity, view);
                return;
            case 20:
                PictureCompressActivity.saveClick((PictureCompressActivity) this.activity, view);
                return;
            case 21:
                PictureHideActivity.onHideClick((PictureHideActivity) this.activity, view);
                return;
            case 22:
                PicturePixelActivity.onPixelateClick((PicturePixelActivity) this.activity, view);
                return;
            case 23:
                PictureUrlActivity.callBackClick((PictureUrlActivity) this.activity, view);
                return;
            case 24:
                PingActivity.callPingClick((PingActivity) this.activity, view);
                return;
            case 25:
                PowerActivity.onToolbarNavClick((PowerActivity) this.activity, view);
                return;
            case 26:
                QRCodeActivity.showForegroundColorDialog((QRCodeActivity) this.activity, view);
                return;
            case 27:
                QRCodeActivity2.onNavigationClick((QRCodeActivity2) this.activity, view);
                return;
            // Index 28 is the last explicit case, so a new screen needs a new case placed before
            // default; an index past 28 without a case would land in the fallback.
            case 28:
                QqVoiceActivity.onPlayClick((QqVoiceActivity) this.activity, view);
                return;
            // Catches index 29 and every unlisted value, negative ones included; each casts to
            // RandomActivity and throws ClassCastException unless activity is of that class.
            default:
                RandomActivity.onGenerateClick((RandomActivity) this.activity, view);
                return;
        }
    }
}
