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

import binding.ViewFinder;

import strings.StringDecoder;

public class BiliBiliActivity_ViewBinding implements Unbinder {

  @UiThread
  public BiliBiliActivity_ViewBinding(BiliBiliActivity biliBiliActivity, View decorView) {
    biliBiliActivity.root = ViewFinder.findRequiredViewAsType(decorView, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    biliBiliActivity.toolbar = ViewFinder.findRequiredViewAsType(decorView, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    biliBiliActivity.card = ViewFinder.findRequiredViewAsType(decorView, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
    biliBiliActivity.imageView = ViewFinder.findRequiredViewAsType(decorView, R.id.imageView, StringDecoder.decode(""), ImageView.class);
    biliBiliActivity.textInputLayout = ViewFinder.findRequiredViewAsType(decorView, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    biliBiliActivity.textInputEditText = ViewFinder.findRequiredViewAsType(decorView, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    biliBiliActivity.fab = ViewFinder.findRequiredViewAsType(decorView, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    biliBiliActivity.button3 = ViewFinder.findRequiredViewAsType(decorView, R.id.button3, StringDecoder.decode(""), MaterialButton.class);
  }
}
