/*
 * Lets the user pick an image, choose a text colour from a wheel dialog and type some text, then
 * draws that text onto the image on a worker thread and saves the result as a PNG.
 * onActivityResult stores the picked file and a downsampled preview bitmap. The convert button
 * checks that text and a preview both exist, then starts ImageConvertThread with the current
 * colour, text and seekbar progress. The thread writes the file and posts the encoded bytes, or
 * null, to the handler as message 1. The handler updates the preview, shows an alert and asks the
 * media scanner to index the saved file.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import app.color.CodecKind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import immersionbar.ImmersionBar;

import app.color2.BitmapMosaic;
import app.color2.ColorPickerDialog;
import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.color2.MediaScannerHelper;

import app.ui.alert.Alerter;

import transition.TransitionHelper;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ys)
    public MaterialCardView ys;
    @BindView(R.id.ys1)
    public MaterialCardView ys1;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;

    /**
     * Opaque black in ARGB form. It changes only when the colour dialog's positive button is
     * pressed, not while the wheel is being dragged.
     */
    private int color = 0xff000000;

    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    public final int REQ_CD_IMAGE = 101;

    /**
     * Picker intent, whose type and extra are set in onCreate. Both button1 and onPickImageClick
     * reuse the same instance.
     */
    private Intent image = new Intent(StringDecoder.decode(""));

    /**
     * Set from the first picked path. Its file name also names the output, so getOutputFile needs
     * an image to have been picked first.
     */
    private File imgPath;

    /**
     * Downsampled preview. Being non-null is what tells button2 that an image was chosen, while
     * the worker decodes the full file on its own.
     */
    private Bitmap bitmap = null;

    private MediaScannerHelper mediaScanner;

    private String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    private boolean isFinish = false;

    private ImageConvertThread convertThread;

    /**
     * Builds a directory under the external storage root from two decoded path segments and
     * creates it if it is missing. Returns a file there with the input's name, or null if the
     * directory cannot be made. The handler calls this again, so it resolves to the same path as
     * long as imgPath has not changed.
     */
    private File getOutputFile() {
        File newFile = new File(SDCARD + File.separator
                + StringDecoder.decode("") + File.separator + StringDecoder.decode(""));
        // Short-circuit evaluation means mkdirs runs only when the directory does not exist yet.
        if (newFile.exists() || newFile.mkdirs()) {
            return new File(newFile, imgPath.getName());
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceStateargs) {
        super.onCreate(savedInstanceStateargs);
        setContentView(R.layout.activity_picture_text);
        // Binding has to happen before any line below touches the annotated view fields.
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        // init applies the status and navigation bar settings configured on the lines above.
        immersionBar.init();

        toolbar.setTitle(getString(R.string.str0132));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());

        // Sets the picker intent's type and a boolean extra once, before either pick entry point
        // can fire it.
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);

        button1.setOnClickListener((v) -> {
            startActivityForResult(image, REQ_CD_IMAGE);
        });

        button2.setOnClickListener((v) -> {
            // Text is checked before the image, so with both missing only the text field error is
            // shown.
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.str022c));
                textInputLayout.setErrorEnabled(true);
            } else if (bitmap == null) {
                Alerter alerter = Alerter.create(PictureTextActivity.this);
                alerter.setTitle(R.string.str01bf);
                alerter.setText(R.string.str0212);
                alerter.setBackgroundColor(getResources().getColor(R.color.error));
                alerter.show();
            } else {
                // The loading dialog shown here is dismissed by the handler only on the success
                // branch.
                DialogUtils.showLoadingDialog(this);
                File outputFile = getOutputFile();
                // Colour, text and progress are copied at click time, so later edits do not affect
                // a thread that is already running. Note that the constructor takes colour before
                // text.
                convertThread = new ImageConvertThread(handler,
                        imgPath, outputFile, color,
                        textInputEditText.getText().toString(),
                        seekbar1.getProgress());
                convertThread.start();
            }
        });

        ys.setOnClickListener((v) -> {
            handleColorPick(v);
        });

        // Any edit clears the empty-text error set by button2; the other two callbacks do nothing.
        textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Static forwarders take the activity explicitly and route to the same behaviour as the wired
     * listeners.
     */
    public static void onBackClick(PictureTextActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickImageClick(PictureTextActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    /**
     * Goes through button2's listener, so the same text and image checks apply.
     */
    public static void onConvertClick(PictureTextActivity activity, View view) {
        activity.button2.callOnClick();
    }

    public static void onColorPickClick(PictureTextActivity activity, View view) {
        activity.handleColorPick(view);
    }

    /**
     * Forwards to a no-op, so it has no effect.
     */
    public static void onColorPickerDismiss(int selectedColor) {
        handleColorChanged(selectedColor);
    }

    public static void onColorDialogCancel(DialogInterface d, int n) {
        handleColorDialogCancel(d, n);
    }

    /**
     * Builds the colour dialog from the clicked view's context.
     */
    private void handleColorPick(View view) {
        Context context = view.getContext();
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context);
        final String title = this.getString(R.string.str01f2);
        colorPickerDialog.builder.setTitle(title);
        // Starting from the committed colour means reopening the dialog shows the last confirmed
        // choice.
        colorPickerDialog.setInitialColor(color);
        colorPickerDialog.setRenderer(CodecKind.Kind.WHEEL);
        colorPickerDialog.colorPicker.setDensity(12);
        // Live wheel changes go to a no-op, so nothing changes until the positive button is
        // pressed.
        colorPickerDialog.colorPicker.listeners.add((selectedColor) -> {
            handleColorChanged(selectedColor);
        });
        colorPickerDialog.setPositiveButton(getString(R.string.str01d7), (dialog, selectedColor, allColors) -> {
            handleColorSelected(dialog, selectedColor, allColors);
        });
        colorPickerDialog.builder.setNegativeButton(getString(R.string.str0123), (d, n) -> {
            handleColorDialogCancel(d, n);
        });
        colorPickerDialog.showHex = true;
        colorPickerDialog.showAlpha = false;
        int mainTextColor = getResources().getColor(R.color.editTextColor);
        colorPickerDialog.colorPicker.setColorEditTextColor(mainTextColor);
        colorPickerDialog.create().show();
    }

    private static void handleColorChanged(int selectedColor) {
        // do nothing
    }

    /**
     * Commits the colour used by the next conversion and shows it on the ys1 swatch. The extra
     * colour array is ignored.
     */
    private void handleColorSelected(DialogInterface di, int newColor, Integer[] newColors) {
        color = newColor;
        ys1.setCardBackgroundColor(color);
    }

    private static void handleColorDialogCancel(DialogInterface d, int n) {
        // do nothing
    }


    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        switch (_requestCode) {

            case REQ_CD_IMAGE:
                // Results are handled only for RESULT_OK with non-null data; otherwise the
                // previous image stays.
                if (_resultCode == Activity.RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        // A multi-select result arrives as ClipData. The loop body is empty and
                        // the index is advanced by Util.collectUri's return value instead of
                        // incrementing, so collectUri controls both collection and progress.
                        if (_data.getClipData() != null) {
                            for (int _index = 0; _index < _data.getClipData().getItemCount();
                                 _index = Util.collectUri(_data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1)) {
                            }
                        } else {
                            // A single result without ClipData is collected from the intent
                            // itself.
                            PathBuilder.collectPaths(_data, getApplicationContext(), _filePath);
                        }

                        TransitionHelper.beginTransition(root);
                        img.setVisibility(View.VISIBLE);
                        // Only the first collected path is used, even when several images were
                        // chosen.
                        imgPath = new File(_filePath.get((int) (0)));
                        // The preview is decoded through FileUtils.decodeSampledBitmap with 1024
                        // by 1024 as bounds, while the saved output uses the full file.
                        bitmap = FileUtils.decodeSampledBitmap(_filePath.get((int) (0)), 1024, 1024);
                        img.setImageBitmap(bitmap);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Created during construction on the main thread, so its no-argument constructor ties it to
     * the main looper. handleMessage therefore runs on the UI thread and can touch views when the
     * worker's message arrives.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 is the only one the worker sends.
            if (msg.what == 1) {
                byte[] result = (byte[]) msg.obj;
                // A null payload means the write did not complete. The loading dialog is left as
                // it is on this branch.
                if (result == null) {
                    Alerter alerter = Alerter.create(PictureTextActivity.this);
                    alerter.setTitle(R.string.str01bf);
                    alerter.setText(R.string.str0242);
                    alerter.setBackgroundColor(getResources().getColor(R.color.error));
                    alerter.show();
                } else {
                    isFinish = true;
                    // Shows the exact PNG bytes that were written to disk, at full resolution.
                    img.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.length));
                    Alerter alerter = Alerter.create(PictureTextActivity.this);
                    // The alert text is one message string, a separator string and then the saved
                    // file's absolute path.
                    alerter.setText(PathBuilder.newBuilder(alerter, R.string.str0243).append(getString(R.string.str015c)).append(getOutputFile().getAbsolutePath()).toString());
                    alerter.setBackgroundColor(getResources().getColor(R.color.success));
                    alerter.show();
                    DialogUtils.loadingDialog.dismiss();

                    // The scanner is created lazily on the first success and reused after that.
                    if (mediaScanner == null) {
                        mediaScanner = new MediaScannerHelper(PictureTextActivity.this);
                    }
                    // Registers the saved file by path so media apps can find it.
                    mediaScanner.scanFile(getOutputFile().getAbsolutePath(), StringDecoder.decode(""));
                }
            }
        }
    };

    /**
     * Inner thread that holds its own copies of every input, so it never reads the activity's
     * mutable fields while running.
     */
    public class ImageConvertThread extends Thread {

        public Handler handler;
        public File inputFile;
        public File outputFile;
        public String text;
        public int progress;
        public int color;

        public ImageConvertThread(Handler handler, File inputFile, File outputFile, int color, String text, int seekBarProgress) {
            this.handler = handler;
            this.inputFile = inputFile;
            this.outputFile = outputFile;
            this.text = text;
            this.progress = seekBarProgress;
            this.color = color;
        }

        @Override
        public void run() {
            // Decodes the full-resolution input from disk and draws the text with the copied
            // colour and progress. This runs outside the try block.
            Bitmap out = BitmapMosaic.drawWatermark(BitmapFactory.decodeFile(inputFile.getAbsolutePath()), color, text, progress);
            FileOutputStream fos = null;
            ByteArrayOutputStream baos = null;
            byte[] result = null;
            try {
                fos = new FileOutputStream(outputFile);
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not reduce the image.
                out.compress(Bitmap.CompressFormat.PNG, 100, baos);

                // The same byte array is written to the file and sent to the handler, so the
                // preview matches the file exactly.
                byte[] bytes = baos.toByteArray();
                fos.write(bytes, 0, bytes.length);
                fos.flush();
                // only a completely written image is reported back
                result = bytes;

            } catch (Exception e) {
                // Any failure from opening, compressing or writing leaves result null, which the
                // handler reports as an error.
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Sends message 1 carrying either the written bytes or null. It is reached only once
            // the code above has finished without throwing out of run.
            handler.sendMessage(handler.obtainMessage(1, result));
        }
    }

}
