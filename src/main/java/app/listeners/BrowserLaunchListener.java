/*
 * Dialog button listener that opens BrowserActivity from a video details list row, passing one
 * value from the row's map as a string extra. The holder supplies the activity used both as the
 * intent's context and to start it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralverel.app.BrowserActivity;
import com.ralverel.app.VideoDetailsActivity.Recyclerview1Adapter.ItemHolder;

import java.util.HashMap;
import java.util.Objects;

import strings.StringDecoder;

public final class BrowserLaunchListener implements android.content.DialogInterface.OnClickListener {
    public final ItemHolder adapterHolder;
    public final HashMap extras;

    public BrowserLaunchListener(ItemHolder adapterHolder, HashMap extras) {
        this.adapterHolder = adapterHolder;
        this.extras = extras;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Fails with NullPointerException if no holder was given, before any intent is built.
        Objects.requireNonNull(adapterHolder);
        Intent intent = new Intent();
        // String.valueOf turns a missing key into the text "null" instead of throwing, so the
        // extra is always a non-null string.
        intent.putExtra(StringDecoder.decode(""), String.valueOf(extras.get(StringDecoder.decode(""))));
        intent.setClass(adapterHolder.adapter.activity, BrowserActivity.class);
        adapterHolder.adapter.activity.startActivity(intent);
    }
}
