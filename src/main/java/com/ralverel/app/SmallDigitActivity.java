/*
 * Screen that rewrites typed text through a fixed chain of literal substitutions and shows the
 * result in a card, with a copy action. Each of the two buttons runs its own chain of ten
 * replacements. Both first check for empty input, then reveal the result card with an animated
 * transition and write the converted text into textView. onCreate binds the views with
 * ButterKnife, styles the system bars and attaches listener objects built with this activity. The
 * static handle methods are the public way into the private handlers.
 */
package com.ralverel.app;

import app.url.Util;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.MenuClickListener2;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityLaunchListener;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import transition.TransitionHelper;

public class SmallDigitActivity extends AppCompatActivity {
    /**
     * These fields must stay non-private because SmallDigitActivity_ViewBinding assigns them
     * directly during ButterKnife.bind.
     */
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before binding, since each id is looked up in the inflated
        // tree.
        setContentView(R.layout.activity_small_digit);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.appbarColor);
        mImmersionBar.navigationBarColor(R.color.backgroundColor);
        mImmersionBar.fitsSystemWindows(true);
        // The bar settings queued above take effect only when init runs.
        mImmersionBar.init();
        toolbar.setTitle(getString(R.string.str0196));
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar, so these calls must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 24));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the error at the first edit removes the empty-input message before the
                // new text appears.
                SmallDigitActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Each listener receives this activity and an integer. The convert, alternate convert and
        // copy actions are reached through the static handle methods.
        button1.setOnClickListener(new ToolClickListener3(this, 28));
        button2.setOnClickListener(new MenuClickListener2(this, 27));
        copy.setOnClickListener(new ActivityLaunchListener(this, 29));
    }

    // entry points used by the click listener classes
    public static void handleConvertClick(SmallDigitActivity activity, View view) {
        activity.onConvertClick(view);
    }

    public static void handleConvertAltClick(SmallDigitActivity activity, View view) {
        activity.onConvertAltClick(view);
    }

    public static void handleBackClick(SmallDigitActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void handleCopyClick(SmallDigitActivity activity, View view) {
        activity.onCopyClick(view);
    }

    /**
     * An empty field only shows an error. Otherwise the card is revealed and filled with the
     * converted text.
     */
    private void onConvertClick(View view) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else {
            // The transition must begin before the visibility change so the card's appearance is
            // animated.
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                // Each replace swaps every occurrence of one literal for another, and the steps
                // run left to right on the previous step's output. If one step turns A into B and
                // a later step turns B into C, an A ends up as C, so reordering the chain can
                // change the result.
                textView.setText(
                textInputEditText.getText().toString()
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), StringDecoder.decode("")));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Mirrors onConvertClick step for step; only the literal pairs in its chain decide what it
     * outputs.
     */
    private void onConvertAltClick(View view) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else {
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                // If any step throws, the catch leaves textView unchanged while the card is
                // already visible.
                textView.setText(
                        textInputEditText.getText().toString()
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                                .replace(StringDecoder.decode(""), StringDecoder.decode("")));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Navigation-up is treated the same as the system back action.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Copies the current result even if no conversion has run yet, then confirms with a
     * success-coloured alert.
     */
    private void onCopyClick(View view) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(""));
        ClipData mClipData = ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString());
        cm.setPrimaryClip(mClipData);
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        Alerter open = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        open.setBackgroundColor(getResources().getColor(R.color.success));
        open.show();
    }
}
