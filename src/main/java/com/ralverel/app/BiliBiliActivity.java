/*
 * Screen that sends the typed text in an HTTP request, shows an image named in the JSON response
 * inside a card, and saves that image to storage. parseClick builds the request URL around the
 * input. Its callback parses the response into nested maps and loads one value with Glide into the
 * image view, then reveals the card and button3. downloadClick checks a permission, shows a
 * loading dialog and starts a background job on a new thread. saveImage writes the bitmap, has the
 * media scanner index it and dismisses the dialog. Emptying the input hides the card and button
 * again.
 */
package com.ralverel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import com.google.gson.Gson;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener4;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import app.net.request.HttpRequest;

import com.google.gson.reflect.TypeToken;

import strings.StringDecoder;

import transition.TransitionHelper;

/**
 * B站封面获取
 */
public class BiliBiliActivity extends AppCompatActivity {

    /**
     * Parent whose child changes are animated by the transitions started just before visibility
     * changes.
     */
    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * 卡片
     */
    @BindView(R.id.card)
    public MaterialCardView card;
    /**
     * 图片
     */
    @BindView(R.id.imageView)
    public ImageView imageView;
    /**
     * 悬浮按钮
     */
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    /**
     * 文本框布局
     */
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    /**
     * 输入框
     */
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;

    /**
     * Stays hidden until a response has been parsed, and is hidden again whenever the input is
     * emptied.
     */
    @BindView(R.id.button3)
    public MaterialButton button3;

    // 以下静态方法供监听器类和保存线程调用
    public static void onNavigationClick(BiliBiliActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void onDownloadClick(BiliBiliActivity activity, View view) {
        activity.downloadClick(view);
    }

    public static void runSaveImage(BiliBiliActivity activity) {
        activity.saveImage();
    }

    public static void onParseClick(BiliBiliActivity activity, View view) {
        activity.parseClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilibili);
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        toolbar.setTitle(getString(R.string.str0002));
        setSupportActionBar(toolbar);
        // 显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 允许更改返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 1));

        textInputEditText.addTextChangedListener(new TextWatcher() {
            // Checks the field itself rather than s. Once the field is empty, the card and button3
            // are hidden with an animated transition; they reappear only after another successful
            // parse.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    TransitionHelper.beginTransition(root);
                    card.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //当文本改变时
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fab.setOnClickListener(new ToolClickListener4(this, 1));
        button3.setOnClickListener(new ToolClickListener(this, 3));
    }

    /**
     * On empty input this only shows the error. Otherwise the request is made only when
     * DialogUtils.isVpnConnected() returns false, and in any other case the click has no visible
     * effect. The URL wraps the input between two StringDecoder strings and adds one fixed query
     * parameter.
     */
    private void parseClick(View view) {
        // 解析点击事件
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str021a));
            textInputLayout.setErrorEnabled(true);
        } else {
            if (!DialogUtils.isVpnConnected()) {
                DialogUtils.showLoadingDialog(this);
                // 创建一个新的HttpRequest实例
                HttpRequest request = HttpRequest.create(this, StringDecoder.decode("") + textInputEditText.getText().toString() + StringDecoder.decode(""));
                request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
                // The response is handled in logError. The loading dialog is dismissed first, so
                // it closes even when parsing fails. A response that fails to parse throws before
                // the card is shown, and the exception is swallowed, so the card stays hidden.
                request.callback = new ApiHelper() {
                    @Override
                    public void logError(String response, Exception error) {
                        DialogUtils.loadingDialog.dismiss();
                        try {
                            Gson gson = new Gson();
                            // Cuts the text between two markers with substringBetween, appends a
                            // suffix, and parses the result as a JSON object into a map.
                            HashMap<String, Object> map = gson.fromJson(DialogUtils.substringBetween(response, StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode(""), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // Serializing the nested value back to JSON and parsing it again turns
                            // Gson's generic nested object into a HashMap that can be queried by
                            // key.
                            HashMap<String, Object> dataMap = gson.fromJson(gson.toJson(map.get(StringDecoder.decode("")))
                                    , new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            TransitionManager.beginDelayedTransition(root, new AutoTransition());
                            card.setVisibility(View.VISIBLE);
                            button3.setVisibility(View.VISIBLE);
                            // thumbnail(0.1f) shows a copy at one tenth of full size while the
                            // full image loads, and dontAnimate skips Glide's crossfade. A missing
                            // key throws here after the card is already visible, and that
                            // exception is swallowed too.
                            Glide.with(BiliBiliActivity.this).load(dataMap.get(StringDecoder.decode("")).toString()).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(imageView);
                        } catch (Exception e) {
                        }
                    }
                };

                // 发送请求
                request.post();
            }

        }
    }

    /**
     * The permission is checked before anything else; without it, only the permission dialog is
     * shown. With it, the loading dialog appears before the work leaves the UI thread, and
     * saveImage dismisses that dialog on both success and failure.
     */
    private void downloadClick(View view) {//下载方法
        if (ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            DialogUtils.showLoadingDialog(this);//显示弹出框
            new Thread(new androidx.constraintlayout.helper.widget.BackgroundJob(this, 3)).start();//执行保存线程
        } else {
            DialogUtils.showPermissionDialog(this);//显示请求权限框
        }

    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * Reads the bitmap from the image view's current drawable, which must be a BitmapDrawable for
     * the cast to succeed.
     */
    private void saveImage() {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        String saveImageName = StringDecoder.decode("");
        StringBuilder pathBuilder = new StringBuilder().append(StringDecoder.decode(""));
        // 保存图片并返回保存路径，失败时为null
        String picSavePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")), pathBuilder, "", bitmap, saveImageName);
        if (picSavePath != null) {
            // The scan runs asynchronously. Its callback broadcasts an intent carrying the scanned
            // file's URI, dismisses the loading dialog, and shows a success alert that includes
            // the saved path.
            MediaScannerConnection.scanFile(this, new String[]{picSavePath}, null,
                    (path, uri) -> {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(uri);
                        sendBroadcast(intent);
                        DialogUtils.loadingDialog.dismiss();
                        Alerter alerter = Alerter.create(this);
                        alerter.setTitle(R.string.str00f8);
                        alerter.setText(getString(R.string.str015c) + picSavePath);
                        alerter.setBackgroundColor(getResources().getColor(R.color.success));
                        alerter.show();
                    });
        } else {
            // With no saved path there is no scan, so the dialog is dismissed here and no alert is
            // shown.
            DialogUtils.loadingDialog.dismiss();
        }
    }


}
