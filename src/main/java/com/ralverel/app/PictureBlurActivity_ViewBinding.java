/*
 * Looks up each view that PictureBlurActivity marks with BindView inside the given source view and
 * assigns it to the matching public field. A lookup fails if the view is missing or has another
 * type.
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

import strings.StringDecoder;

import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity_ViewBinding implements Unbinder {
    @UiThread
    public PictureBlurActivity_ViewBinding(PictureBlurActivity target, View source) {
      // Each lookup takes the view id, a description string used in the failure message, and the
      // class the view must have.
      target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img, StringDecoder.decode(""), ImageView.class);
      target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
      target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
      target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecoder.decode(""), DiscreteSeekBar.class);
    }

    /**
     * Nothing is cleared here, so the target's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }
}
