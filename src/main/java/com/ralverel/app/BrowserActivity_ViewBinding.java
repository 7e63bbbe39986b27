/*
 * Binds the activity's root layout and toolbar by resource id, throwing if either view is absent
 * or has another type. No reference to the target is kept.
 */
package com.ralverel.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class BrowserActivity_ViewBinding implements Unbinder {
  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
  }

  // No references to the target are kept, so there is nothing to release.
  @Override
  public void unbind() {}

}
