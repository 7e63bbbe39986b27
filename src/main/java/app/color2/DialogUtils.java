/*
 * Static helpers for dialogs and small chores: a permission prompt that shows an explanation
 * dialog after a permanent denial; alert, download and loading dialogs; an image crop launch;
 * hashing, substring extraction, bitmap saving, dp conversion, a network-interface check and
 * rounded ripple backgrounds. Most dialog helpers follow one pattern: build, show, then set the
 * window width to nine tenths of the screen, with button behaviour wired through separate listener
 * classes. The loading dialog is kept in one shared static field.
 */
package app.color2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.listeners.DialogClickListener2;
import strings.StringDecoder;
import permission.PermissionCallback;
import permission.PermissionRequest;

public class DialogUtils {

    /**
     * Holds the most recently shown loading dialog; each showLoadingDialog call replaces it, so
     * code that dismisses it only reaches the latest one.
     */
    public static AlertDialog loadingDialog;


    /**
     * Asks for one permission; nothing happens on grant, and on denial a dialog appears only when
     * the system will no longer prompt, with the denied list passed on to the positive button's
     * listener.
     */
    public static void showPermissionDialog(Activity activity) {
        PermissionRequest permissionUtil = new PermissionRequest(activity);
        permissionUtil.addPermission(StringDecoder.decode(""));
        permissionUtil.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {

            }

            @Override
            public void onDenied(List<String> deniedList, boolean neverAskAgain) {
                if (neverAskAgain) {
                    // The null button listeners are placeholders; DialogShowListener2 swaps in the
                    // real handlers when the dialog shows.
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                            .setPositiveButton(StringDecoder.decode(""), null)
                            .setNegativeButton(R.string.str0179, null)
                            .create();
                    alertDialog.setTitle(activity.getString(R.string.str01cd));
                    alertDialog.setMessage(Html.fromHtml(activity.getString(R.string.str0100)));
                    alertDialog.setOnShowListener(new DialogShowListener2(alertDialog, activity, deniedList));
                    alertDialog.show();

                    WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    // Integer division runs first, so the width is rounded down to a multiple of
                    // nine: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
                    int dialogWidth = displayMetrics.widthPixels / 10 * 9;
                    params.width = dialogWidth;
                    alertDialog.getWindow().setAttributes(params);

                }
            }
        });

    }

    /**
     * Starts the crop screen for the file at path, then returns at once the path the cropped image
     * is to be written to, before any crop has happened. The context must be an Activity, and the
     * result comes back through onActivityResult with request code 69.
     */
    @SuppressLint("WrongConstant")
    public static String cropImage(Context context, String path, float ratioX, float ratioY) {
        Uri sourceUri = Uri.fromFile(new File(path));
        File cropVideoFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!cropVideoFile.exists()) {
            cropVideoFile.mkdirs();
        }
        File tempFile = new File(cropVideoFile, StringDecoder.decode(""));
        String savePath = tempFile.getAbsolutePath();
        Uri savedTempfile = Uri.fromFile(tempFile);
        UCrop of = new UCrop(sourceUri, savedTempfile);
        UCrop.Options options = new UCrop.Options();
        options.mOptionBundle.putIntArray(UCrop.Options.EXTRA_ALLOWED_GESTURES, new int[]{1, 2, 3});
        // Free-style crop is off, so the crop box keeps the ratioX:ratioY aspect ratio set below.
        options.mOptionBundle.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false);
        // The option keys are merged into the crop bundle first, then the ratio is added, and only
        // after all puts is the bundle copied into the intent; putExtras copies at call time, so
        // later puts would not reach the crop activity.
        of.mCropOptionsBundle.putAll(options.mOptionBundle);
        of.mCropOptionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, ratioX);
        of.mCropOptionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, ratioY);
        of.mCropIntent.setClass(((Activity) context), UCropActivity.class);
        of.mCropIntent.putExtras(of.mCropOptionsBundle);
        ((Activity) context).startActivityForResult(of.mCropIntent, 69);
        return savePath;
    }

    /**
     * Hashes the string's bytes in the platform default charset and prints the digest as lowercase
     * hex, zero-padded to at least 32 digits. BigInteger with signum 1 keeps a digest whose first
     * byte is 0x80 or more positive, and the padding restores leading zeros it drops. Any failure
     * is printed and gives an empty string.
     */
    public static String md5(String strVal) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(""));
            md5.update(strVal.getBytes());
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows a titled message with two buttons whose listeners are left null, passes the message to
     * DialogShowListener for the show event, then widens the window to nine tenths of the screen.
     */
    public static void showAlertDialog(Context context, String title, String msg) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(R.string.str0141, null)
                .setNegativeButton(R.string.str0123, null)
                .create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setOnShowListener(new DialogShowListener(alertDialog, context, msg));
        alertDialog.show();

        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dialogWidth = displayMetrics.widthPixels / 10 * 9;
        params.width = dialogWidth;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Shows the custom download layout, whose own buttons stand in for dialog buttons. The path
     * field starts as filePath, and the submit button gets every view and value it needs through
     * SubmitClickListener.
     */
    public static void showDownloadDialog(Context context, String title, String msg, String url, String bodyString, String filePath) {

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogCustomView = View.inflate(context, R.layout.dialog_download, null);

        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setView(dialogCustomView);

        alertDialog.show();

        // These views are looked up on the inflated layout itself, not on the dialog.
        MaterialButton neCancelBt = dialogCustomView.findViewById(R.id.button1);
        MaterialButton poOkBt = dialogCustomView.findViewById(R.id.button2);
        ProgressBar progressTv = dialogCustomView.findViewById(R.id.jdt);
        TextInputEditText textInputEditText = dialogCustomView.findViewById(R.id.textInputEditText);
        TextInputLayout textInputLayout = dialogCustomView.findViewById(R.id.textInputLayout);
        textInputEditText.setText(filePath);
        // The watcher is added after setText, so filling in the initial path does not trigger it;
        // any later edit clears the layout's error state.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        neCancelBt.setText(R.string.str0123);
        neCancelBt.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        poOkBt.setText(R.string.str00f3);
        poOkBt.setBackgroundColor(context.getResources().getColor(R.color.zts));
        neCancelBt.setOnClickListener(new DialogClickListener2(alertDialog, 2));

        poOkBt.setOnClickListener(new SubmitClickListener(textInputEditText, textInputLayout, context, poOkBt, progressTv, bodyString, url, alertDialog));

        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dialogWidth = displayMetrics.widthPixels / 10 * 9;
        params.width = dialogWidth;
        alertDialog.getWindow().setAttributes(params);
    }


    /**
     * Returns the text between the first open marker and the first close marker after it, or an
     * empty string when either marker is absent from str. Example: "a[b]c" with "[" and "]" gives
     * start 1, s "b]c", end 1, result "b".
     */
    public static String substringBetween(String str, String open, String close) {
        if (str.contains(open) && str.contains(close)) {
            int start = str.indexOf(open);
            String s = str.substring(start + open.length());
            int end = s.indexOf(close);
            return s.substring(0, end);
        } else {
            return "";
        }
    }

    public static void showLoadingDialog(Context context) {
        // Hides the keyboard first; any failure, such as a null getCurrentFocus when nothing has
        // focus, is swallowed so the loading dialog still shows.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {

        }

        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogCustomView = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(dialogCustomView);
        loadingDialog.show();
        // Replaces the dialog window's default background with a colour parsed from a decoded
        // string, after show().
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
    }

    /**
     * Writes the bitmap as PNG into a folder under the external storage path and returns the
     * file's absolute path; a null bitmap or any write error returns null. path is joined with
     * concat, so no separator is added between the two parts.
     */
    public static String saveBitmap(Bitmap bmp, String path, String name) {
        if (bmp == null) {
            return null;
        }
        FileOutputStream fos = null;
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        sdf.format(new Date());
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(path))) {
            FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(path));
        }
        File shotDir = new File(FileUtils.getExternalStoragePath().concat(path));
        File shotFile = new File(shotDir, name);
        try {
            fos = new FileOutputStream(shotFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            bmp.compress(format, 100, fos);
            fos.flush();
            return shotFile.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed in finally on both success and failure; a close error is only
            // printed and does not change the returned path.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Converts dp to pixels using the display density and drops the fraction: at density 1.5, 3 dp
     * is 4.5 px and returns 4.
     */
    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Collects the names of network interfaces that are up and reports whether either of two
     * decoded names is among them. An exception ends the scan, and only names gathered before it
     * count.
     */
    public static boolean isVpnConnected() {
        List<String> interfaces = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    interfaces.add(networkInterface.getName());
            }
        } catch (Exception ignored) {
        }
        return interfaces.contains(StringDecoder.decode("")) || interfaces.contains(StringDecoder.decode(""));
    }

    /**
     * Gives the target a background that ripples in rippleColor over a normalColor fill, with four
     * independently rounded corners whose radii are given in dp.
     */
    public static void setRoundedRippleBackground(
            Context context, View target, int normalColor, int rippleColor,
            int topLeft, int topRight, int bottomLeft, int bottomRight) {

        // 默认背景形状
        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setColor(normalColor);
        // GradientDrawable takes x and y radii for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so bottomRight comes before bottomLeft here, unlike the
        // parameter order.
        contentDrawable.setCornerRadii(new float[]{
                dpToPx(context, topLeft), dpToPx(context, topLeft),
                dpToPx(context, topRight), dpToPx(context, topRight),
                dpToPx(context, bottomRight), dpToPx(context, bottomRight),
                dpToPx(context, bottomLeft), dpToPx(context, bottomLeft)
        });

        // 波纹背景
        RippleDrawable rippleDrawable = new RippleDrawable(
                new ColorStateList(new int[][]{new int[]{}}, new int[]{rippleColor}),
                contentDrawable, null);


        // The ripple's colour list has one empty state set, which matches every state; the null
        // mask leaves the ripple clipped to the rounded fill.
        target.setBackground(rippleDrawable);
    }

}
