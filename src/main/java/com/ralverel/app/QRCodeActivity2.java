/*
 * Generates a black-on-white QR code from typed text and saves the displayed code as a PNG.
 * onGenerateClick checks that the text is not empty, renders a square bitmap about four fifths of
 * the screen width, and puts it into img. onSaveClick takes whatever bitmap img currently holds,
 * writes it under the pictures directory, and shows a banner on the UI thread once the media scan
 * finishes. The drawable in img is the only state the two handlers share.
 */
package com.ralverel.app;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.color2.DialogUtils;
import app.color2.QrBitmapRenderer;
import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import app.ui.alert.Alerter;

public class QRCodeActivity2 extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ImageView img;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(QRCodeActivity2 activity, View view) {
    }

    public static void onNavigationClick(QRCodeActivity2 activity, View view) {
        activity.onBackPressed();
    }

    public static void onGenerateClick(QRCodeActivity2 activity, View view) {
        // An empty field shows an inline error and leaves any previously generated code in place.
        if (TextUtils.isEmpty(activity.textInputEditText.getText())) {
            activity.textInputLayout.setError(activity.getString(R.string.str021f));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The division is integer and happens before the multiply, so a 1080-pixel screen gives
        // 108 * 8 = 864, and 1085 also gives 864.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        activity.img.setImageBitmap(QrBitmapRenderer.renderQrCode(activity.textInputEditText.getText().toString(), size, size, "#000000", "#FFFFFF", null));
    }

    public static void onSaveClick(QRCodeActivity2 activity, View view) {
        // This also fails when img has no drawable at all, so saving before generating shows the
        // error banner.
        if (!(activity.img.getDrawable() instanceof BitmapDrawable)) {
            activity.banner(R.string.str01bf, activity.getString(R.string.str0212), R.color.error);
            return;
        }
        // The millisecond timestamp gives each save its own file name. A null path means the write
        // failed, and then nothing is shown.
        String path = DialogUtils.saveBitmap(((BitmapDrawable) activity.img.getDrawable()).getBitmap(), "/" + Environment.DIRECTORY_PICTURES, "qrcode_" + System.currentTimeMillis() + ".png");
        if (path != null) {
            // The scan callback may run off the main thread, so the banner is posted through
            // runOnUiThread.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, (scanned, uri) -> activity.runOnUiThread(
                    () -> activity.banner(R.string.str00f8, activity.getString(R.string.str015c) + path, R.color.success)));
        }
    }

    /**
     * Shows a top banner with a title resource, free text and a colour resource resolved to an
     * actual colour.
     */
    private void banner(int title, String text, int color) {
        Alerter alerter = Alerter.create(this);
        alerter.setTitle(title);
        alerter.setText(text);
        alerter.setBackgroundColor(getResources().getColor(color));
        alerter.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode2);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 21));
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 27));
        button1.setOnClickListener(new ToolClickListener2(this, 25));
        button2.setOnClickListener(new ToolClickListener4(this, 22));
    }
}
