/*
 * Binds each view field of the link-check activity by resource id and casts it to the field's
 * type. Utils.findRequiredViewAsType throws when a view is absent or has another class, so the
 * layout must contain all eight ids. Nothing is retained, so unbind has no work to do.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class CheckLinkActivity_ViewBinding implements Unbinder {
  @UiThread
  public CheckLinkActivity_ViewBinding(CheckLinkActivity target, View source) {
    // root is bound as a plain ViewGroup, so any container works in the layout; the activity uses
    // it only as the scene root for its transition.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    // The three result text views that the query callback fills in.
    target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, StringDecoder.decode(""), TextView.class);
    target.vx = Utils.findRequiredViewAsType(source, R.id.tv_vx, StringDecoder.decode(""), TextView.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.tv_dy, StringDecoder.decode(""), TextView.class);
  }

  // No references to the target are kept, so there is nothing to release.
  @Override
  public void unbind() {}

}
