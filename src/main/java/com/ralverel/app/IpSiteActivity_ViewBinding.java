package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

public class IpSiteActivity_ViewBinding implements Unbinder {
  @UiThread
  public IpSiteActivity_ViewBinding(IpSiteActivity target, View source) {
    target.root = binding.ViewFinder.findViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    target.toolbar = binding.ViewFinder.findViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = binding.ViewFinder.findViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = binding.ViewFinder.findViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.fab = binding.ViewFinder.findViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    target.textView = binding.ViewFinder.findViewAsType(source, R.id.textView, StringDecoder.decode(""), AutoCompleteTextView.class);
    target.card = binding.ViewFinder.findViewAsType(source, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
    target.copy = binding.ViewFinder.findViewAsType(source, R.id.copy, StringDecoder.decode(""), MaterialCardView.class);
  }

  @Override
  public void unbind() {
  }
}
