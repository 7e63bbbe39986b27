/*
 * Assigns the eight view fields of a RubbishActivity from the views with matching ids under
 * source, checking each against the field's declared type. All eight are required: a missing id or
 * a view of another class makes the constructor throw, and no lookups after the failing one are
 * made. The activity's listeners and result card rely on these fields being set before onCreate
 * goes on.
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
public class RubbishActivity_ViewBinding implements Unbinder {

  /**
   * Must run on the UI thread, after the layout holding these ids is inflated.
   */
  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {

    target.toolbar =
        Utils.findRequiredViewAsType(
            source,
            R.id.toolbar,
            StringDecoder.decode(""),
            androidx.appcompat.widget.Toolbar.class);

    target.root =
        Utils.findRequiredViewAsType(
            source,
            R.id.root,
            StringDecoder.decode(""),
            android.view.ViewGroup.class);

    target.textInputLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputLayout,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputEditText,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    // The button is looked up as ExtendedFloatingActionButton, so a plain floating button in the
    // layout fails the type check.
    target.fab =
        Utils.findRequiredViewAsType(
            source,
            R.id.fab,
            StringDecoder.decode(""),
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class);

    target.textview1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textview1,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.textview2 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textview2,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.cardview1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.cardview1,
            StringDecoder.decode(""),
            com.google.android.material.card.MaterialCardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
