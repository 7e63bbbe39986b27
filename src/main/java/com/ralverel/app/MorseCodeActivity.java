/*
 * Converts between text and International Morse code. convert checks the input, runs
 * MorseTable.encode or MorseTable.decode, and reveals the card holding the result. onActionClick
 * copies the shown result to the clipboard and raises a success alert. MorseTable keeps one static
 * map from characters to dot-dash strings, filled once in its static block, and both directions
 * read it.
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

import java.util.LinkedHashMap;
import java.util.Map;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;
import app.ui.alert.Alerter;
import app.url.Util;
import ui.TextUtil;

/**
 * 摩斯电码
 */
public class MorseCodeActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialCardView card;
    public TextView textView;

    public static void onNavigationClick(MorseCodeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onEncodeClick(MorseCodeActivity activity, View view) {
        activity.convert(true);
    }

    public static void onDecodeClick(MorseCodeActivity activity, View view) {
        activity.convert(false);
    }

    public static void onActionClick(MorseCodeActivity activity, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and copies whatever textView holds, even if no conversion has run
        // yet.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, activity.textView.getText()));
        Alerter alerter = TextUtil.openDialog(activity, R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
        alerter.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 17));
        button1.setOnClickListener(new ToolClickListener2(this, 15));
        button2.setOnClickListener(new ToolClickListener3(this, 16));
        card.setOnClickListener(new ActivityClickListener(this, 13));
    }

    private void convert(boolean encode) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // This clears an error left by an earlier empty attempt.
        textInputLayout.setErrorEnabled(false);
        String text = textInputEditText.getText().toString();
        textView.setText(encode ? MorseTable.encode(text) : MorseTable.decode(text));
        // The card stays hidden until the first conversion that passes the empty check.
        card.setVisibility(View.VISIBLE);
    }

    // International Morse code for letters and digits; Util.appendMorseChar fills it
    public static class MorseTable {

        /**
         * LinkedHashMap keeps insertion order, so decode's scan meets letters before digits. The
         * map is static and mutable, and addCode entries serve both directions.
         */
        public static final Map<Character, String> CODES = new LinkedHashMap<>();

        static {
            // chars.charAt(i) pairs with codes[i], so both must keep the same length and order.
            // For example, index 0 pairs 'A' with ".-" and index 26 pairs '0' with "-----".
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            String[] codes = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
                    "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
                    "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."};
            for (int i = 0; i < codes.length; i++) {
                Util.appendMorseChar(codes[i], chars.charAt(i), chars.charAt(i));
            }
        }

        public static void addCode(Character ch, String code) {
            CODES.put(ch, code);
        }

        public static String encode(String text) {
            StringBuilder sb = new StringBuilder();
            // Upper-casing lets lower-case input match the upper-case keys, and characters without
            // a code, such as punctuation, are dropped. A space becomes "/", so "Hi u" gives "....
            // .. / ..-" once trim removes the final separator.
            for (char ch : text.toUpperCase().toCharArray()) {
                String code = ch == ' ' ? "/" : CODES.get(ch);
                if (code != null) {
                    sb.append(code).append(' ');
                }
            }
            return sb.toString().trim();
        }

        public static String decode(String morse) {
            StringBuilder sb = new StringBuilder();
            // Tokens split on any run of whitespace, so ".... .." and "....   .." both decode to
            // "HI", in the case the table stores.
            for (String code : morse.trim().split("\\s+")) {
                if (code.equals("/")) {
                    sb.append(' ');
                }
                // Every token is compared against every entry, a linear scan per symbol, and a
                // token with no match adds nothing.
                for (Map.Entry<Character, String> entry : CODES.entrySet()) {
                    if (entry.getValue().equals(code)) {
                        sb.append(entry.getKey());
                    }
                }
            }
            return sb.toString();
        }
    }
}
