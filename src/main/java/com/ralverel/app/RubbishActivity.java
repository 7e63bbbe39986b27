/*
 * Looks up a typed query and shows the answer in a card. Submitting through the floating button
 * either marks the empty field with an error or, unless a VPN is connected, shows the shared
 * loading dialog and sends a request built from the text. The callback parses the JSON reply with
 * Gson, puts one string in textview1 and a list of strings, separated by blank lines, in
 * textview2, and reveals the card. Editing the field clears the error, and emptying it hides the
 * card again.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener4;
import app.listeners.ViewClickDispatcher;

import app.color2.DialogUtils;

import strings.StringDecoder;

import app.net.request.HttpRequest;

import transition.TransitionHelper;

public class RubbishActivity extends AppCompatActivity {
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.root)
  public ViewGroup root;

  @BindView(R.id.textInputLayout)
  public TextInputLayout textInputLayout;

  @BindView(R.id.textInputEditText)
  public TextInputEditText textInputEditText;

  @BindView(R.id.fab)
  public ExtendedFloatingActionButton fab;

  @BindView(R.id.textview1)
  public TextView textview1;

  @BindView(R.id.textview2)
  public TextView textview2;

  @BindView(R.id.cardview1)
  public MaterialCardView cardview1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rubbish);
    ButterKnife.bind(this);
    
    final ImmersionBar mImmersionBar = ImmersionBar.with(this);

    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.appbarColor);
    mImmersionBar.navigationBarColor(R.color.backgroundColor);
    mImmersionBar.autoDarkModeEnable(true);
    mImmersionBar.init();

    
    toolbar.setTitle(getString(R.string.str013e));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    
    toolbar.setNavigationOnClickListener(
        new ToolClickListener4(RubbishActivity.this, 25));
    
    textInputEditText.addTextChangedListener(
        new TextWatcher() {
          // Any edit turns the error display off, so an error set by an empty submit disappears as
          // soon as the user types.
          @Override
          public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
            textInputLayout.setErrorEnabled(false);
            
          }

          @Override
          public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
            // Reads the field itself rather than the callback's sequence. Once the field becomes
            // empty, the card from the last result is hidden, animated through root.
            if (TextUtils.isEmpty(textInputEditText.getText())) {
              
              TransitionHelper.beginTransition(root);
              cardview1.setVisibility(View.GONE);
            }
          }

          @Override
          public void afterTextChanged(Editable _editable) {}
        });
    
    // Clicks go through ViewClickDispatcher with this activity and code 0.
    fab.setOnClickListener(
        new ViewClickDispatcher(this, 0));
    
    
  }

  public static void onBackClick(RubbishActivity activity, View v) {
    activity.navigateBack(v);
  }

  private void navigateBack(View v) {
    onBackPressed();
  }

  /**
   * Static entry point that runs the submit logic on the given activity.
   */
  public static void onFabClick(RubbishActivity activity, View v) {
    activity.handleFabClick(v);
  }

  private void handleFabClick(View v) {
    if (TextUtils.isEmpty(textInputEditText.getText())) {
      
      textInputLayout.setError(getString(R.string.str0224));
      textInputLayout.setErrorEnabled(true);
    } else {
      
      if (!DialogUtils.isVpnConnected()){
        DialogUtils.showLoadingDialog(RubbishActivity.this);
        // The input text is placed twice among three decoded pieces of the request address.
        HttpRequest _hr = HttpRequest.create(RubbishActivity.this, 
             StringDecoder.decode("")
            + textInputEditText.getText() 
            + StringDecoder.decode("")
            + textInputEditText.getText() 
            + StringDecoder.decode(""));
        _hr.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
        _hr.callback = new ApiHelper() {
          @Override
          public void onResponse(String _response, Exception _error) {
            // The dialog is dismissed before parsing, so a reply that fails to parse still closes
            // it. Such a failure is caught below and leaves the card as it was.
            DialogUtils.loadingDialog.dismiss();
            try {
              HashMap<String, Object> _map =
                  new Gson()
                      .fromJson(
                          _response,
                          new TypeToken<HashMap<String, Object>>() {}.getType());
              // When the target type is HashMap<String, Object>, Gson builds nested objects as its
              // own map type. Writing the value back to JSON and reading it again yields a
              // HashMap.
              HashMap<String, Object> _data =
                  new Gson()
                      .fromJson(
                          new Gson().toJson(_map.get(StringDecoder.decode(""))),
                          new TypeToken<HashMap<String, Object>>() {}.getType());
              androidx.transition.TransitionManager.beginDelayedTransition(
                  root, new AutoTransition());
              cardview1.setVisibility(View.VISIBLE);
              // The cast needs a JSON string at that key. A number or object makes it throw, which
              // the catch absorbs after the card is already visible.
              textview1.setText((CharSequence) _data.get(StringDecoder.decode("")));
              ArrayList<String> _jsonArray =
                  new Gson()
                      .fromJson(
                          new Gson()
                              .toJson(_data.get(StringDecoder.decode(""))),
                          new TypeToken<ArrayList<String>>() {}.getType());
              // Each string gets a blank line after it and the result is trimmed, so [a, b]
              // becomes a\n\nb with no trailing break; an empty array gives empty text.
              String[] _instrings = _jsonArray.toArray(new String[_jsonArray.size()]);
              StringBuilder _text = new StringBuilder();
              for (String s : _instrings) {
                _text.append(s).append("\n\n");
              }
              textview2.setText(_text.toString().trim());
            } catch (final Exception _e) {
              
            }
          }
        };
        _hr.post();
        
      }
    }
  }
}
