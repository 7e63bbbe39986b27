/*
 * Converts a picked image to greyscale by drawing it through a zero-saturation color matrix, shows
 * the result, and saves it to a dated file on request. onViewClick opens the picker.
 * onActivityResult resolves the returned item to a path, decodes it with 1024 by 1024 arguments
 * and calls showImage, which builds result on the UI thread. onActionClick requires permission and
 * a non-null result, then runs saveResult on a new thread. The loading dialog it opens is closed
 * by saveResult when no path comes back, or by onImageScanned once the media scan reports.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.listeners.ActivityLaunchListener;
import app.listeners.MediaScanDispatcher;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.ui.alert.Alerter;
import app.url.Util;
import paths.PathBuilder;
import permission.ActivityUtils;
import strings.StringDecoder;

public class PictureGreyActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;
    public Bitmap result;
    /**
     * Picker intent completed in onCreate with a type and an extra, so it is launched only after
     * onCreate.
     */
    private final Intent image = new Intent(StringDecoder.decode(""));
    /**
     * Lets onActivityResult ignore results that belong to other requests.
     */
    public final int REQ_CD_IMAGE = 101;

    public static void onViewClick(PictureGreyActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    /**
     * Order matters. Without permission only the permission dialog appears, without a converted
     * image only an error alert appears, and otherwise saving runs on its own thread behind the
     * loading dialog.
     */
    public static void onActionClick(PictureGreyActivity activity, View view) {
        if (!ActivityUtils.hasPermission(activity, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(activity);
        } else if (activity.result == null) {
            Alerter.create(activity).setTitle(R.string.str01bf).setText(R.string.str0212).setBackgroundColor(activity.getResources().getColor(R.color.error)).show();
        } else {
            DialogUtils.showLoadingDialog(activity);
            new Thread(activity::saveResult).start();
        }
    }

    public static void onNavigationClick(PictureGreyActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_grey);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 20));
        fab.setOnClickListener(new MenuClickListener2(this, 17));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 19));
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than a successful result for this request with non-null data is ignored.
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                // The loop's next index comes from Util.collectUri rather than from an increment.
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            // Only the first path is used, even with several images selected.
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        if (bitmap != null) {
            // A new ARGB_8888 bitmap of the same size is the drawing target, so the decoded source
            // bitmap is not modified.
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // With saturation 0 the matrix maps every pixel to a luminance-weighted grey and keeps
            // its alpha. For example, pure red (255,0,0) becomes roughly (54,54,54) instead of
            // black or white.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            // Drawing at 0,0 through the filtering paint fills result with the grey version of
            // each source pixel.
            new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
            img.setImageBitmap(result);
        }
    }

    /**
     * Called on the thread started by onActionClick. When no save path comes back, the loading
     * dialog is closed here; otherwise the scan listener gets the path and the code 2.
     */
    private void saveResult() {
        String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
                new StringBuilder().append(StringDecoder.decode("")), "", result, StringDecoder.decode(""));
        if (savePath != null) {
            MediaScannerConnection.scanFile(this, new String[]{savePath}, null, new MediaScanDispatcher(this, savePath, 2));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    /**
     * Sends the scanned Uri in a broadcast with a decoded action, closes the loading dialog and
     * shows where the file was saved.
     */
    public static void onImageScanned(PictureGreyActivity activity, String savedPath, String path, Uri uri) {
        Intent scanIntent = new Intent(StringDecoder.decode(""));
        scanIntent.setData(uri);
        activity.sendBroadcast(scanIntent);
        DialogUtils.loadingDialog.dismiss();
        Alerter.create(activity).setTitle(R.string.str00f8).setText(activity.getString(R.string.str015c) + savedPath).setBackgroundColor(activity.getResources().getColor(R.color.success)).show();
    }
}
