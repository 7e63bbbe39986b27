/*
 * Sends a link typed by the user to a server and then offers the returned video and cover image.
 * parse checks the input, shows a loading dialog and posts a request. Its callback stores the
 * video address in video_url, loads the cover into imageView and shows the card. The later actions
 * read that shared state: download and copy use video_url, and save-cover uses the bitmap now in
 * imageView. The static on...Click methods take the activity as a parameter and forward to the
 * private handlers.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.color2.DialogUtils;
import app.dialog.ErrorClearTextWatcher;
import app.listeners.ActivityClickListener;
import app.listeners.BitmapSaveTask;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.ui.alert.Alerter;
import permission.ActivityUtils;
import strings.StringDecoder;

public class DeWatermarkActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialCardView card;
    public ImageView imageView;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialCardView copy;
    public ExtendedFloatingActionButton fab;
    /**
     * Empty until a parse succeeds; download and copy still run with the empty value before that.
     */
    public String video_url = "";

    public static void onActionClick(DeWatermarkActivity activity, View view) {
        activity.downloadVideo(view);
    }

    public static void onViewClick(DeWatermarkActivity activity, View view) {
        activity.saveCover(view);
    }

    public static void onParseClick(DeWatermarkActivity activity, View view) {
        activity.parse(view);
    }

    public static void onCopyClick(DeWatermarkActivity activity, View view) {
        activity.copyLink(view);
    }

    public static void onNavigationClick(DeWatermarkActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        card = findViewById(R.id.card);
        imageView = findViewById(R.id.imageView);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        copy = findViewById(R.id.copy);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The watcher is given the same layout that parse marks with an error on empty input.
        textInputEditText.addTextChangedListener(new ErrorClearTextWatcher(textInputLayout));
        fab.setOnClickListener(new ToolClickListener(this, 7));
        imageView.setOnClickListener(new MenuClickListener2(this, 4));
        button1.setOnClickListener(new ActivityClickListener(this, 3));
        button2.setOnClickListener(new ActivityLaunchListener(this, 6));
        copy.setOnClickListener(new ToolClickListener2(this, 5));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 5));
    }

    private void parse(View view) {
        // Empty or null text sets an error on the layout and returns before any request or loading
        // dialog.
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str022a));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        DialogUtils.showLoadingDialog(this);
        // The typed text is appended as it stands to a fixed prefix to form the request address.
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode("") + textInputEditText.getText().toString());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception error) {
                // The loading dialog is dismissed first, so it closes even if the parsing below
                // throws.
                DialogUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // A missing data entry makes the next line throw, leaving video_url and the
                    // hidden card unchanged; if only the video key is absent, String.valueOf turns
                    // null into the text "null", which becomes video_url.
                    Map data = (Map) map.get(StringDecoder.decode(""));
                    video_url = String.valueOf(data.get(StringDecoder.decode("")));
                    Glide.with(DeWatermarkActivity.this).load(String.valueOf(data.get(StringDecoder.decode("")))).into(imageView);
                    card.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        };
        request.post();
    }

    private void downloadVideo(View view) {
        // Without the permission only the permission dialog appears. With it, the download dialog
        // gets video_url and a file name built from fixed parts around the current time, formatted
        // with a SimpleDateFormat pattern.
        if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(this);
        } else {
            DialogUtils.showDownloadDialog(this, getString(R.string.str00fb), getString(R.string.str01fe), video_url, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
        }
    }

    private void saveCover(View view) {
        if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(this);
        } else if (imageView.getDrawable() instanceof BitmapDrawable) {
            DialogUtils.showLoadingDialog(this);
            // The Bitmap is taken on the UI thread and handed, with the tapped view, to a
            // BitmapSaveTask on a new thread.
            new Thread(new BitmapSaveTask(new ImageSaveTarget(), view, ((BitmapDrawable) imageView.getDrawable()).getBitmap())).start();
        }
    }

    private void copyLink(View view) {
        try {
            // The service name comes from StringDecoder; if the cast or the clip call throws, the
            // catch also skips the banner.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(""));
            // video_url is copied as it stands, so before a parse the clip is empty text.
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), video_url));
            Alerter alerter = Alerter.create(this);
            alerter.setTitle(R.string.str0146);
            alerter.setText(R.string.str015e);
            alerter.setBackgroundColor(getResources().getColor(R.color.success));
            alerter.show();
        } catch (Exception e) {
        }
    }

    /**
     * Carries a reference to this activity in host for BitmapSaveTask.
     */
    public class ImageSaveTarget {

        public final DeWatermarkActivity host = DeWatermarkActivity.this;
    }
}
