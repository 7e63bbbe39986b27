/*
 * Click listener that shows one item-action entry through PlayerHolder, chosen by index from a
 * separator-split decoded list.
 */
package ui.listeners;

import android.view.View;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int index;
    public ItemActionClickListener(int index) {
        this.index = index;
    }
    @Override
    public final void onClick(View v) {
        int i = index;
        // The string is decoded and split on each click; an index outside the resulting array
        // throws ArrayIndexOutOfBoundsException.
        PlayerHolder.showItemActionEntry(v.getContext(), StringDecoder.decode("l9Lln9LalMjon/3xleD5VIz1zY/g/4/ex43kyEWL6NaO8e6L/P6B8dtCl9H0ncfFlcjVneHplvPXVI7U3IDgyoz1zY3hzo3T70SA4vmG5OeM49eL+96NxfVClvPXn+Dplf7uncT5luT/VIz1zY/g/4zt/I/d2Izi5USM49eJ+u+M9uKJz8FFnfLQlOHukNTCmtP4n/DTX47G447gyI/7+4z1zY/g/4767I7h6EUiHB85FwUXlvPXn+DplPz2nuH+X43yxo7n9IDU1I7a047m94z1zUQuMS+L6NaO8e6L++6B38pCl9PMnfLQlfj1nfLQX43NzIzt/I3hzo3T7w==").split(StringDecoder.decode("Xw=="))[i]);
    }
}
