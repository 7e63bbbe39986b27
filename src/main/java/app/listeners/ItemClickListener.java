/*
 * Handles clicks on list items, and type decides how the four constructor values are read. For
 * types 0 and 1, target is an adapter and data is an AlertDialog, and both go with the position to
 * a static handler. For any other type, target is a Home3Fragment item handler and data is a list
 * of maps, and the click may open BrowserActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.BrowserActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.fragment.Home3Fragment.ListAdapter.ItemHandler;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringDecoder;

// 列表 Item 点击监听器
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Either an AlertDialog or an ArrayList of HashMap entries, depending on type; the matching
     * case casts it.
     */
    public final Object data;
    public final int position;
    
    public ItemClickListener(Object target, Object data, int position, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                QqVoiceActivity.Recyclerview1Adapter.onDialogItemClick(
                    (QqVoiceActivity.Recyclerview1Adapter) target,
                    (AlertDialog) data,
                    position,
                    view);
                break;
            case 1:
                WebPictureActivity.Recyclerview1Adapter.dispatchSaveClick(
                    (WebPictureActivity.Recyclerview1Adapter) target,
                    (AlertDialog) data,
                    position,
                    view);
                break;
            default:
                // Home3Fragment 列表项点击：内容不为空时用浏览器打开
                ItemHandler adapter = (ItemHandler) target;
                ArrayList _data = (ArrayList) data;
                int _position = position;
                
                // The entry at position must hold a non-null value under this key, because
                // toString is called on it directly.
                if (((HashMap) _data.get(_position)).get(StringDecoder.decode("")).toString().length() != 0) {
                    Intent intent = new Intent();
                    // The same value is cast to String for the extra, so it must actually be a
                    // String and not just something with a text form.
                    intent.putExtra(StringDecoder.decode(""), (String) ((HashMap) _data.get(_position)).get(StringDecoder.decode("")));
                    intent.setClass(adapter.adapter.outer.getContext(), BrowserActivity.class);
                    adapter.adapter.outer.startActivity(intent);
                }
                break;
        }
    }
}
