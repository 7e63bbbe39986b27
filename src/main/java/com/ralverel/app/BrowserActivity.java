/*
 * Shows a single web page in an embedded AgentWeb view under a toolbar, loading the URL passed in
 * the launching intent. onCreate builds the web view with a chrome client that copies each page
 * title into the toolbar. The options menu then acts on the page's current URL, and back steps
 * through the web layer before closing the activity.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;

import immersionbar.ImmersionBar;

import app.listeners.ActivityClickListener;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import app.web.AgentWeb;
import android.webkit.WebChromeClient;

public class BrowserActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Set once in onCreate; the menu, back and title handling all read its web view, so they
     * assume onCreate has completed.
     */
    private AgentWeb mAgentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        toolbar.setTitle(getString(R.string.app_name));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(
                new ActivityClickListener(this, 1)
        );

        AgentWeb.CommonBuilder builder = new AgentWeb.AgentBuilder(this)
                .setAgentWebParent(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor(StringDecoder.decode("")));
        // Assigned before createAgentWeb so the built view uses it. The field is already set here
        // because instance initializers run before onCreate.
        builder.agentBuilder.webChromeClient = mWebChromeClient;
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        // The URL comes from an intent extra under a decoded key. go loads it and returns the
        // AgentWeb used by the rest of the class.
        mAgentWeb = preAgentWeb.go(getIntent().getStringExtra(StringDecoder.decode("")));

        mAgentWeb.webViewHolder.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Replaces the agent string on the web view with the platform default for this context.
        mAgentWeb.webViewHolder.webView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        String title = (String) item.getTitle();

        // Item ids match onCreateOptionsMenu: 0 reloads, 1 copies the current URL and shows a
        // success alert, and 2 hands the URL to another app. The checks are independent, and every
        // case falls through to the superclass call.
        if(id == 0){
            mAgentWeb.webViewHolder.webView.reload();
        }

        if(id == 1){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(""));
            ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), mAgentWeb.webViewHolder.webView.getUrl());
            clipboard.setPrimaryClip(clip);
            Alerter alerter = Alerter.create(this);
            alerter.setTitle(R.string.str0146);
            alerter.setText(R.string.str0259);
            alerter.setBackgroundColor(getResources().getColor(R.color.success));
            alerter.show();
        }

        if(id == 2){
            Uri uri = Uri.parse(mAgentWeb.webViewHolder.webView.getUrl());
            Intent intent = new Intent();
            // The action is a decoded string. With the page URL as data, the system chooses which
            // app receives it.
            intent.setAction(StringDecoder.decode(""));
            intent.setData(uri);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry that forwards to the private closeActivity; the view argument plays no part in
     * the result.
     */
    public static void handleNavigationClick(BrowserActivity a, View v) { a.closeActivity(v); }

    private void closeActivity(View v) { this.finish(); }


    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Replaces the app name set in onCreate with the loaded page's title.
            toolbar.setTitle(title);
        }
    };

    @Override
    public void onBackPressed() {

        // The activity closes only when AgentWeb reports it did not consume the back press.
        if (!mAgentWeb.back()) {
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Refresh is always shown as a toolbar icon; copy and open are added without an action
        // flag, so they stay in the overflow menu.
        menu.add(0, 0, 0, R.string.str0114)
                .setIcon(R.drawable.ic_twotone_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, R.string.str0148);
        menu.add(0, 2, 0, R.string.str013c);

        return super.onCreateOptionsMenu(menu);
    }
}
