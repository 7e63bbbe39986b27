/*
 * Looks up each bound view of SplitWordActivity by id inside the given root view and assigns it to
 * the matching public field. findRequiredViewAsType fails when an id is missing or the view has a
 * different type, using the decoded string as the description in that error.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

import butterknife.internal.Utils;

public class SplitWordActivity_ViewBinding implements Unbinder {

   /**
    * Must run on the UI thread after the layout is inflated, since it reads views from that
    * hierarchy.
    */
   @UiThread
   public SplitWordActivity_ViewBinding(SplitWordActivity activity, View view) {
      activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
      activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
      activity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
      activity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
      activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
      activity.textView = Utils.findRequiredViewAsType(view, R.id.textView, StringDecoder.decode(""), AutoCompleteTextView.class);
      activity.card = Utils.findRequiredViewAsType(view, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
      activity.copy = Utils.findRequiredViewAsType(view, R.id.copy, StringDecoder.decode(""), MaterialCardView.class);
   }

   /**
    * Does nothing, so the activity's view fields keep their references after unbinding.
    */
   @Override
   public void unbind() {
   }
}
