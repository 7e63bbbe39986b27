/*
 * Assigns the activity's six bound view fields from the given root view, looking each up by id
 * through findRequiredViewAsType. Each is also checked against its expected class, so a missing
 * view or wrong type fails at binding.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class WebPictureActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebPictureActivity_ViewBinding(WebPictureActivity webPictureActivity, View view) {
        // The decoded string is the description passed along for error messages.
        webPictureActivity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        webPictureActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        webPictureActivity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
        webPictureActivity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
        webPictureActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
        webPictureActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
