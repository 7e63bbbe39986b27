package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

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
import com.ralverel.app.ProtractorActivity;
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

import strings.StringDecoder;

// The app-wide MediaPlayer, and the eight home tool groups: each opens the tool screen whose name it is given
public final class PlayerHolder {

    public static final MediaPlayer player = new MediaPlayer();

    public static void showSwitchEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), ClockActivity.class,
                StringDecoder.decode(""), RulerActivity.class,
                StringDecoder.decode(""), ProtractorActivity.class,
                StringDecoder.decode(""), LevelActivity.class,
                StringDecoder.decode(""), ScreenActivity.class,
                StringDecoder.decode(""), LedActivity.class,
                StringDecoder.decode(""), MetalDetectionActivity.class,
                StringDecoder.decode(""), FontSizeActivity.class,
                StringDecoder.decode(""), WifiActivity.class,
                StringDecoder.decode(""), AppActivity.class,
                StringDecoder.decode(""), PowerActivity.class,
                StringDecoder.decode(""), LuckyWheelActivity.class,
                StringDecoder.decode(""), RandomActivity.class,
                StringDecoder.decode(""), DateCalculatorActivity.class,
                StringDecoder.decode(""), RelativeActivity.class,
                StringDecoder.decode(""), ConversionActivity.class,
                StringDecoder.decode(""), QRCodeActivity.class);
    }

    public static void showSplitActionEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), PictureBlurActivity.class,
                StringDecoder.decode(""), PictureCompressActivity.class,
                StringDecoder.decode(""), PictureLowPolyActivity.class,
                StringDecoder.decode(""), PictureTextActivity.class,
                StringDecoder.decode(""), PictureUrlActivity.class,
                StringDecoder.decode(""), PictureClarityActivity.class,
                StringDecoder.decode(""), PictureColoringActivity.class,
                StringDecoder.decode(""), PictureGreyActivity.class,
                StringDecoder.decode(""), PictureHideActivity.class,
                StringDecoder.decode(""), PictureNineActivity.class,
                StringDecoder.decode(""), PicturePixelActivity.class,
                StringDecoder.decode(""), PictureSketchActivity.class,
                StringDecoder.decode(""), PictureWaterActivity.class,
                StringDecoder.decode(""), ColorPictureActivity.class);
    }

    public static void showItemActionEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), AbbreviatedActivity.class,
                StringDecoder.decode(""), IdiomActivity.class,
                StringDecoder.decode(""), DictionaryActivity.class,
                StringDecoder.decode(""), MiniEnglishActivity.class,
                StringDecoder.decode(""), TransactionActivity.class,
                StringDecoder.decode(""), PhoneAttributionActivity.class,
                StringDecoder.decode(""), IpSiteActivity.class,
                StringDecoder.decode(""), PingActivity.class,
                StringDecoder.decode(""), CheckLinkActivity.class,
                StringDecoder.decode(""), RubbishActivity.class,
                StringDecoder.decode(""), SplitWordActivity.class,
                StringDecoder.decode(""), RandomArticleActivity.class,
                StringDecoder.decode(""), DayNewsActivity.class,
                StringDecoder.decode(""), LoveTalkActivity.class,
                StringDecoder.decode(""), WebCodeActivity.class,
                StringDecoder.decode(""), ShortUrlActivity.class);
    }

    public static void openEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), Base64Activity.class,
                StringDecoder.decode(""), RC4Activity.class,
                StringDecoder.decode(""), MorseCodeActivity.class,
                StringDecoder.decode(""), Utf8Activity.class,
                StringDecoder.decode(""), SpecialTextActivity.class,
                StringDecoder.decode(""), SmallDigitActivity.class,
                StringDecoder.decode(""), QRCodeActivity2.class,
                StringDecoder.decode(""), EmoticonActivity.class,
                StringDecoder.decode(""), DrawActivity.class);
    }

    public static void showSplitEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), VideoSearchActivity.class,
                StringDecoder.decode(""), VipVideoActivity.class,
                StringDecoder.decode(""), BiliBiliActivity.class,
                StringDecoder.decode(""), LiveChinaActivity.class,
                StringDecoder.decode(""), IptvActivity.class,
                StringDecoder.decode(""), DeWatermarkActivity.class,
                StringDecoder.decode(""), DeWatermark1Activity.class,
                StringDecoder.decode(""), ExtractAudioActivity.class,
                StringDecoder.decode(""), VideoWallpaperActivity.class);
    }

    public static void showSplitOptionEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), MusicActivity.class,
                StringDecoder.decode(""), NeteaseSongActivity.class,
                StringDecoder.decode(""), KSongActivity.class,
                StringDecoder.decode(""), QqVoiceActivity.class);
    }

    public static void showActionEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), WallpaperActivity.class,
                StringDecoder.decode(""), AvatarActivity.class,
                StringDecoder.decode(""), AvatarMakeActivity.class,
                StringDecoder.decode(""), GifActivity.class,
                StringDecoder.decode(""), GifmakerPictureActivity.class,
                StringDecoder.decode(""), SgameActivity.class,
                StringDecoder.decode(""), IconSearchActivity.class);
    }

    public static void showAlternateSwitchEntry(Context context, String name) {
        open(context, name,
                StringDecoder.decode(""), SearchImageActivity.class,
                StringDecoder.decode(""), WebPictureActivity.class,
                StringDecoder.decode(""), LanzouActivity.class,
                StringDecoder.decode(""), CollectActivity.class,
                StringDecoder.decode(""), HistoryActivity.class);
    }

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

    private static void open(Context context, String name, Object... tools) {
        for (int i = 0; i < tools.length; i += 2) {
            if (name.equals(tools[i])) {
                context.startActivity(new Intent(context, (Class<?>) tools[i + 1]));
                return;
            }
        }
    }
}
