/*
 * Dialog button listener that starts PlayerActivity for a video details list row. It copies one
 * value from the row map, builds a second extra by joining a string extra of the current
 * activity's intent, a decoded string and a field of the list entry at the captured position, and
 * adds a boolean extra set to false.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralverel.app.PlayerActivity;
import com.ralverel.app.VideoDetailsActivity.Recyclerview1Adapter.ItemHolder;

import java.util.HashMap;
import java.util.Objects;

import strings.StringDecoder;

public final class PlayerLaunchListener implements android.content.DialogInterface.OnClickListener {
    public final ItemHolder adapterHolder;
    public final HashMap extras;
    public final int position;

    public PlayerLaunchListener(ItemHolder adapterHolder, HashMap extras, int position) {
        this.adapterHolder = adapterHolder;
        this.extras = extras;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Fails with NullPointerException if no holder was given, before any intent is built.
        Objects.requireNonNull(adapterHolder);
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), String.valueOf(extras.get(StringDecoder.decode(""))));
        // If the current intent lacks that extra or the entry lacks that field, string
        // concatenation inserts the text "null" rather than throwing.
        intent.putExtra(StringDecoder.decode(""), adapterHolder.adapter.activity.getIntent().getStringExtra(StringDecoder.decode("")) + StringDecoder.decode("") + ((String) adapterHolder.adapter._data.get(position).get(StringDecoder.decode(""))));
        intent.putExtra(StringDecoder.decode(""), false);
        intent.setClass(adapterHolder.adapter.activity, PlayerActivity.class);
        adapterHolder.adapter.activity.startActivity(intent);
    }
}
