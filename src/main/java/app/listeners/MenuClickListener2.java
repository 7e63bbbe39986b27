/*
 * Dispatches a click to one of many screens using a fixed integer chosen at construction. Each
 * branch casts the stored screen to its concrete class and calls a static method on that class
 * with the screen and the clicked view. The integer table is separate from the one in
 * ActivityLaunchListener, so the same number leads to different screens in the two listeners. For
 * example, RC4Activity sits at 24 in both tables, but here it reaches the decrypt handler and
 * there the encrypt handler.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.CheckLinkActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DayNewsActivity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureLowPolyActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RandomArticleActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.Utf8Activity;

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 28 each map to one screen method, and every other
     * value goes to the default branch.
     */
    public final int kind;
    /**
     * Stored as Object and only cast inside the matching branch, so it must be an instance of the
     * screen class that kind selects.
     */
    public final Object activity;

    /**
     * Performs no validation; a screen of the wrong class for kind is only detected as a
     * ClassCastException when the view is clicked.
     */
    public MenuClickListener2(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each branch forwards the same screen and view to a single static call, with no state
        // kept between clicks. For example, kind 11 calls MainActivity.onDonationClick, and kind
        // 22 calls QRCodeActivity.startImagePicker.
        switch (kind) {
            case 0:
                AvatarMakeActivity.callOnFirstPick((AvatarMakeActivity) this.activity, v);
                break;
            case 1:
                CheckLinkActivity.handleQueryClick((CheckLinkActivity) this.activity, v);
                break;
            case 2:
                DateCalculatorActivity.onActionClick((DateCalculatorActivity) this.activity, v);
                break;
            case 3:
                DayNewsActivity.onActionClick((DayNewsActivity) this.activity, v);
                break;
            case 4:
                DeWatermarkActivity.onActionClick((DeWatermarkActivity) this.activity, v);
                break;
            case 5:
                DictionaryActivity.onActionClick((DictionaryActivity) this.activity, v);
                break;
            case 6:
                DrawActivity.callRedoStroke((DrawActivity) this.activity, v);
                break;
            case 7:
                FontSizeActivity.onActionClick((FontSizeActivity) this.activity, v);
                break;
            case 8:
                IdiomActivity.onActionClick((IdiomActivity) this.activity, v);
                break;
            case 9:
                KSongActivity.onActionClick((KSongActivity) this.activity, v);
                break;
            case 10:
                LuckyWheelActivity.onActionClick((LuckyWheelActivity) this.activity, v);
                break;
            case 11:
                MainActivity.onDonationClick((MainActivity) this.activity, v);
                break;
            case 12:
                MiniEnglishActivity.onActionClick((MiniEnglishActivity) this.activity, v);
                break;
            case 13:
                MusicActivity.onActionClick((MusicActivity) this.activity, v);
                break;
            case 14:
                PhoneAttributionActivity.onActionClick((PhoneAttributionActivity) this.activity, v);
                break;
            case 15:
                PictureClarityActivity.onActionClick((PictureClarityActivity) this.activity, v);
                break;
            case 16:
                PictureColoringActivity.onActionClick((PictureColoringActivity) this.activity, v);
                break;
            case 17:
                PictureGreyActivity.onActionClick((PictureGreyActivity) this.activity, v);
                break;
            case 18:
                PictureLowPolyActivity.callProcessImage((PictureLowPolyActivity) this.activity, v);
                break;
            case 19:
                PictureSketchActivity.onActionClick((PictureSketchActivity) this.activity, v);
                break;
            case 20:
                PictureTextActivity.onPickImageClick((PictureTextActivity) this.activity, v);
                break;
            case 21:
                PictureWaterActivity.onActionClick((PictureWaterActivity) this.activity, v);
                break;
            case 22:
                QRCodeActivity.startImagePicker((QRCodeActivity) this.activity, v);
                break;
            case 23:
                QqVoiceActivity.onActionClick((QqVoiceActivity) this.activity, v);
                break;
            case 24:
                RC4Activity.callDecryptClick((RC4Activity) this.activity, v);
                break;
            case 25:
                RandomArticleActivity.onBackClick((RandomArticleActivity) this.activity, v);
                break;
            case 26:
                SearchImageActivity.closeOnClick((SearchImageActivity) this.activity, v);
                break;
            case 27:
                SmallDigitActivity.handleConvertAltClick((SmallDigitActivity) this.activity, v);
                break;
            case 28:
                SplitWordActivity.dispatchSplitClick((SplitWordActivity) this.activity, v);
                break;
            // Reached by kind 29 and by any value outside 0 to 28, such as -1 or 50. All of these
            // cast the screen to Utf8Activity and call Utf8Activity.encodeUrlInput.
            default:
                Utf8Activity.encodeUrlInput((Utf8Activity) this.activity, v);
                break;
        }
    }
}
