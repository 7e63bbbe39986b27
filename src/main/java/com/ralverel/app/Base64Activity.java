/*
 * Screen that Base64-encodes or decodes the text typed into one input field, shows the result in a
 * card, and lets the user copy that result to the clipboard. onCreate inflates the layout, binds
 * the views, styles the system bars, and attaches listener objects to the toolbar, both buttons
 * and the copy card. The public static methods let those outside objects reach the private
 * handlers. Each handler first checks that the input is not empty and otherwise shows an error on
 * the input layout, which the text watcher clears on the next edit. Both conversions use one
 * charset name taken from StringDecoder.
 */
package com.ralverel.app;

import app.url.Util;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;
import app.listeners.ActivityClickListener;

import app.ui.alert.Alerter;

import transition.TransitionHelper;

import strings.StringDecoder;

/**
 * Base64转换
 */
public class Base64Activity extends AppCompatActivity {

    /**
     * 根布局
     */
    @BindView(R.id.root)
    public ViewGroup root;
    /**
     * 顶部栏
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Wraps the input field and shows its error text. The click handlers switch the error on, and
     * the text watcher switches it off again.
     */
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    /**
     * 编译框
     */
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    /**
     * 解码按钮
     */
    @BindView(R.id.button1)
    public MaterialButton button1;
    /**
     * 编码按钮
     */
    @BindView(R.id.button2)
    public MaterialButton button2;
    /**
     * 结果展示
     */
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    /**
     * 结果卡片
     */
    @BindView(R.id.card)
    public MaterialCardView card;
    /**
     * 复制结果
     */
    @BindView(R.id.copy)
    public MaterialCardView copy;

    // 以下静态方法供点击监听器类调用
    public static void onCopyClick(Base64Activity activity, View view) {
        // Forwards to the private handler, so callers outside this class need only the activity
        // instance.
        activity.copyResult(view);
    }

    public static void onNavigationClick(Base64Activity activity, View view) {
        activity.navigateBack(view);
    }

    public static void onDecodeClick(Base64Activity activity, View view) {
        activity.decodeClick(view);
    }

    public static void onEncodeClick(Base64Activity activity, View view) {
        activity.encodeClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        // Must come after setContentView, because binding looks up the annotated views in the
        // inflated layout; every view field is null until this call.
        ButterKnife.bind(this);

        // The styling calls only collect settings on the builder; nothing is applied to the window
        // until init() runs.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        toolbar.setTitle(getString(R.string.str0001));
        // The toolbar must be set as the support action bar before getSupportActionBar() is called
        // below; otherwise that call returns null and the next two lines throw.
        setSupportActionBar(toolbar);
        // 显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 允许更改返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 2));

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the error before each change means an "empty input" message disappears as
            // soon as the user starts typing.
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

        button1.setOnClickListener(new ToolClickListener2(this, 2));

        button2.setOnClickListener(new ActivityClickListener(this, 0));
        copy.setOnClickListener(new ToolClickListener3(this, 2));

    }

    /**
     * Decodes with Base64.DEFAULT, which accepts line breaks in the input, then builds a string
     * from the bytes in the given charset. A null or empty charset name falls back to the
     * StringDecoder value. Malformed Base64 makes Base64.decode throw IllegalArgumentException,
     * which is not caught here and reaches decodeClick. An unsupported charset returns an empty
     * string instead. Example: "aGk=" decodes to the bytes 0x68 0x69, which read as "hi" in any
     * ASCII-compatible charset.
     */
    private String base64Decode(String input, String CharsetName) {
        //解码
        if (TextUtils.isEmpty(CharsetName)) CharsetName = StringDecoder.decode("");
        String output;
        byte[] decode = Base64.decode(input, Base64.DEFAULT);
        try {
            output = new String(decode, CharsetName);
        } catch (UnsupportedEncodingException e) {
            output = "";
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Turns the message into bytes in the named charset and encodes them with flag 0, which equals
     * Base64.DEFAULT. Long output is therefore wrapped at 76 characters, and the result ends with
     * a newline. An unsupported charset leaves the result empty. Example: "hi" gives the bytes
     * 0x68 0x69, which encode to "aGk=" followed by a newline.
     */
    private String base64Encode(String message, String CharsetName) {
        //编码
        if (TextUtils.isEmpty(CharsetName)) CharsetName = StringDecoder.decode("");
        String strBase64 = "";
        try {
            strBase64 = android.util.Base64.encodeToString(message.getBytes(CharsetName), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strBase64;

    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * The empty check is made on the input view itself. Starting the transition before the card
     * becomes visible makes the change animate. If decoding throws, the card is hidden again and
     * the exception message is shown as the field's error instead of a result.
     */
    private void decodeClick(View view) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else {
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                textView.setText(base64Decode(textInputEditText.getText().toString(), StringDecoder.decode("")));
            } catch (Exception e) {
                card.setVisibility(View.GONE);
                textInputLayout.setError(e.getMessage());
                textInputLayout.setErrorEnabled(true);
            }
        }
    }

    /**
     * Same flow as decodeClick, but no failure path hides the card again, and no error is shown.
     */
    private void encodeClick(View view) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else {
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                textView.setText(base64Encode(textInputEditText.getText().toString(), StringDecoder.decode("")));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gets the clipboard service through the clicked view's context and stores the result text as
     * a plain-text clip whose label comes from StringDecoder. The same context is cast to Activity
     * so the success alert can be attached to it.
     */
    private void copyResult(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(""));
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);

        Alerter alerter = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(getResources().getColor(R.color.success));
        alerter.show();
    }

}
