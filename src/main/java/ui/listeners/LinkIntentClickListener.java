/*
 * Click listener for a Home1Fragment list row that opens the row's link: the holder gates the
 * action, and the item map at position supplies the URI, which is sent as an Intent through the
 * adapter's fragment.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralverel.app.fragment.Home1Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringDecoder;

public final class LinkIntentClickListener implements View.OnClickListener {
    public final Home1Fragment.ListAdapter owner;
    public final Object holder;
    public final ArrayList items;
    public final int position;

    public LinkIntentClickListener(Home1Fragment.ListAdapter owner, Object holder, ArrayList items, int position) {
        this.owner = owner;
        this.holder = holder;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Home1Fragment.ListAdapter adapter = owner;
        Object viewHolder = holder;
        ArrayList list = items;
        int i = position;
        // Only open the item's link when the holder has a non-empty link
        if (((Home1Fragment.ViewHolder) viewHolder).link.length() != 0) {
            // The URI comes from the list item's map, not the holder; the map must hold a value
            // under this key, or the toString call fails.
            Uri uri = Uri.parse(((HashMap) list.get(i)).get(StringDecoder.decode("")).toString());
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setData(uri);
            adapter.fragment.startActivity(intent);
        }
    }
}
