/*
 * Routes one click callback to one of many screen classes. Each listener is built with a screen
 * and a small integer. On every click, that integer picks which screen's static handler receives
 * the screen and the clicked view. The integer is fixed at construction, so a listener's routing
 * never changes. The screen is stored untyped and only cast back when a click arrives, so a
 * mismatched pair of screen and integer fails at click time, not when the listener is made.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.ClockActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RelativeActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SmallDigitActivity;

public final class ActivityLaunchListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each name one screen, and any other value,
     * negative or larger, falls through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object even though the constructor only accepts an AppCompatActivity. Each branch
     * casts it to the concrete screen class it expects, so this must be an instance of the screen
     * that matches kind.
     */
    public final Object activity;

    /**
     * Stores both arguments unchanged with no checks, so a wrong pairing only shows up as a
     * ClassCastException on the first click.
     */
    public ActivityLaunchListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every branch passes the same two values, the held screen and the clicked view, to one
        // static method of the matching screen, and the listener keeps no state between clicks.
        // For example, kind 7 casts the screen to DrawActivity and calls
        // DrawActivity.callSelectDrawMode, while kind 28 sends the click to
        // ShortUrlActivity.handleBackClick.
        switch (kind) {
            case 0:
                AvatarMakeActivity.callOnSecondPick((AvatarMakeActivity) this.activity, v);
                break;
            case 1:
                BiliBiliActivity.onNavigationClick((BiliBiliActivity) this.activity, v);
                break;
            case 2:
                ClockActivity.handleRootClick((ClockActivity) this.activity, v);
                break;
            case 3:
                ColorPictureActivity.onViewClick((ColorPictureActivity) this.activity, v);
                break;
            case 4:
                DateCalculatorActivity.onViewClick((DateCalculatorActivity) this.activity, v);
                break;
            case 5:
                DeWatermark1Activity.dispatchBackClick((DeWatermark1Activity) this.activity, v);
                break;
            case 6:
                DeWatermarkActivity.onViewClick((DeWatermarkActivity) this.activity, v);
                break;
            case 7:
                DrawActivity.callSelectDrawMode((DrawActivity) this.activity, v);
                break;
            case 8:
                GifmakerPictureActivity.onBackClick((GifmakerPictureActivity) this.activity, v);
                break;
            case 9:
                IpSiteActivity.onBackClicked((IpSiteActivity) this.activity, v);
                break;
            case 10:
                KSongActivity.onViewClick((KSongActivity) this.activity, v);
                break;
            case 11:
                LedActivity.onViewClick((LedActivity) this.activity, v);
                break;
            case 12:
                LuckyWheelActivity.onViewClick((LuckyWheelActivity) this.activity, v);
                break;
            case 13:
                MainActivity.onViewClick((MainActivity) this.activity, v);
                break;
            case 14:
                MiniEnglishActivity.onViewClick((MiniEnglishActivity) this.activity, v);
                break;
            case 15:
                MusicActivity.onViewClick((MusicActivity) this.activity, v);
                break;
            case 16:
                NeteaseSongActivity.onViewClick((NeteaseSongActivity) this.activity, v);
                break;
            case 17:
                PictureBlurActivity.dispatchGoBack((PictureBlurActivity) this.activity, v);
                break;
            case 18:
                PictureClarityActivity.onViewClick((PictureClarityActivity) this.activity, v);
                break;
            case 19:
                PictureColoringActivity.onViewClick((PictureColoringActivity) this.activity, v);
                break;
            case 20:
                PictureGreyActivity.onViewClick((PictureGreyActivity) this.activity, v);
                break;
            case 21:
                PictureNineActivity.onViewClick((PictureNineActivity) this.activity, v);
                break;
            case 22:
                PictureTextActivity.onConvertClick((PictureTextActivity) this.activity, v);
                break;
            case 23:
                QqVoiceActivity.onViewClick((QqVoiceActivity) this.activity, v);
                break;
            case 24:
                RC4Activity.callEncryptClick((RC4Activity) this.activity, v);
                break;
            case 25:
                RelativeActivity.onViewClick((RelativeActivity) this.activity, v);
                break;
            case 26:
                SearchImageActivity.pickImageOnClick((SearchImageActivity) this.activity, v);
                break;
            case 27:
                SgameActivity.onNavigationClick((SgameActivity) this.activity, v);
                break;
            case 28:
                ShortUrlActivity.handleBackClick((ShortUrlActivity) this.activity, v);
                break;
            // Catches kind 29 and every value outside 0 to 28, so 40 or -1 also route to
            // SmallDigitActivity. The cast then throws unless the held screen is that class.
            default:
                SmallDigitActivity.handleCopyClick((SmallDigitActivity) this.activity, v);
                break;
        }
    }
}
