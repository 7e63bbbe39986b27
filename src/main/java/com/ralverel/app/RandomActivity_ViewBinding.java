/*
 * Fills the view fields of a RandomActivity from an inflated view tree. The constructor looks up
 * each id under source, checks the view's class and assigns it to the matching public field of
 * target. Every lookup is required, so if the layout lacks one of these ids, or holds a view of
 * another type under it, construction throws instead of leaving a null field. ButterKnife.bind on
 * the activity reaches this constructor, so it must run after the layout is set.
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
public class RandomActivity_ViewBinding implements Unbinder {

  /**
   * Runs on the UI thread. The ten lookups happen in field order, and the first missing or
   * mistyped view stops the rest, leaving later fields unset.
   */
  @UiThread
  public RandomActivity_ViewBinding(RandomActivity target, View source) {

    // The decoded string is only the description ButterKnife puts into the exception message when
    // a lookup fails.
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

    target.textInputLayout1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputLayout1,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputEditText1,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    target.textInputLayout2 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputLayout2,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText2 =
        Utils.findRequiredViewAsType(
            source,
            R.id.textInputEditText2,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    target.seekbar1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.seekbar1,
            StringDecoder.decode(""),
            org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.class);

    target.button1 =
        Utils.findRequiredViewAsType(
            source,
            R.id.button1,
            StringDecoder.decode(""),
            com.google.android.material.button.MaterialButton.class);

    target.button2 =
        Utils.findRequiredViewAsType(
            source,
            R.id.button2,
            StringDecoder.decode(""),
            com.google.android.material.button.MaterialButton.class);

    target.rv =
        Utils.findRequiredViewAsType(
            source,
            R.id.rv,
            StringDecoder.decode(""),
            androidx.recyclerview.widget.RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
