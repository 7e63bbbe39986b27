/*
 * Builds the first home page: a search button, a list of names cut from Home2Fragment's eight
 * static strings, and a list of links loaded from the server. onCreateView wires both lists and
 * starts loadLinks; LinksCallback parses the JSON reply into listmap and tells rv2's ListAdapter
 * to redraw, and that adapter reads listmap directly rather than keeping a copy. onViewClick
 * reloads the links and onActionClick opens SearchActivity.
 */
package com.ralverel.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.app.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.PlayerHolder;
import app.listeners.HistoryClickListener;
import app.listeners.Home1FragmentClickListener;
import app.listeners.ViewClickRouter;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import strings.StringDecoder;
import ui.listeners.LinkIntentClickListener;

// Home page: the search entry, the tools list and the links list that the server sends
public class Home1Fragment extends Fragment {

    public RecyclerView rv1;
    public RecyclerView rv2;
    /**
     * Replaced as a whole on every reply, never appended to; it starts empty so rv2 shows no rows
     * before the first response, and a JSON null reply makes it null, which getItemCount counts as
     * zero rows.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static void onActionClick(Home1Fragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
    }

    public static void onViewClick(Home1Fragment fragment, View view) {
        fragment.loadLinks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home1, container, false);
        MaterialButton button1 = rootView.findViewById(R.id.button1);
        MaterialButton button2 = rootView.findViewById(R.id.button2);
        rv1 = rootView.findViewById(R.id.rv1);
        rv2 = rootView.findViewById(R.id.rv2);
        button1.setOnClickListener(new Home1FragmentClickListener(this, 2));
        button2.setOnClickListener(new ViewClickRouter(this, 6));
        // The eight parts are joined end to end before splitting, so only the separators inside
        // the joined text decide the rows; split takes a regular expression and drops trailing
        // empty pieces.
        rv1.setAdapter(new CompanyInfoAdapter((Home2Fragment.mData1 + Home2Fragment.mData2 + Home2Fragment.mData3 + Home2Fragment.mData4
                + Home2Fragment.mData5 + Home2Fragment.mData6 + Home2Fragment.mData7 + Home2Fragment.mData8).split(StringDecoder.decode(""))));
        rv2.setAdapter(new ListAdapter());
        // rv2 already has its adapter at this point, so the reply can notify it whenever it
        // arrives.
        loadLinks();
        return rootView;
    }

    /**
     * Each call sends a fresh request built from the current context; the reply replaces the whole
     * list rather than adding to it.
     */
    public void loadLinks() {
        HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
        request.callback = new LinksCallback();
        request.execute();
    }

    public class LinksCallback extends ApiHelper {

        @Override
        public void onResponse(String response, Exception error) {
            // isAdded stops a reply that arrives after the fragment has left its activity from
            // touching views; an error leaves the list that is already shown as it is.
            if (error != null || !isAdded()) {
                return;
            }
            listmap = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // A full redraw is needed because ListAdapter reads the new listmap object on its next
            // bind.
            rv2.getAdapter().notifyDataSetChanged();
        }
    }

    public class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        public final Home1Fragment fragment = Home1Fragment.this;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MaterialButton button1 = holder.itemView.findViewById(R.id.button1);
            // Label and link come from the same row map under two keys; a missing key gives the
            // text "null" through String.valueOf.
            button1.setText(String.valueOf(listmap.get(position).get(StringDecoder.decode(""))));
            holder.link = String.valueOf(listmap.get(position).get(StringDecoder.decode("")));
            // holder.link is set before the listener is attached, and each rebind of a recycled
            // holder overwrites it with the new row's link.
            button1.setOnClickListener(new LinkIntentClickListener(this, holder, listmap, position));
        }

        @Override
        public int getItemCount() {
            return listmap == null ? 0 : listmap.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled on every bind with the link of the row currently shown.
         */
        public String link;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CompanyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final String[] names;

        public CompanyInfoAdapter(String[] names) {
            this.names = names;
        }

        /**
         * The tapped name goes to each of PlayerHolder's eight group openers in turn, all with the
         * same context.
         */
        public static void onItemClick(CompanyInfoAdapter adapter, int position, View view) {
            String name = adapter.names[position];
            PlayerHolder.openFromFirstGroup(view.getContext(), name);
            PlayerHolder.openFromSecondGroup(view.getContext(), name);
            PlayerHolder.openFromThirdGroup(view.getContext(), name);
            PlayerHolder.openFromFourthGroup(view.getContext(), name);
            PlayerHolder.openFromFifthGroup(view.getContext(), name);
            PlayerHolder.openFromSixthGroup(view.getContext(), name);
            PlayerHolder.openFromSeventhGroup(view.getContext(), name);
            PlayerHolder.openFromEighthGroup(view.getContext(), name);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button1 = holder.itemView.findViewById(R.id.button1);
            button1.setText(names[position]);
            button1.setOnClickListener(new HistoryClickListener(this, position, 3));
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}
