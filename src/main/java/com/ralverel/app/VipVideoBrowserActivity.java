/*
 * Loads an address passed in the launching intent into a WebView with JavaScript turned on,
 * keeping navigation inside the view. onCreate first sets up the toolbar with an up arrow, then
 * configures the WebView and loads the address.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;

import app.listeners.Home1FragmentClickListener;
import strings.StringDecoder;

public class VipVideoBrowserActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webview;

    public static void onActionClick(VipVideoBrowserActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_video_browser);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new Home1FragmentClickListener(this, 1));
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView rather than being
        // handed to another app.
        webview.setWebViewClient(new WebViewClient());
        // If the intent carries no such extra, getStringExtra returns null and that null goes to
        // loadUrl.
        webview.loadUrl(getIntent().getStringExtra(StringDecoder.decode("")));
    }
}
