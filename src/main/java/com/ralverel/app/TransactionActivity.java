/*
 * Translates entered text between two languages chosen from a fixed list, shows the result, and
 * can copy or speak it. translateInput starts a QueryTask from RemoteQueryHelper with the chosen
 * language codes and a LoadMoreListener. showTranslationResult writes a finished result into
 * textView. from and to are shared state: the popup menus change them, and the next translation or
 * speech reads them. The TextToSpeech engine lives from onCreate until onDestroy shuts it down.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import app.color2.RemoteQueryHelper;
import app.listeners.ActivityClickListener;
import app.listeners.HomeFragmentClickListener;
import app.listeners.ToolClickListener4;
import app.listeners.TransactionClickListener;
import app.listeners.ViewClickRouter;
import app.url.Util;
import callbacks.LoadMoreListener;
import ui.TextUtil;

public class TransactionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public MaterialButton button4;
    public MaterialCardView copy;
    public TextView textView;
    /**
     * Menu item ids are indexes into this array, and the click listener maps a chosen item back
     * with LANGUAGES[id].
     */
    private static final Locale[] LANGUAGES = {Locale.CHINESE, Locale.ENGLISH, Locale.JAPANESE, Locale.KOREAN,
            Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN};
    /**
     * The default pair is Chinese to English. onCreate shows these on the language buttons before
     * any menu choice.
     */
    private Locale from = Locale.CHINESE;
    private Locale to = Locale.ENGLISH;
    private TextToSpeech tts;

    public static void handleBackClick(TransactionActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void copyTranslation(TransactionActivity activity, View view) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, activity.textView.getText()));
        Util.applyColor(activity, R.color.success, TextUtil.openDialog(activity, R.string.str0146, R.string.str015e));
    }

    public static void translateInput(TransactionActivity activity, View view) {
        // Empty input marks the field and sends no request.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str022d));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        // getLanguage gives each locale's ISO 639 code, for example zh and en for the defaults,
        // and these codes are what the query receives.
        new RemoteQueryHelper().new QueryTask(activity, activity.from.getLanguage(), activity.to.getLanguage(),
                activity.textInputEditText.getText().toString(), new LoadMoreListener(activity)).execute();
    }

    public static void showRightLanguageMenu(TransactionActivity activity, View view) {
        activity.showLanguageMenu(view, false);
    }

    public static void showLeftLanguageMenu(TransactionActivity activity, View view) {
        activity.showLanguageMenu(view, true);
    }

    public static void speakTranslation(TransactionActivity activity, View view) {
        // The speech language is set from the target locale on every call, because to may have
        // changed since the last one. QUEUE_FLUSH drops anything still being spoken.
        activity.tts.setLanguage(activity.to);
        activity.tts.speak(activity.textView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Builds a fresh menu on each call. Each locale gets one item whose id and order equal its
     * index, titled with its name in the device's current language.
     */
    private void showLanguageMenu(View anchor, boolean left) {
        PopupMenu menu = new PopupMenu(this, anchor);
        for (int i = 0; i < LANGUAGES.length; i++) {
            menu.getMenu().add(0, i, i, LANGUAGES[i].getDisplayLanguage());
        }
        // left decides which field a choice updates: true sets the source, false sets the target.
        // The anchor is cast to TextView so the chosen name can be written back onto the button
        // that opened the menu.
        menu.setOnMenuItemClickListener(item -> {
            if (left) {
                from = LANGUAGES[item.getItemId()];
            } else {
                to = LANGUAGES[item.getItemId()];
            }
            ((TextView) anchor).setText(item.getTitle());
            return true;
        });
        menu.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        copy = findViewById(R.id.copy);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TransactionClickListener(this, 0));
        copy.setOnClickListener(new ActivityClickListener(this, 26));
        button1.setOnClickListener(new ToolClickListener4(this, 28));
        button2.setOnClickListener(new HomeFragmentClickListener(this, 1));
        button3.setOnClickListener(new ViewClickRouter(this, 0));
        button4.setOnClickListener(new TransactionClickListener(this, 1));
        // Initial labels: button3 shows the source language and button2 shows the target, matching
        // from and to.
        button3.setText(from.getDisplayLanguage());
        button2.setText(to.getDisplayLanguage());
        // Created with a null listener. speakTranslation uses the engine, and onDestroy releases
        // it.
        tts = new TextToSpeech(this, null);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Replaces the shown result with a finished translation.
     */
    public static void showTranslationResult(TransactionActivity activity, String result) {
        activity.textView.setText(result);
    }
}
