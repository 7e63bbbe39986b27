/*
 * Holds one MediaPlayer for the whole app and routes a tool name to what opens it. Each of the
 * eight entry methods passes a StringDecoder-decoded list of names, together with a parallel list
 * of tools, to open. open matches the name by position and hands that tool to openTool. A tool is
 * either an Activity class, which is started, or one of the int codes, for which openTool builds a
 * dialog and attaches its listeners. Each openFrom...Group and open...Link pair is a plain alias
 * for one entry method.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.AppActivity;
import com.ralverel.app.AvatarActivity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.CheckLinkActivity;
import com.ralverel.app.ClockActivity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.ConversionActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DayNewsActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.HistoryActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LevelActivity;
import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MetalDetectionActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureLowPolyActivity;
import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.PingActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QRCodeActivity2;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.RandomArticleActivity;
import com.ralverel.app.RelativeActivity;
import com.ralverel.app.RubbishActivity;
import com.ralverel.app.RulerActivity;
import com.ralverel.app.ScreenActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.Utf8Activity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.WifiActivity;

import app.listeners.DialogClickListener;
import app.listeners.DialogShowListener;
import app.listeners.InputConfirmListener;
import app.listeners.UrlInputDialogListener;
import app.listeners.ViewClickRouter;
import app.listeners.WifiInputDialogListener;
import strings.StringDecoder;

// The app-wide MediaPlayer, and the eight home tool groups: each opens the tool screen or tool dialog whose name it is given
public final class PlayerHolder {

    /**
     * Created once when the class loads and shared by every caller; this class never releases it.
     */
    public static final MediaPlayer player = new MediaPlayer();

    // Tool dialogs, opened by the groups beside the tool screens
    public static final int VIBRATOR = 0, PROTRACTOR_PROMPT = 1, SHELL_SEVEN = 2, SHELL_FOUR = 3, SHELL_SIX = 4,
            BACKGROUND_JOBS = 5, SHELL_COMMAND = 6, SHELL_CONFIRM = 7, SHELL_INPUT = 8, NUMBER_INPUT = 9,
            LINK_INPUT = 10, LINK_ENTRY = 11, AUDIO_INPUT = 12;

    /**
     * Tools must follow the order of the names in the decoded list: index 2 here is
     * PROTRACTOR_PROMPT, so the third name opens that dialog, and indexes 17 to 25 are all dialog
     * codes.
     */
    public static void showSwitchEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("l9Lln9LalMjonuDFlefmVIzU54/90I7A0o/5/kEvAwOP9/mL/P5AVDkHHQ+Mz8yL9t9Fn/bDlNX4nfTulPz2nuH+X43254z+/o3H8Yzr247K+I/b+EQ4KYzj5oHIwYzLzo3m847A0o/5/kWL+9OMws+Lw9JFnuXpluX+kfvmX47ZzIzXwIzS0kWH9OeB3/uL6sBFn9T/msnckOfZldL5VI7A847x6476yI70x0UiNiyP8eKI79KM1f6Lyv1Fnv7Ymv/dndjhltH8VIzg9Y3myo3W+Y/z/I3V+Y3N0UWI3OeP78xYQ4/O6o/52o7j3UWI8uOO8NiG3PWP5MZDlfrAnc/X"),
                ClockActivity.class,
                RulerActivity.class,
                PROTRACTOR_PROMPT,
                LevelActivity.class,
                ScreenActivity.class,
                LedActivity.class,
                MetalDetectionActivity.class,
                FontSizeActivity.class,
                WifiActivity.class,
                AppActivity.class,
                PowerActivity.class,
                LuckyWheelActivity.class,
                RandomActivity.class,
                DateCalculatorActivity.class,
                RelativeActivity.class,
                ConversionActivity.class,
                QRCodeActivity.class,
                VIBRATOR, SHELL_SEVEN, SHELL_FOUR, SHELL_SIX, BACKGROUND_JOBS, SHELL_COMMAND, SHELL_CONFIRM, SHELL_INPUT, NUMBER_INPUT);
    }

    /**
     * Screens only; the class order must match the order of the decoded names.
     */
    public static void showSplitActionEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("lPzcke7hl9TDkMrrXyw5MY3R3Y79wUWH2PCOws6H9OWM6MZCmvL5kP7hlOLfnunvlcjmV4zBz4Dh0o/O/EQ+MS8nlsfvn8nvlffMn/XlX47l14zk243w0EWI/PiM9/+I+uOP5NOL0OmOwtFCltnmndD7lvXmn+vXlcvpntzlX4723Y7y+IDHxozK9IzW2Y/v3ESP2eWH7sqB3++H0fmM2+iJydBFn9rVlNP2ncT5l9X6nc3JltjmkNntm+LrVI7dyI/S5477/4H02oHe8IDj+ozZ1o3szw=="),
                PictureBlurActivity.class,
                PictureCompressActivity.class,
                PictureLowPolyActivity.class,
                PictureTextActivity.class,
                PictureUrlActivity.class,
                PictureClarityActivity.class,
                PictureColoringActivity.class,
                PictureGreyActivity.class,
                PictureHideActivity.class,
                PictureNineActivity.class,
                PicturePixelActivity.class,
                PictureSketchActivity.class,
                PictureWaterActivity.class,
                ColorPictureActivity.class);
    }

    /**
     * Sixteen screens, paired with the names by position.
     */
    public static void showItemActionEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("l9Lln9LalMjon/3xleD5VIz1zY/g/4/ex43kyEWL6NaO8e6L/P6B8dtCl9H0ncfFlcjVneHplvPXVI7U3IDgyoz1zY3hzo3T70SA4vmG5OeM49eL+96NxfVClvPXn+Dplf7uncT5luT/VIz1zY/g/4zt/I/d2Izi5USM49eJ+u+M9uKJz8FFnfLQlOHukNTCmtP4n/DTX47G447gyI/7+4z1zY/g/4767I7h6EUiHB85FwUXlvPXn+DplPz2nuH+X43yxo7n9IDU1I7a047m94z1zUQuMS+L6NaO8e6L++6B38pCl9PMnfLQlfj1nfLQX43NzIzt/I3hzo3T7w=="),
                AbbreviatedActivity.class,
                IdiomActivity.class,
                DictionaryActivity.class,
                MiniEnglishActivity.class,
                TransactionActivity.class,
                PhoneAttributionActivity.class,
                IpSiteActivity.class,
                PingActivity.class,
                CheckLinkActivity.class,
                RubbishActivity.class,
                SplitWordActivity.class,
                RandomArticleActivity.class,
                DayNewsActivity.class,
                LoveTalkActivity.class,
                WebCodeActivity.class,
                ShortUrlActivity.class);
    }

    /**
     * Nine screens, paired with the names by position.
     */
    public static void openEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("lObikOnrm+XKkOnulfTpnNTgleDxneP1lvTZneXUlffMkMbMX433+4zyzY3h/o7fyI723YHB0USM1f6L9tCP58yG3MpFkfHRmu/lnfLQlcjundP9lfj1n93MXyE5nvbLm8fLnfXelPjvnNTjlNXHVI/n+I71wozhxI3U6ozf7Y31yI/x1oDG2g=="),
                Base64Activity.class,
                RC4Activity.class,
                MorseCodeActivity.class,
                Utf8Activity.class,
                SpecialTextActivity.class,
                SmallDigitActivity.class,
                QRCodeActivity2.class,
                EmoticonActivity.class,
                DrawActivity.class);
    }

    /**
     * Nine screens, paired by position with the decoded names.
     */
    public static void showSplitEntry(Context context, String name) {
        open(context, name, StringDecoder.decode(""),
                VideoSearchActivity.class,
                VipVideoActivity.class,
                BiliBiliActivity.class,
                LiveChinaActivity.class,
                IptvActivity.class,
                DeWatermarkActivity.class,
                DeWatermark1Activity.class,
                ExtractAudioActivity.class,
                VideoWallpaperActivity.class);
    }

    /**
     * Four screens, then three codes that openTool builds as text-entry dialogs.
     */
    public static void showSplitOptionEntry(Context context, String name) {
        open(context, name, StringDecoder.decode(""),
                MusicActivity.class,
                NeteaseSongActivity.class,
                KSongActivity.class,
                QqVoiceActivity.class,
                LINK_INPUT, LINK_ENTRY, AUDIO_INPUT);
    }

    /**
     * Seven screens, paired with the names by position.
     */
    public static void showActionEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("lePvncT5X4740Y/43I/9zY7O8kQrGRoLRVyM8smG1MuM1+9CIStdnePOm8/KncboX478yIzD5IDU1I3W+YzR84/O9ESO8dCI3eKP7u6I78SO7PaI+/hFkNbZl9XJkOLflf7un/3xleD5VDw6NUVRkNTClMjo"),
                WallpaperActivity.class,
                AvatarActivity.class,
                AvatarMakeActivity.class,
                GifActivity.class,
                GifmakerPictureActivity.class,
                SgameActivity.class,
                IconSearchActivity.class);
    }

    /**
     * Five screens, paired with the names by position.
     */
    public static void showAlternateSwitchEntry(Context context, String name) {
        open(context, name, StringDecoder.decode("IjmNwN2I5N6NxPOG3PVFnvnylNzLkfP+m//mKThCm+D9n+L5lf/MkMfeX4Hz94/yyY/F6YHB7kSP7MaKyPCM1vSL+9iBzM+H7NuP7eFCmu/4ndjwlebLntzllvHBVID0/I71wo3W847//0WH6eeP5NOI5tiO7PaI+/hFnej0lu7ancf0XIDU1I716w=="),
                SearchImageActivity.class,
                WebPictureActivity.class,
                LanzouActivity.class,
                CollectActivity.class,
                HistoryActivity.class);
    }

    /**
     * This method and openAppLink both forward to showSwitchEntry; every pair below likewise
     * shares one entry method.
     */
    public static void openFromFirstGroup(Context context, String name) {
        showSwitchEntry(context, name);
    }

    public static void openAppLink(Context context, String name) {
        showSwitchEntry(context, name);
    }

    public static void openFromSecondGroup(Context context, String name) {
        showSplitActionEntry(context, name);
    }

    public static void openWebLink(Context context, String name) {
        showSplitActionEntry(context, name);
    }

    public static void openFromThirdGroup(Context context, String name) {
        showItemActionEntry(context, name);
    }

    public static void openVideoLink(Context context, String name) {
        showItemActionEntry(context, name);
    }

    public static void openFromFourthGroup(Context context, String name) {
        openEntry(context, name);
    }

    public static void openMusicLink(Context context, String name) {
        openEntry(context, name);
    }

    public static void openFromFifthGroup(Context context, String name) {
        showSplitEntry(context, name);
    }

    public static void openImageLink(Context context, String name) {
        showSplitEntry(context, name);
    }

    public static void openFromSixthGroup(Context context, String name) {
        showSplitOptionEntry(context, name);
    }

    public static void openGroupLink(Context context, String name) {
        showSplitOptionEntry(context, name);
    }

    public static void openFromSeventhGroup(Context context, String name) {
        showActionEntry(context, name);
    }

    public static void openShareLink(Context context, String name) {
        showActionEntry(context, name);
    }

    public static void openFromEighthGroup(Context context, String name) {
        showAlternateSwitchEntry(context, name);
    }

    public static void openDownloadLink(Context context, String name) {
        showAlternateSwitchEntry(context, name);
    }

    /**
     * Splits names on a decoded separator and walks both lists together up to the shorter length,
     * and the first exact, case-sensitive match opens its tool and stops. A name that is not
     * found, or whose position is past the last tool, opens nothing. With names "a", "b", "c" and
     * tools X, Y, Z, asking for "b" opens Y.
     */
    private static void open(Context context, String name, String names, Object... tools) {
        String[] list = names.split(StringDecoder.decode("Xw=="));
        for (int i = 0; i < list.length && i < tools.length; i++) {
            if (list[i].equals(name)) {
                openTool(context, tools[i]);
                return;
            }
        }
    }

    // Starts a tool screen, or shows a tool dialog in its plainest form with the listeners that do its job
    public static void openTool(Context context, Object tool) {
        // Activity classes are started with an explicit Intent from the given context.
        if (tool instanceof Class) {
            context.startActivity(new Intent(context, (Class<?>) tool));
            return;
        }
        // Anything that is not a Class must be an Integer, or this cast throws ClassCastException.
        int kind = (Integer) tool;
        if (kind == SHELL_SEVEN || kind == SHELL_FOUR || kind == SHELL_SIX || kind == BACKGROUND_JOBS) {
            // The list size depends on the code: SHELL_SEVEN 7, SHELL_FOUR 4, SHELL_SIX 6 and
            // BACKGROUND_JOBS 2; the items read "1" up to n.
            String[] items = new String[kind == SHELL_SEVEN ? 7 : kind == SHELL_FOUR ? 4 : kind == SHELL_SIX ? 6 : 2];
            for (int i = 0; i < items.length; i++) {
                items[i] = String.valueOf(i + 1);
            }
            // Checked item -1 means nothing starts selected, and the item listener is null, so a
            // tap only marks a row; the positive-button listener chosen by code acts on the
            // choice.
            new MaterialAlertDialogBuilder(context).setSingleChoiceItems(items, -1, null)
                    .setPositiveButton(R.string.str00fc, kind == SHELL_SEVEN ? new ListSelectClickListener(context, 0)
                            : kind == SHELL_FOUR ? new ListSelectClickListener(context, 1)
                            : kind == SHELL_SIX ? new ChoicePermissionClickListener(context) : new ChoiceThreadClickListener(context))
                    .setNegativeButton(R.string.str0123, null).show();
        } else if (kind == SHELL_COMMAND) {
            // A bare two-button dialog whose positive button runs PermissionClickListener.
            new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.str00fc, new PermissionClickListener(context))
                    .setNegativeButton(R.string.str0123, null).show();
        } else if (kind == SHELL_INPUT) {
            // No dialog is built here; the listener's onClick is called directly with a null
            // dialog and 0.
            new EditDialogClickListener(context).onClick(null, 0);
        } else if (kind == VIBRATOR || kind == PROTRACTOR_PROMPT || kind == SHELL_CONFIRM) {
            // Built with create() rather than show() so that show and dismiss listeners are in
            // place before the dialog appears.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.str00fc, null)
                    .setNegativeButton(R.string.str0123, null).create();
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (kind == PROTRACTOR_PROMPT) {
                dialog.setOnShowListener(new DialogShowListener(dialog, context));
            } else if (kind == VIBRATOR) {
                dialog.setOnDismissListener(new VibratorDismissListener(vibrator));
            }
            // getButton returns the buttons only after show(), and setting a listener on a button
            // itself replaces the dialog's own handler, so these clicks no longer close the dialog
            // on their own.
            dialog.show();
            if (kind == VIBRATOR) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ViewClickRouter(vibrator, 5));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ViewClickListener(vibrator, 0));
            } else if (kind == SHELL_CONFIRM) {
                // PROTRACTOR_PROMPT keeps the default buttons, whose null listeners just close the
                // dialog.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PermissionRequestClickListener(dialog, context));
            }
        } else {
            // Every other code, including NUMBER_INPUT, LINK_INPUT, LINK_ENTRY and AUDIO_INPUT,
            // shares one text-entry layout that has its own cancel and confirm buttons instead of
            // dialog buttons.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            TextInputLayout layout = view.findViewById(R.id.textInputLayout);
            TextInputEditText input = view.findViewById(R.id.textInputEditText);
            input.addTextChangedListener(new ErrorClearTextWatcher(layout));
            Button cancel = view.findViewById(R.id.button1);
            Button confirm = view.findViewById(R.id.button2);
            cancel.setText(R.string.str0123);
            cancel.setOnClickListener(new DialogClickListener(dialog, 3));
            confirm.setText(R.string.str00fc);
            // AUDIO_INPUT and any unlisted code fall through to InputConfirmListener; every choice
            // gets the input, its layout, the context and the dialog.
            confirm.setOnClickListener(kind == NUMBER_INPUT ? new WifiInputDialogListener(input, layout, context, dialog)
                    : kind == LINK_INPUT ? new UrlInputDialogListener(input, layout, context, dialog)
                    : kind == LINK_ENTRY ? new UrlEntryClickListener(input, layout, context, dialog)
                    : new InputConfirmListener(input, layout, context, dialog));
            dialog.show();
        }
    }
}
