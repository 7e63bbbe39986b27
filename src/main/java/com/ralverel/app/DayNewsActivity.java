/*
 * Fetches text when the screen opens and shows the raw response in a TextView. onCreate sets up
 * the toolbar's up arrow, then posts an HttpRequest to an address from StringDecoder. Its callback
 * writes whatever response string it receives, without parsing it.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;

import app.listeners.MenuClickListener2;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;

import strings.StringDecoder;

public class DayNewsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView textView;

    public static void onActionClick(DayNewsActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_news);
        toolbar = findViewById(R.id.toolbar);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener2(this, 3));
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                // The response is shown exactly as received, and the exception argument is never
                // read.
                textView.setText(response);
            }
        };
        request.post();
    }
}
