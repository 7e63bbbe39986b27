/*
 * Callback for dialog multi-choice events, with an index and an Integer array.
 */
package app.drawable;

import android.content.DialogInterface;

public interface DialogChoiceListener {
    void onMultiChoice(DialogInterface dialogInterface, int i, Integer[] numArr);
}
