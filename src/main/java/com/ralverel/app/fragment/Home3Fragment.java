/*
 * Builds the third home page: a fixed list of four string-resource entries and a list of links
 * loaded from the server. onCreateView fills mData2, attaches Holder and ListAdapter, then sends
 * one request. LinkCallback parses the JSON reply into listmap, redraws rv2, and also pops up a
 * dialog with one button per received entry. Holder, ListAdapter and that popup all read the
 * fragment's fields directly, so mData2 and listmap are their shared state.
 */
package com.ralverel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.DonationClickListener;
import app.listeners.ItemClickListener;
import app.listeners.ListItemClickListener;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import strings.StringDecoder;

public class Home3Fragment extends Fragment {

    public String[] mData2;
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    public RecyclerView rv2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home3, container, false);
        // Must be filled before Holder is attached below, because Holder.getItemCount reads its
        // length; rows follow this order of four resources.
        mData2 = new String[]{getString(R.string.str017e), getString(R.string.str0190), getString(R.string.QQ), getString(R.string.str0169)};
        RecyclerView rv = rootView.findViewById(R.id.rv);
        rv.setAdapter(new Holder());
        rv2 = rootView.findViewById(R.id.rv2);
        rv2.setAdapter(new ListAdapter());
        // The request is sent only here, so the links load once each time the view is created.
        HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
        request.callback = new LinkCallback();
        request.execute();
        return rootView;
    }

    // About / support list; DonationClickListener acts on the tapped entry
    public class Holder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Home3Fragment fragment = Home3Fragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button1 = holder.itemView.findViewById(R.id.button1);
            button1.setText(mData2[position]);
            button1.setOnClickListener(new DonationClickListener(this, position, 6));
        }

        @Override
        public int getItemCount() {
            return mData2.length;
        }
    }

    public class LinkCallback extends ApiHelper {

        public final Home3Fragment host = Home3Fragment.this;

        @Override
        public void onResponse(String response, Exception error) {
            // A reply after the fragment has left its activity, or a failed request, changes
            // nothing.
            if (error != null || !isAdded()) {
                return;
            }
            // The whole list is replaced; ListAdapter reads this field on its next bind, so the
            // notify that follows redraws it.
            listmap = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            rv2.getAdapter().notifyDataSetChanged();
            // the choice of the linked names: each opens the tool of that name
            String[] names = new String[listmap.size()];
            LinearLayout choice = new LinearLayout(host.getContext());
            choice.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(listmap.get(i).get(StringDecoder.decode("")));
                // Inflated with choice as parent only to get LinearLayout layout params, and not
                // attached until addView.
                View item = getLayoutInflater().inflate(R.layout.item_button, choice, false);
                MaterialButton button1 = item.findViewById(R.id.button1);
                button1.setText(names[i]);
                // Each button gets the whole names array plus its own index, for example the third
                // entry gets i = 2, and a new LinkChoice that leads back to this callback.
                button1.setOnClickListener(new ListItemClickListener(new LinkChoice(), names, i, 1));
                choice.addView(item);
            }
            // Shown on every successful reply; the dialog has no buttons of its own, so it closes
            // by Back, by a tap outside, or by whatever a listener does.
            new MaterialAlertDialogBuilder(host.getContext()).setView(choice).show();
        }

        /**
         * Holds only a reference to its LinkCallback, so a listener given one can reach the
         * callback and through it the fragment.
         */
        public class LinkChoice {

            public final LinkCallback outer = LinkCallback.this;
        }
    }

    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Home3Fragment outer = Home3Fragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button1 = holder.itemView.findViewById(R.id.button1);
            // A row without the label key shows the text "null".
            button1.setText(String.valueOf(listmap.get(position).get(StringDecoder.decode(""))));
            button1.setOnClickListener(new ItemClickListener(new ItemHandler(), listmap, position, 2));
        }

        @Override
        public int getItemCount() {
            // listmap is null after a JSON null reply; this counts it as no rows.
            return listmap == null ? 0 : listmap.size();
        }

        /**
         * Holds only a reference to its ListAdapter, which ItemClickListener receives in place of
         * the adapter itself.
         */
        public class ItemHandler {

            public final ListAdapter adapter = ListAdapter.this;
        }
    }
}
