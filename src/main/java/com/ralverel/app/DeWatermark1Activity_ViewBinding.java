/*
 * Connects the activity's view fields to views in its layout: the constructor looks up each one by
 * id inside the given view and assigns it to the matching field, and unbind leaves those fields as
 * they are.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.widget.KWebView;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class DeWatermark1Activity_ViewBinding implements Unbinder {
    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which throws when the id is absent or
     * the view has a different type, so all ten views must exist in the view passed in. No
     * assignment depends on another, so their order does not matter.
     */
    @UiThread
    public DeWatermark1Activity_ViewBinding(DeWatermark1Activity deWatermark1Activity, View view) {
        deWatermark1Activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        deWatermark1Activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        deWatermark1Activity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
        deWatermark1Activity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
        deWatermark1Activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
        deWatermark1Activity.linear1 = Utils.findRequiredViewAsType(view, R.id.linear1, StringDecoder.decode(""), LinearLayout.class);
        deWatermark1Activity.button1 = Utils.findRequiredViewAsType(view, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
        deWatermark1Activity.button2 = Utils.findRequiredViewAsType(view, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
        deWatermark1Activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, StringDecoder.decode(""), KWebView.class);
        deWatermark1Activity.web = Utils.findRequiredViewAsType(view, R.id.web, StringDecoder.decode(""), MaterialCardView.class);
    }



    /**
     * Empty, so unbinding neither resets the activity's view fields to null nor releases anything.
     */
    public void unbind() {
    }
}
