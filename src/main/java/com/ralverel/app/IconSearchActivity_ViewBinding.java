/*
 * Fills an IconSearchActivity's view fields from its inflated layout. The constructor looks up six
 * views by resource id and assigns each one, cast to its widget class, to the matching field, so
 * the activity can use them once binding returns.
 */
package com.ralverel.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import strings.StringDecoder;

public class IconSearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public IconSearchActivity_ViewBinding(IconSearchActivity target, View source) {
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout change that breaks a binding fails here rather than later; the third argument only
    // feeds that error text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, StringDecoder.decode(""), SmartRefreshLayout.class);
  }

  /**
   * Nothing was registered at bind time, so this leaves the fields as they are.
   */
  @Override
  public void unbind() {
  }
}
