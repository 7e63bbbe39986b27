/*
 * Routes clicks from many screens to static handlers in a second lookup table. Each instance pairs
 * one activity with one index at construction, and onClick switches on that index, casts the
 * activity to the class of the chosen case and passes it with the clicked view. The indices mean
 * different handlers than in ToolClickListener, so the same number selects a different screen in
 * each class. Values 0 to 28 are explicit, and everything else reaches ShortUrlActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DebugActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureLowPolyActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QRCodeActivity2;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.ScreenActivity;
import com.ralverel.app.ShortUrlActivity;

/**
 * Callers must build this class, not a sibling, when the index comes from this table, because the
 * same number maps to another activity in each listener class.
 */
public final class ToolClickListener2 implements View.OnClickListener {
    /**
     * Fixed for the instance's life; it chooses the case and therefore the cast that activity must
     * satisfy.
     */
    public final int activityIndex;
    /**
     * Typed as Object so any of the listed activity classes fits; correctness rests entirely on
     * the index matching its real class.
     */
    public final Object activity;

    /**
     * No check is made here, so a wrong pairing is accepted silently and fails only on the first
     * click.
     */
    public ToolClickListener2(AppCompatActivity activity, int index) {
        this.activityIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every case is a single static call followed by return, so the switch runs exactly one
        // handler per click.
        switch (this.activityIndex) {
            // Example: ToolClickListener2(abbreviatedActivity, 0) calls the submit handler, while
            // index 0 in ToolClickListener calls the back handler on the same class.
            case 0:
                AbbreviatedActivity.onSubmitClick((AbbreviatedActivity) this.activity, view);
                return;
            case 1:
                Avatar1Activity.onNavigationClick((Avatar1Activity) this.activity, view);
                return;
            case 2:
                Base64Activity.onDecodeClick((Base64Activity) this.activity, view);
                return;
            case 3:
                CollectActivity.onClearClick((CollectActivity) this.activity, view);
                return;
            case 4:
                DeWatermark1Activity.dispatchCopyClick((DeWatermark1Activity) this.activity, view);
                return;
            case 5:
                DeWatermarkActivity.onCopyClick((DeWatermarkActivity) this.activity, view);
                return;
            // DebugActivity, the screen that CrashHandler schedules after a crash, receives its
            // navigation clicks through this branch.
            case 6:
                DebugActivity.onNavigationClick((DebugActivity) this.activity, view);
                return;
            case 7:
                DonationListActivity.onNavigationClick((DonationListActivity) this.activity, view);
                return;
            case 8:
                ExtractAudioActivity.onNavigationClick((ExtractAudioActivity) this.activity, view);
                return;
            case 9:
                GifActivity.onBackClick((GifActivity) this.activity, view);
                return;
            case 10:
                IconSearchActivity.navigateBack((IconSearchActivity) this.activity, view);
                return;
            case 11:
                IptvActivity.onNavigationClick((IptvActivity) this.activity, view);
                return;
            case 12:
                LanzouActivity.onParseClick((LanzouActivity) this.activity, view);
                return;
            case 13:
                LedActivity.onBackgroundColorClick((LedActivity) this.activity, view);
                return;
            // The menu handler for MainActivity; its search, settings and about handlers live at
            // index 16 of ToolClickListener, index 14 of ToolClickListener3 and index 12 of
            // ToolClickListener4.
            case 14:
                MainActivity.onMenuClick((MainActivity) this.activity, view);
                return;
            case 15:
                MorseCodeActivity.onEncodeClick((MorseCodeActivity) this.activity, view);
                return;
            case 16:
                NeteaseSongActivity.onNavigationClick((NeteaseSongActivity) this.activity, view);
                return;
            case 17:
                PictureCompressActivity.backClick((PictureCompressActivity) this.activity, view);
                return;
            case 18:
                PictureHideActivity.onPickImageClick((PictureHideActivity) this.activity, view);
                return;
            case 19:
                PictureLowPolyActivity.callBackPressed((PictureLowPolyActivity) this.activity, view);
                return;
            case 20:
                PicturePixelActivity.onNavigationClick((PicturePixelActivity) this.activity, view);
                return;
            case 21:
                PictureUrlActivity.callPickClick((PictureUrlActivity) this.activity, view);
                return;
            case 22:
                PictureWaterActivity.onPickImageClick((PictureWaterActivity) this.activity, view);
                return;
            // PlayerActivity also routes through ToolClickListener3 index 25, so changing this
            // activity's button bindings touches both listener classes.
            case 23:
                PlayerActivity.showSpeedPopup((PlayerActivity) this.activity, view);
                return;
            case 24:
                QRCodeActivity.showQrPreviewDialog((QRCodeActivity) this.activity, view);
                return;
            case 25:
                QRCodeActivity2.onGenerateClick((QRCodeActivity2) this.activity, view);
                return;
            case 26:
                QqVoiceActivity.onNavigationClick((QqVoiceActivity) this.activity, view);
                return;
            case 27:
                RandomActivity.onNavigationClick((RandomActivity) this.activity, view);
                return;
            // Index 28 is the highest explicit case; a new handler must get its own case before
            // default, or the fallback would receive it.
            case 28:
                ScreenActivity.forwardClick((ScreenActivity) this.activity, view);
                return;
            // Reached by index 29 and by any out-of-range value, negatives included; the cast to
            // ShortUrlActivity throws ClassCastException for any other activity class.
            default:
                ShortUrlActivity.handleShareClick((ShortUrlActivity) this.activity, view);
                return;
        }
    }
}
