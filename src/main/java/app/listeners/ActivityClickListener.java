/*
 * Routes a click to one of thirty static handlers, each on a different activity class, picked by
 * the integer type fixed when the listener is built. A listener is set on a view together with an
 * activity and a type. When the view is clicked, onClick casts the stored activity to the class
 * that the type selects and passes it, with the clicked view, to that class's static method. The
 * type and the activity class must agree, because the cast is only checked at click time. Types 0
 * to 28 each have their own case, and every other value falls to the WifiActivity handler.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.Base64Activity;
import com.ralverel.app.BrowserActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DebugActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MetalDetectionActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureLowPolyActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.QRCodeActivity2;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.SearchActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.WifiActivity;

// 通用：按 type 将点击事件分发到各 Activity 的处理方法
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick. It is set once in the constructor and never changed, so
     * a given listener always goes to the same handler.
     */
    public final int type;
    /**
     * Held as Object although the constructor only accepts an AppCompatActivity. Each case casts
     * it back to a concrete activity class, so a mismatch with type shows up as a
     * ClassCastException on the first click, not when the listener is built.
     */
    public final Object activity;

    /**
     * Nothing is checked here. For example, (mainActivity, 11) works, but (mainActivity, 0) builds
     * fine and then fails when clicked, because case 0 casts to Base64Activity.
     */
    public ActivityClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each case does one cast and one static call and then breaks, so exactly one handler runs
        // per click and the listener keeps no state between clicks.
        switch (type) {
            case 0:
                Base64Activity.onEncodeClick((Base64Activity) activity, view);
                break;
            case 1:
                BrowserActivity.handleNavigationClick((BrowserActivity) activity, view);
                break;
            case 2:
                DeWatermark1Activity.dispatchDownloadClick((DeWatermark1Activity) activity, view);
                break;
            case 3:
                DeWatermarkActivity.onActionClick((DeWatermarkActivity) activity, view);
                break;
            case 4:
                DebugActivity.onActionClick((DebugActivity) activity, view);
                break;
            case 5:
                DrawActivity.callOnBackClick((DrawActivity) activity, view);
                break;
            case 6:
                EmoticonActivity.onActionClick((EmoticonActivity) activity, view);
                break;
            case 7:
                GifActivity.onImagePickClick((GifActivity) activity, view);
                break;
            case 8:
                IconSearchActivity.startSearch((IconSearchActivity) activity, view);
                break;
            case 9:
                LedActivity.onActionClick((LedActivity) activity, view);
                break;
            case 10:
                LoveTalkActivity.onNavigationClick((LoveTalkActivity) activity, view);
                break;
            case 11:
                MainActivity.onActionClick((MainActivity) activity, view);
                break;
            case 12:
                MetalDetectionActivity.onActionClick((MetalDetectionActivity) activity, view);
                break;
            case 13:
                MorseCodeActivity.onActionClick((MorseCodeActivity) activity, view);
                break;
            case 14:
                PhoneAttributionActivity.onActionClick((PhoneAttributionActivity) activity, view);
                break;
            case 15:
                PictureHideActivity.onActionClick((PictureHideActivity) activity, view);
                break;
            case 16:
                PictureLowPolyActivity.callPickImage((PictureLowPolyActivity) activity, view);
                break;
            case 17:
                PictureSketchActivity.onActionClick((PictureSketchActivity) activity, view);
                break;
            case 18:
                PictureUrlActivity.callSubmitClick((PictureUrlActivity) activity, view);
                break;
            case 19:
                PictureWaterActivity.onActionClick((PictureWaterActivity) activity, view);
                break;
            case 20:
                PlayerActivity.showProportionPopup((PlayerActivity) activity, view);
                break;
            case 21:
                QRCodeActivity2.onActionClick((QRCodeActivity2) activity, view);
                break;
            case 22:
                RandomActivity.onActionClick((RandomActivity) activity, view);
                break;
            case 23:
                SearchActivity.forwardNavigationClick((SearchActivity) activity, view);
                break;
            case 24:
                SmallDigitActivity.handleBackClick((SmallDigitActivity) activity, view);
                break;
            case 25:
                SpecialTextActivity.onActionClick((SpecialTextActivity) activity, view);
                break;
            case 26:
                TransactionActivity.copyTranslation((TransactionActivity) activity, view);
                break;
            case 27:
                VipVideoActivity.onActionClick((VipVideoActivity) activity, view);
                break;
            case 28:
                WebPictureActivity.dispatchBackClick((WebPictureActivity) activity, view);
                break;
            // Reached for type 29 and also for any value outside 0 to 28, such as -1 or 40, so
            // such a value must be paired with a WifiActivity.
            default:
                WifiActivity.onActionClick((WifiActivity) activity, view);
                break;
        }
    }
}
