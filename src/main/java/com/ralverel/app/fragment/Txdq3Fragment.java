/*
 * Shows a pull-to-refresh grid of items loaded from an HTTP endpoint, with paging through
 * load-more. The first onResume triggers an automatic refresh, and refreshData resets the page
 * counter and rebuilds listmap from the response text. loadMoreData fetches the next page into
 * listmapa and appends it to listmap. The inner adapter shares the listmap object, and tapping a
 * card opens Avatar1Activity with three string extras from that row.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralverel.app.Avatar1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.net.request.HttpRequest;

import app.sync.ApiHelper;

import refresh.RefreshEvent;

import app.listeners.AdapterClickListener22;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class Txdq3Fragment extends Fragment {

    /**
     * Scratch map for the row being built during parsing; it is replaced with a new HashMap for
     * each row.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list for the adapter; the adapter's _data is this same object, so appends here show
     * through after a notify call.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows from the latest load-more page, so their count can size the insertion
     * notice.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Page counter: refresh sets it to 1 and load-more increments it before building the URL, so
     * the first load-more after a refresh asks for page 2.
     */
    private int ye = 0;

    private RecyclerView rv;
    private SmartRefreshLayout srl;
    /**
     * Ensures autoRefresh runs only on the first resume, not each time the fragment returns to the
     * foreground.
     */
    private boolean isFirstLoad = true;

    /**
     * Creates the fragment with no arguments bundle; all state starts from the field initialisers.
     */
    public static Txdq3Fragment newInstance() {
        Txdq3Fragment fragment = new Txdq3Fragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_txdq, container, false);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad){
            // srl is set in onViewCreated, which runs before onResume, so it is non-null here.
            srl.autoRefresh();
            isFirstLoad = false;
        }
    }

    private void refreshData(RefreshEvent p){
        // No request is sent while DialogUtils.isVpnConnected() returns true, so the list and page
        // counter stay unchanged.
        if (!DialogUtils.isVpnConnected()){
            ye = 1;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String y, Exception z) {
                    // The refresh spinner is stopped before parsing, whether or not parsing later
                    // succeeds.
                    srl.finishRefresh(false);
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // The response body is cut out and split into one entry per item
                        list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(y, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        // Each split entry becomes one row map with three decoded keys; two of the
                        // values get a decoded prefix joined in front through concat.
                        for (int _repeat32 = 0; _repeat32 < (int)(list.size()); _repeat32++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat32)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat32)), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat32)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmap.add(map);
                        }
                        // Starts an auto transition on srl's subtree so the adapter swap below is
                        // animated.
                        androidx.transition.TransitionManager.beginDelayedTransition(srl, new androidx.transition.AutoTransition());
                        // A new adapter is set on each refresh, wrapping the same listmap object
                        // that loadMoreData later appends to.
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                    } catch (Exception z1) {
                        // listmap may already be cleared or partly filled when parsing throws;
                        // notifying the existing adapter, which shares that list, redraws it to
                        // match.
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                }
            };
            request.post();
        }
    }


    private void loadMoreData(RefreshEvent p){
        if (!DialogUtils.isVpnConnected()){
            ye++;
            // The page number is placed between two decoded URL parts.
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode("") + ye + StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String y, Exception z) {
                    srl.finishLoadMore(false);
                    try {
                        map = new HashMap<>();
                        list.clear();
                        // Only listmapa is cleared, so earlier pages remain in listmap.
                        listmapa.clear();
                        list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(y, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for (int _repeat35 = 0; _repeat35 < (int)(list.size()); _repeat35++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat35)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat35)), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat35)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmapa.add(map);
                        }
                        androidx.transition.TransitionManager.beginDelayedTransition(srl, new androidx.transition.AutoTransition());
                        // rv.getAdapter() needs a prior refresh to have set the adapter; otherwise
                        // the call below throws and the empty catch ignores it.
                        listmap.addAll(listmapa);
                        // The start index is the old size. For example, with 20 rows and 10 new
                        // rows, listmap grows to 30 and the notice covers positions 20 to 29.
                        rv.getAdapter().notifyItemRangeInserted((int)(listmap.size() - listmapa.size()), (int)(listmapa.size()));
                    } catch (Exception z1) {

                    }
                }
            };
            request.post();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);
        // A very large cache keeps off-screen item views bound instead of recycling them.
        rv.setItemViewCacheSize(9999);
        srl = view.findViewById(R.id.srl);
        srl.setOnRefreshListener((p) -> refreshData(p));
        srl.setOnLoadMoreListener((p) -> loadMoreData(p));
    }





    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;


        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            // The inflater comes from getSystemService with a decoded service name and is cast to
            // LayoutInflater.
            LayoutInflater _inflater = (LayoutInflater)_parent.getContext().getSystemService(StringDecoder.decode(""));
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            _v.setLayoutParams(_lp);
            // The width is the screen width minus DialogUtils.dpToPx(getContext(), 20). If that
            // call returns 60 on a 1080 px screen, gat is 1020 and the item height is 510.
            int gat = (int) getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20.0F);
            // _lp is the same object already set on _v, so changing its height takes effect
            // without setting it again.
            _lp.height = (int) gat / 2;
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            com.google.android.material.card.MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView txt1 = _view.findViewById(R.id.txt1);
            ImageView tp1 = _view.findViewById(R.id.tp1);

            // Reads from the fragment's listmap, which is the same list the adapter holds as
            // _data.
            txt1.setText((CharSequence) listmap.get(_position).get(StringDecoder.decode("")));
            Glide.with(getContext()).load(listmap.get(_position).get(StringDecoder.decode(""))).thumbnail(0.1F).dontAnimate().priority(Priority.HIGH).into(tp1);

            // AdapterClickListener22 receives this adapter, the bound position and the number 3.
            cardview1.setOnClickListener(new AdapterClickListener22(this, _position, 3));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }

        /**
         * Static entry point that forwards a click to the given adapter instance's openItem.
         */
        public static void onItemClick(Recyclerview1Adapter holder, int position, View view) {
            holder.openItem(position, view);
        }

        /**
         * Copies three string values from the clicked row into extras for Avatar1Activity. The
         * String casts hold because the parsing code stores String values.
         */
        private void openItem(int position, View view) {
            Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
            intent.putExtra(StringDecoder.decode(""), (String)_data.get(position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String)_data.get(position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String)_data.get(position).get(StringDecoder.decode("")));
            // Calls the enclosing fragment's startActivity, since the adapter is an inner class of
            // the fragment.
            startActivity(intent);
        }
    }
}
