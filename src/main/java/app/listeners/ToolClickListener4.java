/*
 * Maps an index fixed at construction to one static click handler on one activity class, in the
 * fourth of the parallel listener tables. onClick casts the stored activity to the class of the
 * matching case and passes it with the clicked view, so the activity's runtime type must match
 * what the index selects. Values 0 to 28 are explicit, and any other value goes to Utf8Activity.
 * Several activities spread their buttons across this class and its siblings.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AppInfoActivity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.HistoryActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LevelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PingActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QRCodeActivity2;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RubbishActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.Utf8Activity;

/**
 * Immutable after construction; a caller makes one per bound button with an index taken from this
 * class's table, not a sibling's.
 */
public final class ToolClickListener4 implements View.OnClickListener {
    /**
     * Determines both the handler that runs and the class that activity must have for the cast to
     * succeed.
     */
    public final int activityIndex;
    /**
     * Declared as Object so it can hold any activity type handled below; only the matching case
     * casts it correctly.
     */
    public final Object activity;

    /**
     * The pairing is not validated here; a wrong activity for the index is stored and fails only
     * on click.
     */
    public ToolClickListener4(AppCompatActivity activity, int index) {
        this.activityIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case performs one cast and one static call and then returns, so no click ever
        // reaches a second handler.
        switch (this.activityIndex) {
            // Example: ToolClickListener4(appInfoActivity, 0) calls the navigation handler, and
            // index 1 with that same activity would throw ClassCastException at the
            // BiliBiliActivity cast.
            case 0:
                AppInfoActivity.onNavigationClick((AppInfoActivity) this.activity, view);
                return;
            case 1:
                BiliBiliActivity.onParseClick((BiliBiliActivity) this.activity, view);
                return;
            case 2:
                ColorPictureActivity.onNavigationClick((ColorPictureActivity) this.activity, view);
                return;
            // The end-date handler; ToolClickListener index 5 forwards the same
            // DateCalculatorActivity to its start-date handler.
            case 3:
                DateCalculatorActivity.onEndDateClick((DateCalculatorActivity) this.activity, view);
                return;
            case 4:
                DrawActivity.callSelectEraseMode((DrawActivity) this.activity, view);
                return;
            case 5:
                ExtractAudioActivity.onPickVideoClick((ExtractAudioActivity) this.activity, view);
                return;
            case 6:
                FontSizeActivity.onResetClick((FontSizeActivity) this.activity, view);
                return;
            case 7:
                GifmakerPictureActivity.onSearchClick((GifmakerPictureActivity) this.activity, view);
                return;
            case 8:
                HistoryActivity.onNavigationClick((HistoryActivity) this.activity, view);
                return;
            case 9:
                IpSiteActivity.onQueryClicked((IpSiteActivity) this.activity, view);
                return;
            case 10:
                LanzouActivity.onDownloadClick((LanzouActivity) this.activity, view);
                return;
            case 11:
                LevelActivity.onNavigationClick((LevelActivity) this.activity, view);
                return;
            // MainActivity's about handler; its search, menu and settings buttons route through
            // index 16 of ToolClickListener and index 14 of ToolClickListener2 and
            // ToolClickListener3.
            case 12:
                MainActivity.onAboutClick((MainActivity) this.activity, view);
                return;
            case 13:
                MiniEnglishActivity.onQueryClick((MiniEnglishActivity) this.activity, view);
                return;
            case 14:
                NeteaseSongActivity.onDownloadClick((NeteaseSongActivity) this.activity, view);
                return;
            case 15:
                PictureBlurActivity.dispatchOpenImagePicker((PictureBlurActivity) this.activity, view);
                return;
            case 16:
                PictureClarityActivity.onNavigationClick((PictureClarityActivity) this.activity, view);
                return;
            case 17:
                PictureCompressActivity.pickImageClick((PictureCompressActivity) this.activity, view);
                return;
            // PicturePixelActivity's image pick is here, while its pixelate and navigation buttons
            // go through ToolClickListener index 22 and ToolClickListener2 index 20.
            case 18:
                PicturePixelActivity.onPickImageClick((PicturePixelActivity) this.activity, view);
                return;
            case 19:
                PictureTextActivity.onColorPickClick((PictureTextActivity) this.activity, view);
                return;
            case 20:
                PingActivity.callBackClick((PingActivity) this.activity, view);
                return;
            case 21:
                QRCodeActivity.showBackgroundColorDialog((QRCodeActivity) this.activity, view);
                return;
            case 22:
                QRCodeActivity2.onSaveClick((QRCodeActivity2) this.activity, view);
                return;
            case 23:
                QqVoiceActivity.onSendClick((QqVoiceActivity) this.activity, view);
                return;
            case 24:
                RC4Activity.callCopyClick((RC4Activity) this.activity, view);
                return;
            case 25:
                RubbishActivity.onBackClick((RubbishActivity) this.activity, view);
                return;
            case 26:
                ShortUrlActivity.handleShortenClick((ShortUrlActivity) this.activity, view);
                return;
            case 27:
                SpecialTextActivity.onNavigationClick((SpecialTextActivity) this.activity, view);
                return;
            // Index 28 is the highest explicit case, so a new handler must get its own case before
            // default.
            case 28:
                TransactionActivity.translateInput((TransactionActivity) this.activity, view);
                return;
            // Receives index 29 and any value without a case, negatives included; the cast throws
            // ClassCastException unless activity is a Utf8Activity.
            default:
                Utf8Activity.copyResult((Utf8Activity) this.activity, view);
                return;
        }
    }
}
