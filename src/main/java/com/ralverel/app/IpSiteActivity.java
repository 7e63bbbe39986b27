/*
 * Runs a single lookup screen. performQuery checks the typed text, shows a loading dialog and
 * posts an HttpRequest built from that text; its callback dismisses the dialog and reveals the
 * result card. copyResult puts the shown result on the clipboard and confirms with an alert. The
 * static on...Clicked methods let outside listener objects reach the private handlers, and
 * onCreate must run first so the bound views exist.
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
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.net.request.HttpRequest;

import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener4;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

public class IpSiteActivity extends AppCompatActivity {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.textInputEditText)
  public TextInputEditText textInputEditText;
  @BindView(R.id.textInputLayout)
  public TextInputLayout textInputLayout;
  @BindView(R.id.textView)
  public AutoCompleteTextView textView;
  @BindView(R.id.fab)
  public ExtendedFloatingActionButton fab;
  @BindView(R.id.root)
  public ViewGroup root;
  @BindView(R.id.card)
  public MaterialCardView card;
  @BindView(R.id.copy)
  public MaterialCardView copy;

  /**
   * On empty input only the error on textInputLayout is shown and no request is made; otherwise
   * the loading dialog stays up until the callback dismisses it.
   */
  private void performQuery(View v) {
    if (Util.isTextEmpty(textInputEditText)) {
      textInputLayout.setError(getString(R.string.str021c));
      textInputLayout.setErrorEnabled(true);
    } else {
      DialogUtils.showLoadingDialog(IpSiteActivity.this);
      // The request target is a decoded prefix with the input text appended directly to it.
      HttpRequest request = HttpRequest.create(this, StringDecoder.decode("") + textInputEditText.getText().toString());
      request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
      // Only logError is overridden, and the uri it receives is what ends up in textView as the
      // displayed result.
      request.callback = new ApiHelper() {
        @Override
        public void logError(String uri, Exception e) {
          // The dialog is dismissed through the shared static field before any view is touched, so
          // it closes even if the updates below throw.
          DialogUtils.loadingDialog.dismiss();
          try {
            // Animates the card appearing within root; any exception from these view updates is
            // swallowed, leaving the card as it was.
            TransitionManager.beginDelayedTransition(root, new AutoTransition());
            card.setVisibility(View.VISIBLE);
            textView.setText(uri);
          } catch (Exception ignored) {
          }
        }
      };
      request.post();
    }
  }

  // Entry points called by the shared click listener classes.
  public static void onCopyClicked(IpSiteActivity ac, View v) {
    ac.copyResult(v);
  }

  public static void onBackClicked(IpSiteActivity ac, View v) {
    ac.goBack(v);
  }

  public static void onQueryClicked(IpSiteActivity ac, View v) {
    ac.performQuery(v);
  }

  private void goBack(View v) {
    onBackPressed();
  }

  /**
   * Copies whatever textView shows at that moment, so before any query it copies the view's
   * initial text. The clicked view's context is cast to Activity for the alert, so this needs a
   * view hosted directly in an Activity.
   */
  private void copyResult(View v) {
    ((ClipboardManager) v.getContext().getSystemService(StringDecoder.decode("")))
      .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString()));
    Alerter alert = TextUtil.openDialog((Activity) v.getContext(), R.string.str0146, R.string.str015e);
    alert.setBackgroundColor(getResources().getColor(R.color.success));
    alert.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters here: the layout must be set before ButterKnife.bind looks up views, and
    // setSupportActionBar must come before getSupportActionBar, which would otherwise return null.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ip_site);
    ButterKnife.bind(this);
    ImmersionBar bar = ImmersionBar.with(this);
    bar.fitsSystemWindows(true);
    bar.statusBarColor(R.color.appbarColor);
    bar.navigationBarColor(R.color.backgroundColor);
    bar.autoDarkModeEnable(true);
    bar.init();
    toolbar.setTitle(getString(R.string.str0009));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 9));
    textInputEditText = findViewById(R.id.textInputEditText);
    textInputLayout = findViewById(R.id.textInputLayout);
    textView = findViewById(R.id.textView);
    textInputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      // Clearing the error as soon as an edit begins removes the empty-input message from
      // performQuery once the user starts typing.
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        {
          textInputLayout.setErrorEnabled(false);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    fab.setOnClickListener(new ToolClickListener4(this, 9));
    copy.setOnClickListener(new ToolClickListener(this, 11));
  }
}
