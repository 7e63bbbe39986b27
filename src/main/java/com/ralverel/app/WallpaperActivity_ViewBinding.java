/*
 * Fills WallpaperActivity's three view fields by looking up each id in the given root view.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class WallpaperActivity_ViewBinding implements Unbinder {

  /**
   * Each lookup throws if its id is absent or the view has another class, so dropping or retyping
   * root, toolbar or rv fails at bind time.
   */
  @UiThread
  public WallpaperActivity_ViewBinding(WallpaperActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
