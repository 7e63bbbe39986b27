/*
 * Builds a QR code image from the text the user enters, with chosen foreground and background
 * colours, a size taken from the seek bar and an optional cropped logo, then previews it in a
 * dialog and saves it to storage. onCreate binds the views and attaches every listener. Picking an
 * image runs the picker intent. The returned path goes to the UCrop cropper, and the crop result
 * is decoded into the logo. The colour dialogs store hex strings that the renderer and
 * Color.parseColor later read, and the floating button renders the preview, whose save button
 * writes the image on a worker thread and then runs a media scan and a success alert.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import app.color.CodecKind;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.color2.QrBitmapRenderer;
import app.color2.ColorPickerDialog;
import app.color2.FileUtils;
import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The fields logo, bitmap, qjcolor and bjcolor are shared state: pickers and dialogs write them
 * and showQrPreviewDialog reads them. Each public static method of a private method's name only
 * forwards its arguments to that method on the given activity.
 */
public class QRCodeActivity extends AppCompatActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call has
     * run.
     */
    @BindView(R.id.fab)
    public com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tplj)
    public TextView tplj;
    @BindView(R.id.xztp)
    public MaterialButton xztp;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.bj)
    public MaterialCardView bj;
    @BindView(R.id.bj1)
    public MaterialCardView bj1;
    @BindView(R.id.qj)
    public MaterialCardView qj;
    @BindView(R.id.qj1)
    public MaterialCardView qj1;
    @BindView(R.id.textInputLayout)
    public com.google.android.material.textfield.TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.logo_card)
    public MaterialCardView logo_card;
    @BindView(R.id.root)
    public ViewGroup root;

    /**
     * Foreground colour string passed to Color.parseColor and to the renderer.
     * onForegroundColorSelected replaces it with a decoded prefix followed by the ARGB hex of the
     * pick, so black 0xFF000000 contributes "ff000000".
     */
    private String qjcolor = StringDecoder.decode("");
    /**
     * Background colour string, built the same way as qjcolor by onBackgroundColorSelected and
     * read by the background dialog and the renderer.
     */
    private String bjcolor = StringDecoder.decode("");
    /**
     * Logo actually drawn into the QR code; null renders without one. The toggle's first button
     * clears it and its second button sets it back to bitmap.
     */
    private Bitmap logo = null;
    /**
     * Last cropped image, kept so the logo toggle can restore it after the logo has been cleared.
     */
    private Bitmap bitmap = null;
    /**
     * Request code for the image picker, matched in onActivityResult to tell a pick apart from a
     * crop result.
     */
    public final int REQ_CD_IMAGE = 101;
    /**
     * Picker intent created once and reused on every click; its type and extra are set in
     * onCreate.
     */
    private Intent image = new Intent(StringDecoder.decode(""));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);

        // The bar settings are collected on the builder and applied by init, so init has to stay
        // after them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardEnable(true);
        immersionBar.barParams.keyboardMode = 32;
        immersionBar.init();
        toolbar.setTitle(getString(R.string.str00eb));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

        // The picker intent must be configured here, before the pick button can launch it.
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);

        xztp.setOnClickListener(v -> startImagePicker(v));
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> onLogoToggleChecked(group, checkedId, isChecked));
        bj.setOnClickListener(v -> showBackgroundColorDialog(v));

        qj.setOnClickListener(v -> showForegroundColorDialog(v));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error shown by showQrPreviewDialog for empty text as soon as the user
                // edits the field.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(v -> showQrPreviewDialog(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop arrives as a separate result after the pick below. The output file is
        // decoded with sampling bounded near 1024 by 1024 and stored in both logo and bitmap, so a
        // new crop becomes the active logo whatever the toggle shows.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            logo = bitmap = FileUtils.decodeSampledBitmap(resultUri.getPath(), 1024, 1024);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }
        ArrayList<String> _filePath;
        switch (requestCode) {
            // Handles the picker result. Paths come from every ClipData item when several were
            // returned, otherwise from the single result through PathBuilder.collectPaths.
            case REQ_CD_IMAGE:
                if (resultCode == RESULT_OK) {
                    _filePath = new ArrayList<>();
                    if (data != null) {
                        if (data.getClipData() != null) {
                            // the helper adds the item's path and returns the next index
                            for (int _index = 0; _index < data.getClipData().getItemCount(); _index = Util.collectUri(data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1)) {
                            }
                        } else PathBuilder.collectPaths(data, getApplicationContext(), _filePath);
                    }
                    // Only the first collected path is used, so at least one path must have been
                    // collected. The 1.0f by 1.0f ratio asks the cropper for a square crop, and
                    // its output comes back later as UCrop.REQUEST_CROP.
                    DialogUtils.cropImage(QRCodeActivity.this, _filePath.get(0), 1.0f, 1.0f);
                    tplj.setText(new File(_filePath.get(0)).getName());
                }
                break;
        }
    }

    public static void onBackClicked(QRCodeActivity activity, View view) {
        activity.onBackClicked(view);
    }

    private void onBackClicked(View ignoredView) {
        onBackPressed();
    }

    public static void startImagePicker(QRCodeActivity activity, View view) {
        activity.startImagePicker(view);
    }

    private void startImagePicker(View ignoredView) {
        startActivityForResult(image, REQ_CD_IMAGE);
    }

    public static void onLogoToggleChecked(QRCodeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        activity.onLogoToggleChecked(group, checkedId, isChecked);
    }

    /**
     * Only check events act; unchecking a button is ignored. The slide direction follows the
     * button, so the logo card leaves to the end and enters from the start.
     */
    private void onLogoToggleChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
        if (checkedId == R.id.b1 && isChecked) {
            TransitionManager.beginDelayedTransition(root, new Slide(Gravity.END));
            logo_card.setVisibility(View.GONE);
            logo = null;
        }
        if (checkedId == R.id.b2 && isChecked) {
            TransitionManager.beginDelayedTransition(root, new Slide(Gravity.START));
            logo_card.setVisibility(View.VISIBLE);
            // Restores the last crop, which stays null when no image has been cropped yet, so the
            // code is then rendered without a logo.
            logo = bitmap;
        }
    }

    private void onBackgroundColorSelected(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // The new hex string is what the next dialog and the next render read; the card only
        // mirrors it.
        bjcolor = StringDecoder.decode("") + Integer.toHexString(selectedColor);
        try {
            bj1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
        }
    }

    public static void showBackgroundColorDialog(QRCodeActivity activity, View view) {
        activity.showBackgroundColorDialog(view);
    }

    public static void onColorPicked(int color) {
    }

    public static void onBackgroundColorCancel(DialogInterface dialogInterface, int which) {
    }

    /**
     * Seeds the wheel with the current bjcolor, so Color.parseColor needs a string it accepts or
     * it throws IllegalArgumentException before the dialog opens. The positive button routes the
     * chosen colour to onBackgroundColorSelected, and the negative button only closes the dialog.
     */
    private void showBackgroundColorDialog(View view) {
        Context context = view.getContext();
        ColorPickerDialog picker = new ColorPickerDialog(context);
        String title = getString(R.string.str01f2);
        picker.builder.setTitle(title);
        picker.setInitialColor(Color.parseColor(bjcolor));
        picker.setRenderer(CodecKind.Kind.WHEEL);
        picker.colorPicker.setDensity(12);
        picker.colorPicker.listeners.add(selectedColor -> {
        });
        picker.setPositiveButton(getString(R.string.str01d7), (dialogInterface, selectedColor, allColors) -> onBackgroundColorSelected(dialogInterface, selectedColor, allColors));
        String cancelText = getString(R.string.str0123);
        picker.builder.setNegativeButton(cancelText, (dialogInterface, which) -> {
        });
        picker.showHex = true;
        int color = getResources().getColor(R.color.editTextColor);
        picker.colorPicker.setColorEditTextColor(color);
        picker.create().show();
    }

    private void onForegroundColorSelected(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // Same construction as bjcolor, feeding the foreground colour to the next dialog and the
        // next render.
        qjcolor = StringDecoder.decode("") + Integer.toHexString(selectedColor);
        try {
            qj1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
        }
    }

    public static void showForegroundColorDialog(QRCodeActivity activity, View view) {
        activity.showForegroundColorDialog(view);
    }

    public static void ignoreColorPreview(int color) {
    }

    public static void onForegroundColorCancel(DialogInterface dialogInterface, int which) {
    }

    /**
     * Mirrors showBackgroundColorDialog with the foreground title, qjcolor as the start colour and
     * onForegroundColorSelected as the result handler.
     */
    private void showForegroundColorDialog(View view) {
        Context context = view.getContext();
        ColorPickerDialog picker = new ColorPickerDialog(context);
        String title = getString(R.string.str0116);
        picker.builder.setTitle(title);
        picker.setInitialColor(Color.parseColor(qjcolor));
        picker.setRenderer(CodecKind.Kind.WHEEL);
        picker.colorPicker.setDensity(12);
        picker.colorPicker.listeners.add(selectedColor -> {
        });
        picker.setPositiveButton(getString(R.string.str01d7), (dialogInterface, selectedColor, allColors) -> onForegroundColorSelected(dialogInterface, selectedColor, allColors));
        String cancelText = getString(R.string.str0123);
        picker.builder.setNegativeButton(cancelText, (dialogInterface, which) -> {
        });
        picker.showHex = true;
        int color = getResources().getColor(R.color.editTextColor);
        picker.colorPicker.setColorEditTextColor(color);
        picker.create().show();
    }

    public static void showQrPreviewDialog(QRCodeActivity activity, View view) {
        activity.showQrPreviewDialog(view);
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Empty input shows an error on the layout and stops before any dialog is made; the text
     * watcher clears that error later.
     */
    private void showQrPreviewDialog(View ignoredView) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str021f));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        View inflate = View.inflate(this, R.layout.dialog_tp, null);
        dialog.setView(inflate);
        // The dialog is shown before the window width is changed below.
        dialog.show();
        final ImageView imageView = inflate.findViewById(R.id.imageView);
        final MaterialButton button1 = inflate.findViewById(R.id.button1);
        final MaterialButton button2 = inflate.findViewById(R.id.button2);
        button1.setText(R.string.str0123);
        button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
        button2.setText(R.string.str00f3);
        button2.setBackgroundColor(getResources().getColor(R.color.zts));
        // The seek bar progress is passed as both width and height, so the rendered code is
        // square, with qjcolor for the foreground, bjcolor for the background and the current
        // logo.
        imageView.setImageBitmap(
                QrBitmapRenderer.renderQrCode(
                        String.valueOf(textInputEditText.getText()),
                        seekbar1.getProgress(),
                        seekbar1.getProgress(),
                        qjcolor,
                        bjcolor,
                        logo == null
                                ? null
                                : logo
                ));
        button1.setOnClickListener(v -> dialog.dismiss());
        // Saving reads the bitmap back from this ImageView, so the saved file is exactly the image
        // in the preview.
        button2.setOnClickListener(v -> saveQrCodeImage(dialog, imageView, v));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Divides before multiplying, so a 1085 pixel wide screen gives 1085 / 10 = 108, then 108
        // * 9 = 972 pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(lp);
    }

    public static void saveQrCodeImage(QRCodeActivity activity, AlertDialog dialog, ImageView imageView, View view) {
        activity.saveQrCodeImage(dialog, imageView, view);
    }

    /**
     * The preview is closed first, so on a missing permission only the permission dialog stays on
     * screen. Otherwise a loading dialog appears, which saveImageAndScan or showSaveSuccess
     * dismisses.
     */
    private void saveQrCodeImage(AlertDialog dialog, ImageView imageView, View view) {
        dialog.dismiss();
        if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(this);
            return;
        }
        try {
            DialogUtils.showLoadingDialog(this);
            // the image is written off the UI thread
            new Thread(() -> saveImageAndScan(view, imageView)).start();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the worker thread started in saveQrCodeImage. It assumes the ImageView holds a
     * BitmapDrawable, which setImageBitmap in the preview provides.
     */
    private void saveImageAndScan(View view, ImageView imageView) {
        view.getContext();
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String imageFileName = StringDecoder.decode("");

        // saveDated writes the bitmap using a date format and a decoded name and returns the file
        // path, or null when nothing was written.
        String imagePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")), new StringBuilder().append(StringDecoder.decode("")), "", bitmap, imageFileName);
        if (imagePath != null) {
            // The scan callback carries the scanned path and content uri on to showSaveSuccess,
            // which ends the loading state.
            MediaScannerConnection.scanFile(
                    (Activity) view.getContext(), new String[]{imagePath},
                    null,
                    (scannedPath, uri) -> showSaveSuccess(view, imagePath, scannedPath, uri));
        } else {
            // Without a saved path no scan runs, so the loading dialog is closed here instead.
            DialogUtils.loadingDialog.dismiss();
        }
    }

    public static void showSaveSuccess(QRCodeActivity activity, View view, String imagePath, String scannedPath, Uri uri) {
        activity.showSaveSuccess(view, imagePath, scannedPath, uri);
    }

    /**
     * Broadcasts the scanned uri, closes the loading dialog and shows an Alerter whose text joins
     * two string resources with the saved file path.
     */
    private void showSaveSuccess(View view, String imagePath, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent(StringDecoder.decode(""));
        Context context = view.getContext();
        mediaScanIntent.setData(uri);
        ((Activity) context).sendBroadcast(mediaScanIntent);
        DialogUtils.loadingDialog.dismiss();
        Alerter alerter = Alerter.create((Activity) view.getContext());
        alerter.setText(PathBuilder.newBuilder(alerter, R.string.str00f8).append(getString(R.string.str015c)).append(imagePath).toString());
        alerter.setBackgroundColor(getResources().getColor(R.color.success));
        alerter.show();
    }
}
