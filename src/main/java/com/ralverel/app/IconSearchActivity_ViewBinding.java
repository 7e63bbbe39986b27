package com.ralverel.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import strings.StringDecoder;

public class IconSearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public IconSearchActivity_ViewBinding(IconSearchActivity target, View source) {
    target.toolbar = binding.ViewFinder.findViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = binding.ViewFinder.findViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = binding.ViewFinder.findViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.fab = binding.ViewFinder.findViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    target.rv = binding.ViewFinder.findViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    target.srl = binding.ViewFinder.findViewAsType(source, R.id.srl, StringDecoder.decode(""), SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
