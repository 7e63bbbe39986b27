/*
 * Lets the user enter a link and check it against a remote service. A tap on the floating button
 * reaches queryLink. Empty input shows a field error; otherwise a loading dialog opens and an
 * HttpRequest posts the link with fixed parameters. The request's callback closes the dialog,
 * parses the JSON reply with Gson and writes three result messages into the text views. If
 * anything in that step fails, it shows an error alert instead.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.model.CheckInfo;
import com.ralverel.app.model.CheckLinkModel;

import com.google.gson.Gson;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener3;
import app.listeners.MenuClickListener2;

import app.net.request.HttpRequest;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

public class CheckLinkActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.tv_qq)
    public TextView qq;
    @BindView(R.id.tv_vx)
    public TextView vx;
    @BindView(R.id.tv_dy)
    public TextView dy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_link);
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        // Makes sure the window is not fullscreen, whatever flags were set before.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar.setTitle(getString(R.string.str013f));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(
                new ToolClickListener3(this, 3)
        );

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears an earlier empty-field error, so the message shows only until
                // the user starts typing again.
                textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        fab.setOnClickListener(
                new MenuClickListener2(this, 1)
        );
    }

    /**
     * Reached through handleQueryClick and expects the view fields to be bound already.
     */
    private void queryLink(View v) {

        // isEmpty treats both null and zero-length text as empty, so neither reaches the network.
        if(TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str0235));
            textInputLayout.setErrorEnabled(true);
        } else {
            String link = textInputEditText.getText().toString();
            if (!link.startsWith(StringDecoder.decode(""))) {
                link = "" + link;
            }
            // The dialog opened here is the one the callback later dismisses through
            // DialogUtils.loadingDialog.
            DialogUtils.showLoadingDialog(this);
            HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""), link);
            request.addBodyParam(StringDecoder.decode(""), DialogUtils.md5(StringDecoder.decode("")));
            request.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
            // Set before execute so the reply has somewhere to go. The exception argument is not
            // checked. A null result makes Gson return null, so the following lines throw and the
            // catch block handles it.
            request.callback = new ApiHelper() {
                @Override
                public void onResult(String result, Exception e) {
                    // Dismissed first so the dialog closes on both success and failure.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        CheckLinkModel checkLinkModel = new Gson().fromJson(result, CheckLinkModel.class);
                        // A missing object anywhere along these chains throws, and the catch below
                        // handles it.
                        CheckInfo.DataInfo QQ = checkLinkModel.getData().getQq();
                        CheckInfo.DataInfo WX = checkLinkModel.getData().getWx();
                        CheckInfo.DataInfo DY = checkLinkModel.getData().getDouyin();
                        qq.setText(StringDecoder.decode("") + QQ.getMsg());
                        vx.setText(StringDecoder.decode("") + WX.getMsg());
                        dy.setText(StringDecoder.decode("") + DY.getMsg());
                        TransitionManager.beginDelayedTransition((ViewGroup) root, new AutoTransition());
                    }catch (Exception ignored){
                        // Any parse error, null field or malformed reply ends here with one
                        // generic error alert; the exception itself is dropped.
                        Alerter.create(CheckLinkActivity.this).setTitle(R.string.str01bf).setText(R.string.str018b).setBackgroundColor(getResources().getColor(R.color.error)).show();
                    }
                }
            };
            request.execute();
        }

    }

    /**
     * Static entries that let code outside the class reach the private handlers; the view argument
     * is passed along unused.
     */
    public static void handleNavigationClick(CheckLinkActivity a, View v) { a.navigateBack(v); }

    public static void handleQueryClick(CheckLinkActivity a, View v) { a.queryLink(v); }

    /**
     * Goes through onBackPressed, so the up button behaves like the system back key.
     */
    private void navigateBack(View v) { this.onBackPressed(); }

}
