/*
 * Lets the user pick a video, then writes one of its tracks to a new file in external storage and
 * reports the result with a colored banner. onPickVideoClick starts a picker with request code
 * 101, and onActivityResult turns the returned Uri into a file path stored in path. onExtractClick
 * needs that path; it runs MediaRemuxer.extractTrack on a background thread and posts the outcome
 * back to the UI thread through alert.
 */
package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import app.color2.FileUtils;
import app.color2.MediaRemuxer;
import app.ui.alert.Alerter;
import strings.StringDecoder;

public class ExtractAudioActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    /**
     * Null until a pick succeeds; a cancelled pick keeps the earlier value.
     */
    private String path;

    public static void onExtractClick(ExtractAudioActivity activity, View view) {
        // Without a picked file only an error banner is shown and no thread starts.
        if (activity.path == null) {
            activity.alert(R.string.str0215, R.color.error);
            return;
        }
        String source = activity.path;
        // The output name joins the storage path, a decoded segment, the current time in
        // milliseconds and another decoded segment, so each run gets a new file.
        String target = FileUtils.getExternalStoragePath() + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
        new Thread(() -> {
            boolean done;
            try {
                done = MediaRemuxer.extractTrack(source, target);
            } catch (Exception e) {
                done = false;
            }
            // Copied into a final local because the lambda below cannot capture done, which is
            // assigned in two places.
            boolean extracted = done;
            // The banner touches views, so it is shown on the UI thread.
            activity.runOnUiThread(() -> activity.alert(extracted ? R.string.str0121 : R.string.str018b, extracted ? R.color.success : R.color.error));
        }).start();
    }

    private void alert(int text, int color) {
        Alerter alerter = Alerter.create(this);
        alerter.setTitle(R.string.str01bf);
        alerter.setText(text);
        alerter.setBackgroundColor(getResources().getColor(color));
        alerter.show();
    }

    public static void onNavigationClick(ExtractAudioActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickVideoClick(ExtractAudioActivity activity, View view) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to request 101 that carries data updates path.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            path = FileUtils.getPath(this, data.getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 9));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 8));
        button2.setOnClickListener(new ToolClickListener4(this, 5));
    }
}
