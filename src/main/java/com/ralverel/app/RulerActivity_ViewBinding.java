/*
 * Assigns rulerView of a RulerActivity from the view with that id under source; if the view is
 * missing or is not a RulerView, the constructor throws.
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
public class RulerActivity_ViewBinding implements Unbinder {

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target, View source) {

    target.rulerView =
        Utils.findRequiredViewAsType(
            source,
            R.id.rulerView,
            StringDecoder.decode(""),
            com.ralverel.app.widget.RulerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
