/*
 * Sets each view field of Base64Activity from the given decor view. Every view is looked up by its
 * resource id and cast to the field's declared type, with a description from StringDecoder passed
 * along. Utils.findRequiredViewAsType throws if a view is missing or has a different type, so
 * layout ids and field types must stay in step. ButterKnife.bind(this) in the activity finds this
 * class by its name.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class Base64Activity_ViewBinding implements Unbinder {

  @UiThread
  public Base64Activity_ViewBinding(Base64Activity base64Activity, View decorView) {
    base64Activity.root = Utils.findRequiredViewAsType(decorView, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    base64Activity.toolbar = Utils.findRequiredViewAsType(decorView, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    base64Activity.textInputLayout = Utils.findRequiredViewAsType(decorView, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    base64Activity.textInputEditText = Utils.findRequiredViewAsType(decorView, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    base64Activity.button1 = Utils.findRequiredViewAsType(decorView, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
    base64Activity.button2 = Utils.findRequiredViewAsType(decorView, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
    base64Activity.textView = Utils.findRequiredViewAsType(decorView, R.id.textView, StringDecoder.decode(""), AutoCompleteTextView.class);
    base64Activity.card = Utils.findRequiredViewAsType(decorView, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
    base64Activity.copy = Utils.findRequiredViewAsType(decorView, R.id.copy, StringDecoder.decode(""), MaterialCardView.class);
  }

  /**
   * Clears nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
