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

import o000oo00.o000OOo_2;

import app.listeners.ActivityClickListener;

import app.ui.alert.OooOOOO_2;

import strings.StringDecoder;

import app.web.OooO0o_2;
import app.web.o000000_2;
import app.web.o000OO0O_2;

public class BrowserActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private OooO0o_2 mAgentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        o000OOo_2 immersionBar = o000OOo_2.OooOOoo(this);
        immersionBar.OooO0o0(true);
        immersionBar.OooOOOo(R.color.appbarColor);
        immersionBar.OooOO0O(R.color.backgroundColor);
        immersionBar.OooO0O0(true);
        immersionBar.OooO0oo();

        toolbar.setTitle(getString(R.string.app_name));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(
                new ActivityClickListener(this, 1)
        );

        int i = OooO0o_2.OooOo0o;
        OooO0o_2.OooO0OO_2 builder = new OooO0o_2.OooO0O0_2(this)
                .OooO00o(root, new LinearLayout.LayoutParams(-1, -1))
                .OooO00o(Color.parseColor(StringDecoder.decode("")));
        builder.OooO00o.OooO0o0 = mWebChromeClient;
        OooO0o_2.OooO_2 preAgentWeb = builder.OooO00o();
        preAgentWeb.OooO0O0();
        mAgentWeb = preAgentWeb.OooO00o(getIntent().getStringExtra(StringDecoder.decode("")));

        ((o000000_2) mAgentWeb.OooO0OO).OooOO0o.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        ((o000000_2) mAgentWeb.OooO0OO).OooOO0o.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        String title = (String) item.getTitle();

        if(id == 0){
            ((o000000_2) mAgentWeb.OooO0OO).OooOO0o.reload();
        }

        if(id == 1){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(""));
            ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), ((o000000_2) mAgentWeb.OooO0OO).OooOO0o.getUrl());
            clipboard.setPrimaryClip(clip);
            OooOOOO_2 alerter = OooOOOO_2.OooO00o(this);
            alerter.OooO0o0(R.string.str0146);
            alerter.OooO0OO(R.string.str0259);
            alerter.OooO0O0(getResources().getColor(R.color.success));
            alerter.OooO0oO();
        }

        if(id == 2){
            Uri uri = Uri.parse(((o000000_2) mAgentWeb.OooO0OO).OooOO0o.getUrl());
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setData(uri);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    public static void handleNavigationClick(BrowserActivity a, View v) { a.closeActivity(v); }

    private void closeActivity(View v) { this.finish(); }


    private o000OO0O_2 mWebChromeClient = new o000OO0O_2() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            toolbar.setTitle(title);
        }
    };

    @Override
    public void onBackPressed() {

        if (!mAgentWeb.OooO00o()) {
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(0, 0, 0, R.string.str0114)
                .setIcon(R.drawable.ic_twotone_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, R.string.str0148);
        menu.add(0, 2, 0, R.string.str013c);

        return super.onCreateOptionsMenu(menu);
    }
}
