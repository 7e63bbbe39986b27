/*
 * Assigns root and toolbar of a RelativeActivity from the views with the same ids under source; if
 * either view is missing or of another type, the constructor throws.
 */
package com.ralverel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class RelativeActivity_ViewBinding implements Unbinder {

  @UiThread
  public RelativeActivity_ViewBinding(RelativeActivity target, View source) {

    target.root =
        Utils.findRequiredViewAsType(
            source,
            R.id.root,
            StringDecoder.decode(""),
            android.view.ViewGroup.class);

    target.toolbar =
        Utils.findRequiredViewAsType(
            source,
            R.id.toolbar,
            StringDecoder.decode(""),
            androidx.appcompat.widget.Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
