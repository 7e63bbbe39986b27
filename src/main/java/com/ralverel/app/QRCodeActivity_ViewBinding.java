/*
 * Binds QRCodeActivity's view fields from an inflated view tree in the style of ButterKnife. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails if the id is missing or the view
 * has another type, so the layout must contain every id listed here.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import strings.StringDecoder;

public class QRCodeActivity_ViewBinding implements Unbinder {

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        // tplj is required to be a TextView or one of its subclasses.
        target.tplj = Utils.findRequiredViewAsType(source, R.id.tplj, StringDecoder.decode(""), TextView.class);
        target.xztp = Utils.findRequiredViewAsType(source, R.id.xztp, StringDecoder.decode(""), MaterialButton.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecoder.decode(""), DiscreteSeekBar.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, StringDecoder.decode(""), MaterialButtonToggleGroup.class);
        // These four fields and logo_card below must all resolve to MaterialCardView instances.
        target.bj = Utils.findRequiredViewAsType(source, R.id.bj, StringDecoder.decode(""), MaterialCardView.class);
        target.bj1 = Utils.findRequiredViewAsType(source, R.id.bj1, StringDecoder.decode(""), MaterialCardView.class);
        target.qj = Utils.findRequiredViewAsType(source, R.id.qj, StringDecoder.decode(""), MaterialCardView.class);
        target.qj1 = Utils.findRequiredViewAsType(source, R.id.qj1, StringDecoder.decode(""), MaterialCardView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
        target.logo_card = Utils.findRequiredViewAsType(source, R.id.logo_card, StringDecoder.decode(""), MaterialCardView.class);
        // Any ViewGroup subclass satisfies this check.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
