/*
 * Binds thirteen views of an IdiomActivity's layout to its fields, looking each one up by resource
 * id and casting it to the field's widget class. The constructor does all the work, and it has to
 * run on the UI thread against a source view that already holds the inflated layout.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

public class IdiomActivity_ViewBinding implements Unbinder {
  @UiThread
  public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
    // root only has to be some ViewGroup, so any container type in the layout satisfies it. A
    // failed lookup throws from findRequiredViewAsType and aborts the constructor, which leaves
    // the later fields unassigned.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, StringDecoder.decode(""), LinearLayout.class);
    // The seven text views are bound in order by their numbered ids, and each must exist in the
    // layout as a TextView or a subclass, or binding throws.
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, StringDecoder.decode(""), TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, StringDecoder.decode(""), TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, StringDecoder.decode(""), TextView.class);
    target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4, StringDecoder.decode(""), TextView.class);
    target.textview5 = Utils.findRequiredViewAsType(source, R.id.textview5, StringDecoder.decode(""), TextView.class);
    target.textview6 = Utils.findRequiredViewAsType(source, R.id.textview6, StringDecoder.decode(""), TextView.class);
    target.textview7 = Utils.findRequiredViewAsType(source, R.id.textview7, StringDecoder.decode(""), TextView.class);
  }

  /**
   * No listeners or state were set up in the constructor, so unbinding has nothing to release.
   */
  @Override
  public void unbind() {
  }
}
