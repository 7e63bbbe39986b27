/*
 * Sets each view field of BiliBiliActivity from the given decor view. Every view is looked up by
 * its resource id and cast to the field's declared type, with a StringDecoder description passed
 * along for the error text. A missing view or a wrong type makes the lookup throw, so the layout
 * must contain all eight ids. ButterKnife.bind(this) in the activity finds this class by its name.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class BiliBiliActivity_ViewBinding implements Unbinder {

  /**
   * The lookups are independent of one another, so their order does not matter. unbind below
   * leaves every field set.
   */
  @UiThread
  public BiliBiliActivity_ViewBinding(BiliBiliActivity biliBiliActivity, View decorView) {
    biliBiliActivity.root = Utils.findRequiredViewAsType(decorView, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    biliBiliActivity.toolbar = Utils.findRequiredViewAsType(decorView, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    biliBiliActivity.card = Utils.findRequiredViewAsType(decorView, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
    biliBiliActivity.imageView = Utils.findRequiredViewAsType(decorView, R.id.imageView, StringDecoder.decode(""), ImageView.class);
    biliBiliActivity.textInputLayout = Utils.findRequiredViewAsType(decorView, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    biliBiliActivity.textInputEditText = Utils.findRequiredViewAsType(decorView, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    biliBiliActivity.fab = Utils.findRequiredViewAsType(decorView, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    biliBiliActivity.button3 = Utils.findRequiredViewAsType(decorView, R.id.button3, StringDecoder.decode(""), MaterialButton.class);
  }

  @Override
  public void unbind() {
  }
}
