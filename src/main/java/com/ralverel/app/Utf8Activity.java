/*
 * Converts the entered text to or from percent-encoded form, using UTF-8 as the charset, and shows
 * the result in a card that can be copied. The encode and decode handlers both call convert with a
 * flag. convert validates the input, writes textView and reveals the card. copyResult copies
 * whatever textView holds. onCreate looks up the views by id and wires them to listener objects
 * that call these static handlers.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.listeners.HomeFragmentClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener4;
import app.listeners.ViewClickRouter;
import app.ui.alert.Alerter;
import app.url.Util;
import ui.TextUtil;

/**
 * URL 编码解码（UTF-8）
 */
public class Utf8Activity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialCardView card;
    public TextView textView;

    public static void handleBackClick(Utf8Activity activity, View view) {
        activity.onBackPressed();
    }

    public static void encodeUrlInput(Utf8Activity activity, View view) {
        activity.convert(true);
    }

    public static void decodeUrlInput(Utf8Activity activity, View view) {
        activity.convert(false);
    }

    public static void copyResult(Utf8Activity activity, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current result text, which is the output of the last successful conversion.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, activity.textView.getText()));
        Alerter alerter = TextUtil.openDialog(activity, R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
        alerter.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utf8);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickRouter(this, 1));
        button1.setOnClickListener(new MenuClickListener2(this, 29));
        button2.setOnClickListener(new HomeFragmentClickListener(this, 2));
        card.setOnClickListener(new ToolClickListener4(this, 29));
    }

    private void convert(boolean encode) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // Clears an earlier empty-input error once text is present.
        textInputLayout.setErrorEnabled(false);
        String text = textInputEditText.getText().toString();
        try {
            // Passing the charset name selects the String overloads of URLEncoder and URLDecoder,
            // which declare UnsupportedEncodingException; that is why the call sits in a try.
            String charset = StandardCharsets.UTF_8.name();
            // Form encoding applies: a space becomes +, so "a b" encodes to a+b, and decoding
            // turns + back into a space. A malformed escape such as a lone % makes decode throw
            // IllegalArgumentException, which the catch absorbs, leaving the previous text
            // unchanged.
            textView.setText(encode ? URLEncoder.encode(text, charset) : URLDecoder.decode(text, charset));
            // The card becomes visible only after a conversion succeeds.
            card.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
