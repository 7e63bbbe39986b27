/*
 * Fetches a paged list over HTTP and shows it as cards in a RecyclerView inside a
 * SmartRefreshLayout, opening Avatar1Activity when a card is tapped. Pull-to-refresh resets the
 * page counter to 1 and refills the shared listmap. Load-more bumps the counter, parses the next
 * page into listmapa and appends it to listmap. The response text reaches the callback's logError
 * method, is cut into chunks between delimiter strings, and each chunk becomes a three-key map. No
 * request is sent while DialogUtils.isVpnConnected returns true.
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

import app.color2.DialogUtils;

import strings.StringDecoder;

public class Txdq1Fragment extends Fragment {
    
    /**
     * Scratch map for the row being built; it is reassigned for every row so each list entry is a
     * distinct object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows parsed from the latest load-more page; it is cleared per page and then
     * appended into listmap.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private RecyclerView rv;
    private SmartRefreshLayout srl;
    /**
     * Page counter: refresh sets it to 1 and each load-more increments it before building the URL,
     * so the first load-more after a refresh requests page 2.
     */
    private int ye = 0;
    /**
     * Set to false after the first resume so autoRefresh fires only once per fragment instance.
     */
    private boolean isFirstLoad = true;
    
    @Override
    public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
        return _inflater.inflate(R.layout.fragment_txdq, _container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View _view, @Nullable Bundle _savedInstanceState) {
        super.onViewCreated(_view, _savedInstanceState);
        initialize(_view);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle _savedInstanceState) {
        super.onActivityCreated(_savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and fires the refresh listener; later resumes keep
        // the already loaded list.
        if (isFirstLoad) {
            srl.autoRefresh();
            isFirstLoad = false;
        }
    }
    
    private void initialize(View _view) {
        rv = _view.findViewById(R.id.rv);
        // Keeps up to 9999 off-screen item views cached, so items scrolled back into view are
        // usually reused without being rebound.
        rv.setItemViewCacheSize(9999);
        
        srl = _view.findViewById(R.id.srl);
        srl.setOnRefreshListener(_view1 -> refreshData());
        srl.setOnLoadMoreListener(_view1 -> loadMoreData());
    }
    
    private void refreshData() {
        // When this returns true nothing is sent, and finishRefresh is not called here.
        if (!DialogUtils.isVpnConnected()) {
            ye = 1;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String _param1, Exception _param2) {
                    // Ends the refresh indicator with the failure flag before parsing, whatever
                    // the parse outcome.
                    srl.finishRefresh(false);
                    try {
                map.clear();
                list.clear();
                listmap.clear();
                // Takes the text between two delimiters in the response and splits it into one
                // chunk per item.
                list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(_param1, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                for (int _repeat14 = 0; _repeat14 < (int)(list.size()); _repeat14++) {
                    map = new HashMap<>();
                    // The first and third values get a fixed prefix prepended; the second is
                    // stored as extracted.
                    map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat14)), StringDecoder.decode(""), StringDecoder.decode(""))));
                    map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat14)), StringDecoder.decode(""), StringDecoder.decode("")));
                    map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat14)), StringDecoder.decode(""), StringDecoder.decode(""))));
                    listmap.add(map);
                }
                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                // A new adapter is built over the same listmap object, so its _data and the outer
                // listmap refer to one list.
                rv.setAdapter(new Recyclerview1Adapter(listmap));
                    } catch (Exception e) {
                        // Parsing errors are ignored; the shown list was cleared above, so its adapter is told
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                }
            };
            request.post();
        }
    }
    
    private void loadMoreData() {
        if (!DialogUtils.isVpnConnected()) {
            // Incremented even if the request later fails, so a failed page is skipped by the next
            // load-more.
            ye++;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode("") + ye + StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String _param1, Exception _param2) {
                    // Ends the load-more indicator with the failure flag before the page is
                    // parsed.
                    srl.finishLoadMore(false);
                    try {
                // the current map is still shown as the last item, so it must not be cleared
                map = new HashMap<>();
                list.clear();
                listmapa.clear();
                list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(_param1, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                for (int _repeat3 = 0; _repeat3 < (int)(list.size()); _repeat3++) {
                    map = new HashMap<>();
                    map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat3)), StringDecoder.decode(""), StringDecoder.decode(""))));
                    map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat3)), StringDecoder.decode(""), StringDecoder.decode("")));
                    map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat3)), StringDecoder.decode(""), StringDecoder.decode(""))));
                    listmapa.add(map);
                }
                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                // Appending to listmap grows the adapter's data in place, because after a refresh
                // the adapter shares this list.
                listmap.addAll(listmapa);
                // Start index is the old size. For example, 20 rows plus a 10-row page gives
                // notifyItemRangeInserted(20, 10). If no refresh has set an adapter yet,
                // getAdapter returns null and the catch below absorbs the exception.
                rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                    } catch (Exception e) {
                        // Parsing errors are ignored
                    }
                }
            };
            request.post();
        }
    }
    
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        
        /**
         * Backing list for getItemCount and openDetail; after a refresh this is the fragment's
         * listmap.
         */
        public ArrayList<HashMap<String, Object>> _data;
        
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecoder.decode(""));
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            // Item height is half of the screen width minus 20dp. For example, 1080px wide at
            // density 3 gives (1080 - 60) / 2 = 510px.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20f)) / 2);
            _v.setLayoutParams(_lp);
            RecyclerView.ViewHolder _vh = new ViewHolder(_v);
            return (ViewHolder) _vh;
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            
            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView txt1 = _view.findViewById(R.id.txt1);
            ImageView tp1 = _view.findViewById(R.id.tp1);
            
            // Binding reads the outer listmap rather than _data; both are the same list when the
            // adapter came from refreshData.
            txt1.setText((CharSequence) listmap.get((int)_position).get(StringDecoder.decode("")));
            Glide.with(getContext()).load(listmap.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            // The listener captures the position passed at bind time, not the holder's current
            // adapter position.
            cardview1.setOnClickListener(_v -> openDetail(_position, _v));
        }
        
        /**
         * Static entry point that forwards a click for the given position to that adapter's
         * openDetail.
         */
        public static void invokeItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.openDetail(position, view);
        }

        private void openDetail(int position, View view) {
            // The cast requires the fragment to be attached to an Activity context.
            Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
            // Passes three string values of the tapped row as extras; a value that is not a String
            // fails the cast.
            intent.putExtra(StringDecoder.decode(""), (String)(_data.get((int)position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), (String)(_data.get((int)position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), (String)(_data.get((int)position).get(StringDecoder.decode(""))));
            startActivity(intent);
        }
        
        @Override
        public int getItemCount() {
            // The count comes from _data, so appends to listmap show up here once
            // notifyItemRangeInserted is called.
            return _data.size();
        }
        
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
    
    /**
     * Creates the fragment with no arguments; all its state is built in initialize and the network
     * callbacks.
     */
    public static Txdq1Fragment newInstance() {
        Txdq1Fragment fragment = new Txdq1Fragment();
        return fragment;
    }
}
