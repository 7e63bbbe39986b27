/*
 * Binds each view of the activity by id from the given source view and assigns it straight to the
 * activity's matching field. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has a different type.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class AvatarMakeActivity_ViewBinding implements Unbinder {
    /**
     * source must already contain the inflated layout, so this runs after setContentView.
     */
    @UiThread
    public AvatarMakeActivity_ViewBinding(AvatarMakeActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, StringDecoder.decode(""), ConstraintLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(""), RelativeLayout.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
        target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, StringDecoder.decode(""), ImageView.class);
        target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, StringDecoder.decode(""), ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    }

	/**
	 * Clears nothing, so the activity keeps its view references after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
