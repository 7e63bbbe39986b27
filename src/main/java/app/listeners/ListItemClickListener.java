/*
 * Handles a click on a list entry in one of two ways, chosen by type. Type 0 treats owner as the
 * Avatar1Activity adapter and extra as its AlertDialog. Any other type treats owner as a
 * Home3Fragment link choice and extra as an array of links. It runs a fixed sequence of
 * PlayerHolder link openers on the selected link, and for some links it also starts an HTTP
 * request behind a loading dialog.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.color2.DialogUtils;
import app.dialog.PlayerHolder;

import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.fragment.Home3Fragment;

import strings.StringDecoder;
import app.net.request.HttpRequest;
import app.dialog.InputDialog;

public final class ListItemClickListener implements View.OnClickListener {
    public final int adapterPosition;
    /**
     * Its runtime type depends on type: an AlertDialog for type 0 and a String array otherwise.
     */
    public final Object extra;
    public final Object owner;
    public final int type;

    public ListItemClickListener(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.owner = obj;
        this.extra = obj2;
        this.adapterPosition = i;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                Avatar1Activity.Recyclerview1Adapter.onDialogItemClick((Avatar1Activity.Recyclerview1Adapter) this.owner, (AlertDialog) this.extra, this.adapterPosition, v);
                return;
            default:
                Home3Fragment.LinkCallback.LinkChoice handler = (Home3Fragment.LinkCallback.LinkChoice) this.owner;
                String[] strArr = (String[]) this.extra;
                // adapterPosition indexes strArr directly, so it must lie within the array or an
                // ArrayIndexOutOfBoundsException is thrown before any opener runs.
                PlayerHolder.openAppLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openWebLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openVideoLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openMusicLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openImageLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openGroupLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openShareLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                PlayerHolder.openDownloadLink(handler.outer.host.getContext(), strArr[adapterPosition]);
                Context context = handler.outer.host.getContext();
                String link = strArr[adapterPosition];
                // The request runs only when the link contains one of two decoded substrings;
                // otherwise the click ends after the eight opener calls. The loading dialog is
                // shown first, and an InputDialog built on the same context is set as the request
                // callback before execute.
                if (link.contains(StringDecoder.decode("")) || link.contains(StringDecoder.decode(""))) {
                    DialogUtils.showLoadingDialog(context);
                    HttpRequest create = HttpRequest.create(context, StringDecoder.decode(""));
                    create.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
                    create.callback = new InputDialog(context);
                    create.execute();
                    return;
                }
                return;
        }
    }
}
