/*
 * Shows a list of image cards fetched over HTTP, with pull-to-refresh and load-more driven by a
 * SmartRefreshLayout. The first onResume starts an automatic refresh. Refresh requests page 1 and
 * rebuilds listmap, while loadMore requests the next page and appends to that same listmap. Both
 * parse the text handed to the callback's logError: they cut it between decoded markers, split it
 * into entries and turn each entry into a map of three string values. The inner adapter draws
 * listmap with Glide and opens Avatar1Activity with an entry's values when its card is tapped.
 */
package com.ralverel.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralverel.app.Avatar1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.net.request.HttpRequest;

import app.sync.ApiHelper;

import refresh.RefreshEvent;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class Txdq5Fragment extends Fragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Scratch map shared by both callbacks; each parsed entry gets a new HashMap, so maps already
     * stored in listmap are never changed afterwards.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The one list the adapter displays; it is never reassigned in this class, so the adapter's
     * _data and this field are the same object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds one load-more page of entries until they are appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Stays 0 until the first refresh sets it to 1; loadMore increments it before building the
     * request, so after a refresh the first load-more asks for page 2.
     */
    private int page = 0;
    private boolean isFirstLoad = true;

    public static Txdq5Fragment newInstance() {
        return new Txdq5Fragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_txdq, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isFirstLoad) {
            // refreshLayout is assigned in onViewCreated, which runs before onResume, so it is set
            // here; the flag stops later resumes from reloading the list.
            this.refreshLayout.autoRefresh();
            this.isFirstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // Keeps up to 9999 off-screen item views cached instead of rebinding them when they scroll
        // back in.
        this.recyclerView.setItemViewCacheSize(9999);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl);
        this.refreshLayout.setOnRefreshListener(this::refresh);
        this.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void refresh(RefreshEvent _param1) {
        // Nothing happens while DialogUtils.isVpnConnected() returns true: page and lists keep
        // their values and the refresh indicator is not finished by this method.
        if (!DialogUtils.isVpnConnected()) {
            this.page = 1;
            HttpRequest _httpRequest = HttpRequest.create(getContext(), StringDecoder.decode(""));
            _httpRequest.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            _httpRequest.callback = new ApiHelper() {
                @Override
                public void logError(String _tag, Exception e) {
                    // The indicator is finished before parsing, so it stops even when parsing
                    // throws below.
                    Txdq5Fragment.this.refreshLayout.finishRefresh(false);
                    try {
                        Txdq5Fragment.this.map.clear();
                        Txdq5Fragment.this.list.clear();
                        Txdq5Fragment.this.listmap.clear();
                        // Split the response into entries and turn each one into an item map
                        Txdq5Fragment.this.list = new ArrayList(Arrays.asList(DialogUtils.substringBetween(_tag, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for (int _repeat212 = 0; _repeat212 < Txdq5Fragment.this.list.size(); _repeat212++) {
                            Txdq5Fragment.this.map = new HashMap();
                            // Each entry yields three keys: the first and third values get a
                            // decoded prefix before the cut text, and the second value is the cut
                            // text alone.
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat212), StringDecoder.decode(""), StringDecoder.decode(""))));
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat212), StringDecoder.decode(""), StringDecoder.decode("")));
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat212), StringDecoder.decode(""), StringDecoder.decode(""))));
                            Txdq5Fragment.this.listmap.add(Txdq5Fragment.this.map);
                        }
                        TransitionManager.beginDelayedTransition(Txdq5Fragment.this.refreshLayout, new AutoTransition());
                        // Each refresh installs a new adapter over the same listmap.
                        Txdq5Fragment.this.recyclerView.setAdapter(new Recyclerview1Adapter(Txdq5Fragment.this.listmap));
                    } catch (Exception unused) {
                        // If parsing fails partway, listmap keeps the entries added before the
                        // failure and the existing adapter is told to redraw them; with no adapter
                        // yet, nothing is shown.
                        if (Txdq5Fragment.this.recyclerView.getAdapter() != null) Txdq5Fragment.this.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            };
            _httpRequest.post();
        }
    }

    private void loadMore(RefreshEvent _param1) {
        if (!DialogUtils.isVpnConnected()) {
            // The counter advances before the request, so a failed or unparsable page is not
            // retried; the next load-more asks for the page after it.
            this.page++;
            HttpRequest _httpRequest = HttpRequest.create(getContext(), StringDecoder.decode("") + this.page + StringDecoder.decode(""));
            _httpRequest.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            _httpRequest.callback = new ApiHelper() {
                @Override
                public void logError(String _tag, Exception e) {
                    // Finished before parsing so the load-more indicator stops even if parsing
                    // throws.
                    Txdq5Fragment.this.refreshLayout.finishLoadMore(false);
                    try {
                        // The current map is already shown as the last item, so start a fresh one instead of clearing it
                        Txdq5Fragment.this.map = new HashMap<>();
                        Txdq5Fragment.this.list.clear();
                        // listmapa is emptied so only this page's entries are appended below.
                        Txdq5Fragment.this.listmapa.clear();
                        Txdq5Fragment.this.list = new ArrayList(Arrays.asList(DialogUtils.substringBetween(_tag, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for (int _repeat242 = 0; _repeat242 < Txdq5Fragment.this.list.size(); _repeat242++) {
                            Txdq5Fragment.this.map = new HashMap();
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat242), StringDecoder.decode(""), StringDecoder.decode(""))));
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat242), StringDecoder.decode(""), StringDecoder.decode("")));
                            Txdq5Fragment.this.map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(Txdq5Fragment.this.list.get(_repeat242), StringDecoder.decode(""), StringDecoder.decode(""))));
                            Txdq5Fragment.this.listmapa.add(Txdq5Fragment.this.map);
                        }
                        TransitionManager.beginDelayedTransition(Txdq5Fragment.this.refreshLayout, new AutoTransition());
                        Txdq5Fragment.this.listmap.addAll(Txdq5Fragment.this.listmapa);
                        // The inserted range starts at the old size: with 20 items shown and 10
                        // new ones, listmap grows to 30 and the range is start 30 - 10 = 20, count
                        // 10. If no adapter exists yet, getAdapter() returns null and the
                        // exception is swallowed, although listmap has already grown.
                        Txdq5Fragment.this.recyclerView.getAdapter().notifyItemRangeInserted(Txdq5Fragment.this.listmap.size() - Txdq5Fragment.this.listmapa.size(), Txdq5Fragment.this.listmapa.size());
                    } catch (Exception unused) {
                    }
                }
            };
            _httpRequest.post();
        }
    }

    /**
     * Binds rows from listmap and launches the detail screen from _data; both name the same list
     * here.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            this._data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _parent, int _type) {
            LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(StringDecoder.decode(""));
            View _v = _inflater.inflate(R.layout.item_txdq, (ViewGroup) null);
            // Item height is half of the screen width minus the padding
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(-1, (Txdq5Fragment.this.getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(Txdq5Fragment.this.getContext(), 20.0f)) / 2);
            // Width -1 is MATCH_PARENT; with widthPixels 1080 and dpToPx returning 60 for 20dp,
            // the row height is (1080 - 60) / 2 = 510 pixels.
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
            TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
            ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
            // The views are looked up again on each bind because ViewHolder keeps no references to
            // them.
            txt1.setText((CharSequence) Txdq5Fragment.this.listmap.get(_position).get(StringDecoder.decode("")));
            // thumbnail(0.1f) shows a copy at a tenth of the size while the full image loads, and
            // dontAnimate skips the fade when it arrives.
            Glide.with(Txdq5Fragment.this.getContext()).load(Txdq5Fragment.this.listmap.get(_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            // The click captures the bind position; load-more only appends at the end, so earlier
            // positions stay valid.
            cardview1.setOnClickListener(_v -> openAvatar(_position, _v));
        }

        /**
         * Static entry point that only forwards to openAvatar on the given adapter.
         */
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.openAvatar(position, view);
        }

        private void openAvatar(int _position, View _v) {
            // The context is cast to Activity, so the fragment must be attached to an activity
            // when a card is tapped.
            Intent intent = new Intent((Activity) Txdq5Fragment.this.getContext(), Avatar1Activity.class);
            // Each of the three extras copies one String value of the tapped entry under its own
            // decoded key.
            intent.putExtra(StringDecoder.decode(""), (String) this._data.get(_position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) this._data.get(_position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) this._data.get(_position).get(StringDecoder.decode("")));
            Txdq5Fragment.this.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // The item count follows _data, so appending to listmap before notifyItemRangeInserted
            // keeps the count and the notified range consistent.
            return this._data.size();
        }

        /**
         * Plain holder with no cached views; onBindViewHolder resolves the child views itself.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
