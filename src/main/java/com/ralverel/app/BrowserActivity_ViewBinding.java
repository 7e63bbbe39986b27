package com.ralverel.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import OooO0Oo.OooO0O0_2;

import strings.StringDecoder;

public class BrowserActivity_ViewBinding implements Unbinder {
  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.root = OooO0O0_2.OooO00o(source, R.id.root, StringDecoder.decode(""), LinearLayout.class);
    target.toolbar = OooO0O0_2.OooO00o(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
  }

  // No references to the target are kept, so there is nothing to release.
  @Override
  public void unbind() {}

}
