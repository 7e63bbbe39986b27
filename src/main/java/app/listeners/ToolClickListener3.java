/*
 * Dispatches button clicks for many activities through a third fixed table of static handlers. A
 * caller stores an activity and an index, and each later click switches on the index, casts the
 * activity to that case's class and hands it the view. Because the index and the activity never
 * change after construction, a listener keeps calling one handler. Indices 0 to 28 are matched
 * explicitly, and all other values reach SplitWordActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AppActivity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.CheckLinkActivity;
import com.ralverel.app.ConversionActivity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureLowPolyActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SplitWordActivity;

/**
 * One instance serves exactly one button; the same numbers mean different handlers in
 * ToolClickListener, ToolClickListener2 and ToolClickListener4.
 */
public final class ToolClickListener3 implements View.OnClickListener {
    /**
     * Must be a value from this class's table; the chosen case fixes the class that activity is
     * cast to.
     */
    public final int activityIndex;
    /**
     * Kept as Object to hold any of the listed activity types; the cast in onClick restores the
     * real type.
     */
    public final Object activity;

    /**
     * Any AppCompatActivity is accepted here, so a mismatched activity and index pass construction
     * and fail only when the cast runs in onClick.
     */
    public ToolClickListener3(AppCompatActivity activity, int index) {
        this.activityIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts, calls one static handler with the activity and the view, and returns at
        // once, so the switch never falls through.
        switch (this.activityIndex) {
            // Example: index 0 with an AppActivity calls its navigation handler, and the same
            // AppActivity with index 1 would throw ClassCastException at the AvatarMakeActivity
            // cast.
            case 0:
                AppActivity.onNavigationClick((AppActivity) this.activity, view);
                return;
            case 1:
                AvatarMakeActivity.callOnBack((AvatarMakeActivity) this.activity, view);
                return;
            case 2:
                Base64Activity.onCopyClick((Base64Activity) this.activity, view);
                return;
            case 3:
                CheckLinkActivity.handleNavigationClick((CheckLinkActivity) this.activity, view);
                return;
            case 4:
                ConversionActivity.onNavigationClick((ConversionActivity) this.activity, view);
                return;
            case 5:
                DeWatermarkActivity.onNavigationClick((DeWatermarkActivity) this.activity, view);
                return;
            case 6:
                DictionaryActivity.onNavigationClick((DictionaryActivity) this.activity, view);
                return;
            // DrawActivity is split across three listener classes: undo here at index 7, clearing
            // at ToolClickListener index 8 and erase mode at ToolClickListener4 index 4.
            case 7:
                DrawActivity.callUndoStroke((DrawActivity) this.activity, view);
                return;
            case 8:
                EmoticonActivity.onNavigationClick((EmoticonActivity) this.activity, view);
                return;
            case 9:
                FontSizeActivity.onApplyClick((FontSizeActivity) this.activity, view);
                return;
            case 10:
                GifActivity.onSaveClick((GifActivity) this.activity, view);
                return;
            case 11:
                IdiomActivity.onNavigationClick((IdiomActivity) this.activity, view);
                return;
            case 12:
                KSongActivity.onNavigationClick((KSongActivity) this.activity, view);
                return;
            case 13:
                LoveTalkActivity.onSubmitClick((LoveTalkActivity) this.activity, view);
                return;
            // MainActivity's settings handler; the other MainActivity buttons are bound through
            // indices in the sibling listener classes.
            case 14:
                MainActivity.onSettingsClick((MainActivity) this.activity, view);
                return;
            case 15:
                MiniEnglishActivity.onNavigationClick((MiniEnglishActivity) this.activity, view);
                return;
            case 16:
                MorseCodeActivity.onDecodeClick((MorseCodeActivity) this.activity, view);
                return;
            case 17:
                PhoneAttributionActivity.onNavigationClick((PhoneAttributionActivity) this.activity, view);
                return;
            case 18:
                PictureColoringActivity.onNavigationClick((PictureColoringActivity) this.activity, view);
                return;
            case 19:
                PictureGreyActivity.onNavigationClick((PictureGreyActivity) this.activity, view);
                return;
            case 20:
                PictureHideActivity.onNavigationClick((PictureHideActivity) this.activity, view);
                return;
            case 21:
                PictureLowPolyActivity.callExportBitmap((PictureLowPolyActivity) this.activity, view);
                return;
            case 22:
                PictureSketchActivity.onNavigationClick((PictureSketchActivity) this.activity, view);
                return;
            case 23:
                PictureTextActivity.onBackClick((PictureTextActivity) this.activity, view);
                return;
            case 24:
                PictureUrlActivity.callCopyClick((PictureUrlActivity) this.activity, view);
                return;
            // PlayerActivity's close handler; its speed popup is bound through ToolClickListener2
            // index 23.
            case 25:
                PlayerActivity.closeActivity((PlayerActivity) this.activity, view);
                return;
            case 26:
                QRCodeActivity.onBackClicked((QRCodeActivity) this.activity, view);
                return;
            case 27:
                RC4Activity.callBackClick((RC4Activity) this.activity, view);
                return;
            // Index 28 is the last explicit case, so a new mapping needs a case inserted before
            // default, or the fallback takes it.
            case 28:
                SmallDigitActivity.handleConvertClick((SmallDigitActivity) this.activity, view);
                return;
            // Handles index 29 and every value without a case, including negative ones; the cast
            // throws ClassCastException unless activity is a SplitWordActivity.
            default:
                SplitWordActivity.dispatchBackClick((SplitWordActivity) this.activity, view);
                return;
        }
    }
}
