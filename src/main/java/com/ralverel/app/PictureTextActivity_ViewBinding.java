/*
 * Assigns each view field of PictureTextActivity by finding the view under the given root by id
 * and casting it to the declared class through ButterKnife's findRequiredViewAsType, which throws
 * if the view is absent or has another type. Every field is assigned in the constructor, so they
 * are all set as soon as binding returns. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity_ViewBinding implements Unbinder {
    @UiThread
    public PictureTextActivity_ViewBinding(PictureTextActivity _activity, View _view) {
        // The decoded string passed with each lookup is the description ButterKnife uses when
        // reporting a failed lookup.
        _activity.root = Utils.findRequiredViewAsType(_view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        _activity.toolbar = Utils.findRequiredViewAsType(_view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        _activity.ys = Utils.findRequiredViewAsType(_view, R.id.ys, StringDecoder.decode(""), MaterialCardView.class);
        _activity.ys1 = Utils.findRequiredViewAsType(_view, R.id.ys1, StringDecoder.decode(""), MaterialCardView.class);
        _activity.img = Utils.findRequiredViewAsType(_view, R.id.img, StringDecoder.decode(""), ImageView.class);
        _activity.seekbar1 = Utils.findRequiredViewAsType(_view, R.id.seekbar1, StringDecoder.decode(""), DiscreteSeekBar.class);
        _activity.textInputLayout = Utils.findRequiredViewAsType(_view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
        _activity.textInputEditText = Utils.findRequiredViewAsType(_view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
        _activity.button1 = Utils.findRequiredViewAsType(_view, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
        _activity.button2 = Utils.findRequiredViewAsType(_view, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
    }

    /**
     * Empty: unbinding clears no fields, so the activity keeps referencing its views.
     */
    @Override
    public void unbind() {
    }
}
