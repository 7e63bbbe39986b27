/*
 * Holds the drawing activity and forwards the dialog, the chosen colour and the colour list to
 * DrawActivity.callOnColorPicked.
 */
package services;

import android.content.DialogInterface;

import com.ralverel.app.DrawActivity;

import app.drawable.DialogChoiceListener;

// Colour-picker confirm callback of the drawing screen.
public final class ServiceStore implements DialogChoiceListener {
    private final DrawActivity activity;

    public ServiceStore(DrawActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onMultiChoice(DialogInterface dialog, int color, Integer[] colors) {
        DrawActivity.callOnColorPicked(activity, dialog, color, colors);
    }
}
