/*
 * Assigns the five view fields of a RandomArticleActivity by looking each id up under source and
 * checking it against the field's type. A missing or mistyped view throws from the constructor, so
 * the activity's layout must contain all five with these types.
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
public class RandomArticleActivity_ViewBinding implements Unbinder {

  /**
   * Lookups run in field order; the first failure leaves later fields unassigned.
   */
  @UiThread
  public RandomArticleActivity_ViewBinding(RandomArticleActivity target, View source) {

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

    target.title =
        Utils.findRequiredViewAsType(
            source,
            R.id.title,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.subtitle =
        Utils.findRequiredViewAsType(
            source,
            R.id.subtitle,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.content =
        Utils.findRequiredViewAsType(
            source,
            R.id.content,
            StringDecoder.decode(""),
            android.widget.TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
