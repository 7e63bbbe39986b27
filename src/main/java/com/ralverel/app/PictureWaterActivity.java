/*
 * Stamps user-typed text onto a picked image with a live preview, then saves the stamped copy.
 * Changes to the image, the text or the colour post a DispatchRunnable to img. runPosted redraws
 * the preview by calling watermark, which always starts from a fresh copy of bitmap, so repeated
 * previews never pile text on text. The save menu item checks the text, the image and the
 * permission in that order, renders once more on the UI thread, and writes the file on a worker
 * thread. After the media scan, onImageScanned broadcasts the uri and reports the path.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color2.ColorPickerDialog;
import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchRunnable;
import app.listeners.MediaScanListener;
import app.listeners.ToolClickListener2;
import app.ui.alert.Alerter;
import app.url.Util;
import butterknife.ButterKnife;
import paths.PathBuilder;
import permission.ActivityUtils;
import strings.StringDecoder;

public class PictureWaterActivity extends AppCompatActivity {

    /**
     * onCreate relies on ButterKnife.bind to fill these view fields; nothing in this class assigns
     * them.
     */
    public ViewGroup root;
    public Toolbar toolbar;
    public MaterialButton xztp;
    public MaterialCardView ys;
    public MaterialCardView ys1;
    public ImageView img;
    public MaterialButtonToggleGroup toggle;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public DiscreteSeekBar seekbar1;
    public DiscreteSeekBar seekbar2;
    public DiscreteSeekBar seekbar3;
    /**
     * The picked source image, which is never drawn on; watermark works on a copy.
     */
    public Bitmap bitmap;
    private final Intent image = new Intent(StringDecoder.decode(""));
    public final int REQ_CD_IMAGE = 101;

    public static void onActionClick(PictureWaterActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickImageClick(PictureWaterActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        // Must run before setSupportActionBar, which uses the toolbar field straight away.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 19));
        xztp.setOnClickListener(new ToolClickListener2(this, 22));
        // The colour picker opens at the card's current colour. On confirm, the card takes the
        // chosen colour, which watermark reads as the text colour, and a preview redraw is posted.
        ys.setOnClickListener(v -> {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this);
            colorPickerDialog.builder.setTitle(getString(R.string.str01f2));
            colorPickerDialog.setInitialColor(ys.getCardBackgroundColor().getDefaultColor());
            colorPickerDialog.setPositiveButton(getString(R.string.str01d7), (dialog, selectedColor, allColors) -> {
                ys.setCardBackgroundColor(selectedColor);
                img.post(new DispatchRunnable(this, 2));
            });
            colorPickerDialog.builder.setNegativeButton(getString(R.string.str0123), null);
            colorPickerDialog.showHex = true;
            // The picker's alpha control is hidden; text transparency comes from seekbar2 instead.
            colorPickerDialog.showAlpha = false;
            colorPickerDialog.create().show();
        });
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears any error left by an empty-text save as soon as the user starts typing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts a preview redraw, and runPosted ignores it until an image
                // exists.
                img.post(new DispatchRunnable(PictureWaterActivity.this, 2));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text rather than its id, so the menu title must equal
        // this string resource.
        if (getString(R.string.str00f5).equals(String.valueOf(item.getTitle()))) {
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.str022d));
                textInputLayout.setErrorEnabled(true);
            } else if (bitmap == null) {
                Alerter.create(this).setTitle(R.string.str01bf).setText(R.string.str0212).setBackgroundColor(getResources().getColor(R.color.error)).show();
            } else if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
                DialogUtils.showPermissionDialog(this);
            } else {
                // watermark reads the views, so it runs here on the UI thread; only the finished
                // bitmap goes to the worker thread.
                Bitmap result = watermark();
                DialogUtils.showLoadingDialog(this);
                new Thread(() -> saveResult(result)).start();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        img.setImageBitmap(bitmap);
        // Posted rather than called directly, so the watermarked preview replaces the plain image
        // shown on the line above.
        img.post(new DispatchRunnable(this, 2));
    }

    public Bitmap watermark() {
        // A mutable ARGB_8888 copy, so drawing never touches bitmap and every render starts clean.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ys.getCardBackgroundColor().getDefaultColor());
        // The text size is (progress + 1) percent of the image width. Progress 4 on a
        // 1000-pixel-wide image gives 50 px text.
        paint.setTextSize(result.getWidth() * (seekbar1.getProgress() + 1) / 100f);
        // seekbar2 sets transparency: 0 gives fully opaque (255) and max gives 0. Progress 50 with
        // max 100 gives 255 - 127 = 128.
        paint.setAlpha(255 - seekbar2.getProgress() * 255 / seekbar2.getMax());
        String text = String.valueOf(textInputEditText.getText());
        // Uses the index of the checked button within the toggle group. With nothing checked the
        // lookup yields -1, which is clamped to position 0.
        int place = Math.max(0, toggle.indexOfChild(toggle.findViewById(toggle.getCheckedButtonId())));
        // Places 0, 1 and 2 give left, centred and right-aligned text. A 1000-pixel-wide image
        // with 200-pixel-wide text gives x = 0, 400 and 800.
        float x = (result.getWidth() - paint.measureText(text)) * place / 2;
        // The baseline sits at one, two or three quarters of the height, so a 1000-pixel-high
        // image gives 250, 500 or 750.
        float y = result.getHeight() * (place + 1) / 4f;
        Canvas canvas = new Canvas(result);
        // The angle is progress / max * 360 degrees, about the text's horizontal centre on the
        // baseline. The rotation must come before drawText to affect it.
        canvas.rotate(seekbar3.getProgress() * 360f / seekbar3.getMax(), x + paint.measureText(text) / 2, y);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    private void saveResult(Bitmap result) {
        String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
                new StringBuilder().append(StringDecoder.decode("")), "", result, StringDecoder.decode(""));
        if (savePath != null) {
            // This screen uses MediaScanListener with 1 rather than the sketch listener.
            MediaScannerConnection.scanFile(this, new String[]{savePath}, null, new MediaScanListener(this, savePath, 1));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    public static void onImageScanned(PictureWaterActivity activity, String savedPath, String path, Uri uri) {
        Intent scanIntent = new Intent(StringDecoder.decode(""));
        scanIntent.setData(uri);
        activity.sendBroadcast(scanIntent);
        DialogUtils.loadingDialog.dismiss();
        Alerter.create(activity).setTitle(R.string.str00f8).setText(activity.getString(R.string.str015c) + savedPath).setBackgroundColor(activity.getResources().getColor(R.color.success)).show();
    }

    public static void runPosted(PictureWaterActivity activity) {
        // Redraw requests also arrive from text and colour edits before any image is picked, and
        // this check skips them.
        if (activity.bitmap != null) {
            activity.img.setImageBitmap(activity.watermark());
        }
    }
}
