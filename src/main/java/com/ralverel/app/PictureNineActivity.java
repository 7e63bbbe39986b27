/*
 * Crops a picked image to its largest centered square, cuts it into a 3 by 3 grid, saves the nine
 * pieces as numbered files, and reports once nine saved paths have been collected.
 * onActivityResult decodes the pick, and showImage stores it in the ImageHolder, shows the
 * progress view and runs slice on a new thread. slice posts each saved file to the UI thread
 * through a MixedCallback sharing one list, then posts the piece list through a ForwardingCallback
 * for the holder. Any Throwable is posted back the same way. onCreate links a SliceCallback into
 * the holder and gathers the nine grid image views.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.color2.ImageHolder;
import app.listeners.ActivityLaunchListener;
import app.listeners.MixedCallback;
import app.media.ForwardingCallback;
import app.ui.alert.Alerter;
import app.url.Util;
import paths.PathBuilder;
import strings.StringDecoder;

public class PictureNineActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    /**
     * Anonymous ImageHolder that gets the picked bitmap in showImage and its listener in onCreate.
     */
    public ImageHolder bitmapSlicer = new ImageHolder() {
    };
    /**
     * Filled in onCreate with iv1 to iv9 in that order, which matches the row-by-row order of the
     * pieces.
     */
    public List<ImageView> ninePicImageViews = new ArrayList<>();
    public List<ImageView> currentImageViewList;
    public List<Bitmap> lastDesBitmaps;
    public View progressView;
    public View resultView;
    /**
     * Picker intent whose type and extra are set in onCreate before it can be launched.
     */
    private final Intent image = new Intent(StringDecoder.decode(""));
    public final int REQ_CD_IMAGE = 101;

    public static void onViewClick(PictureNineActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_nine);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        progressView = findViewById(R.id.progress);
        resultView = findViewById(R.id.result);
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9}) {
            ninePicImageViews.add(findViewById(id));
        }
        currentImageViewList = ninePicImageViews;
        // The callback gets its activity reference before it becomes the holder's listener, and
        // both happen before any image can be picked.
        SliceCallback callback = new SliceCallback();
        callback.activity = this;
        bitmapSlicer.listener = callback;
        setSupportActionBar(toolbar);
        button1.setOnClickListener(new ActivityLaunchListener(this, 21));
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are ignored.
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                // The next index always comes from Util.collectUri.
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            // Only the first path is decoded.
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        if (bitmap != null) {
            bitmapSlicer.image = bitmap;
            // The progress view becomes visible here; onSliceError hides it when slicing fails.
            progressView.setVisibility(View.VISIBLE);
            new Thread(() -> slice(bitmap)).start();
        }
    }

    private void slice(Bitmap bitmap) {
        try {
            // size is a third of the shorter side, rounded down, and left and top center the
            // 3·size square. For example, 1000 by 700 gives size 233, left (1000-699)/2 = 150 and
            // top (700-699)/2 = 0.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3;
            int left = (bitmap.getWidth() - size * 3) / 2;
            int top = (bitmap.getHeight() - size * 3) / 2;
            List<Bitmap> pieces = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                // Piece i takes column i % 3 and row i / 3, so pieces run left to right, then top
                // to bottom. For example, i = 5 is column 2, row 1.
                pieces.add(Bitmap.createBitmap(bitmap, left + i % 3 * size, top + i / 3 * size, size, size));
            }
            // All nine files share one timestamped base name, and the appended number 1 to 9 tells
            // the pieces apart.
            String name = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
            // One list shared by every posted file callback, so the saved paths build up across
            // all nine posts on the UI thread.
            ArrayList<String> saved = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                String path = DialogUtils.saveBitmap(pieces.get(i), StringDecoder.decode(""), name + (i + 1) + StringDecoder.decode(""));
                // A null path means that piece was not saved, and nothing is posted for it.
                if (path != null) {
                    runOnUiThread(() -> new MixedCallback(this, saved).accept(new File(path)));
                }
            }
            // Posted after the save loop, so it is queued behind every file callback.
            runOnUiThread(() -> new ForwardingCallback(bitmapSlicer, 2).accept(pieces));
        } catch (Throwable throwable) {
            // Catching Throwable sends errors as well as exceptions from cropping or saving back
            // to the UI thread.
            runOnUiThread(() -> new ForwardingCallback(this, 1).accept(throwable));
        }
    }

    /**
     * Adds the path, asks the media scanner to index it with no completion callback, and shows the
     * folder in a success alert when the list holds nine entries. With fewer than nine saved
     * pieces, no alert appears.
     */
    public static void onFileReady(PictureNineActivity activity, ArrayList list, File file) {
        list.add(file.getPath());
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        if (list.size() == 9) {
            Alerter.create(activity).setTitle(R.string.str00f8).setText(activity.getString(R.string.str015c) + file.getParent()).setBackgroundColor(activity.getResources().getColor(R.color.success)).show();
        }
    }

    /**
     * Hides the progress view and shows the throwable's string form in an error alert.
     */
    public static void onSliceError(PictureNineActivity activity, Throwable throwable) {
        activity.progressView.setVisibility(View.GONE);
        Alerter.create(activity).setTitle(R.string.str01bf).setText(String.valueOf(throwable)).setBackgroundColor(activity.getResources().getColor(R.color.error)).show();
    }

    /**
     * Listener holding a back reference to the activity; onCreate sets the reference before
     * passing the callback to the holder.
     */
    public static class SliceCallback implements ImageHolder.Listener {

        public PictureNineActivity activity;
    }
}
