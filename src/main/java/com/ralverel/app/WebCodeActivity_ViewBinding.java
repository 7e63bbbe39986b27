package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binder.ViewFinder;

import strings.StringDecoder;

public class WebCodeActivity_ViewBinding implements Unbinder {

  @UiThread
  public WebCodeActivity_ViewBinding(WebCodeActivity target, View source) {
    target.root = ViewFinder.findRequiredView(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = ViewFinder.findRequiredView(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = ViewFinder.findRequiredView(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.textView = ViewFinder.findRequiredView(source, R.id.textView, StringDecoder.decode(""), TextView.class);
    target.toolBarLayout = ViewFinder.findRequiredView(source, R.id.toolbar_layout, StringDecoder.decode(""), CollapsingToolbarLayout.class);
    target.fab = ViewFinder.findRequiredView(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
  }

}
