/*
 * Binds the views of a VideoWallpaperActivity layout onto its public fields, one lookup per field.
 * Each findRequiredViewAsType call finds the view by id under source, checks that it has the given
 * class, and assigns it. The decoded string is the description ButterKnife puts in the exception
 * it throws when a view is missing or has another type. unbind is empty, so the fields keep their
 * view references afterwards.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import strings.StringDecoder;

public class VideoWallpaperActivity_ViewBinding implements Unbinder {

    /**
     * Touches views, so it must run on the UI thread.
     */
    @UiThread
    public VideoWallpaperActivity_ViewBinding(VideoWallpaperActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
        target.lj = Utils.findRequiredViewAsType(source, R.id.lj, StringDecoder.decode(""), TextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, StringDecoder.decode(""), MaterialButtonToggleGroup.class);
    }

    @Override
    public void unbind() {
    }
}
