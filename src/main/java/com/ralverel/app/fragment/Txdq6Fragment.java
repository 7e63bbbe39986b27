/*
 * Shows a pull-to-refresh list of image cards fetched over HTTP, page by page. A refresh resets
 * the page counter ye to 1, posts a request, cuts the response into items with
 * DialogUtils.substringBetween and split, builds one HashMap per item and installs a new
 * Recyclerview1Adapter over listmap. Load-more increments ye, parses the next page into listmapa,
 * appends it to listmap and notifies only the inserted range, so it relies on the adapter from an
 * earlier refresh. Neither path sends a request while DialogUtils.isVpnConnected() returns true.
 * Tapping a card opens Avatar1Activity with three fields of that row.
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

import app.color2.DialogUtils;

import app.media.ForwardingCallback;

import refresh.RefreshEvent;

import strings.StringDecoder;

public class Txdq6Fragment extends Fragment {
    /**
     * Scratch row used while parsing; each loop pass replaces it with a new map before adding it
     * to a list.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows on screen; the adapter holds this same list object, so appending here and notifying is
     * how pages are added.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the latest loaded page, so its size is the number of rows to report as inserted.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Page number: 0 until the first refresh, set to 1 by each refresh and raised before each
     * load-more request.
     */
    private int ye = 0;
    private RecyclerView rv;
    private SmartRefreshLayout srl;
    private boolean isFirstLoad = true; // 首次加载标志

    public static Txdq6Fragment newInstance() {
        return new Txdq6Fragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
            // Only inflates; the views are looked up in onViewCreated, which runs after this and
            // before onResume.
            return inflater.inflate(R.layout.fragment_txdq, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次加载时自动触发下拉刷新
        if (isFirstLoad) {
            // srl is already assigned by onViewCreated here; the flag limits the automatic refresh
            // to the first resume rather than every return to this fragment.
            srl.autoRefresh();
            isFirstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rv);

        // 设置RecyclerView缓存大小
        rv.setItemViewCacheSize(9999);


        srl = view.findViewById(R.id.srl);

        srl.setOnRefreshListener(refreshLayout -> {
            if(!DialogUtils.isVpnConnected()) {
            // Resets paging so the next load-more asks for page 2.
            ye = 1;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String data, Exception error) {
                    // The indicator is stopped before parsing, so it ends even when parsing
                    // throws.
                    srl.finishRefresh(false);
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // Takes the text between two markers in the response and splits it into
                        // one chunk per item; if this throws, the catch below runs.
                        list = new ArrayList<String>(Arrays.asList(DialogUtils.substringBetween(data, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for(int _repeat33 = 0; _repeat33 < (int)(list.size()); _repeat33++) {
                            map = new HashMap<>();
                            // Each row gets three entries, two of them prefixed with a fixed
                            // decoded string.
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmap.add(map);
                        }
                        // Animates the layout change caused by installing the new adapter.
                        TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                    } catch(Exception ignored) {
                        // The lists were cleared before the failure, so notifying makes the
                        // current adapter show whatever listmap now holds, which may be empty or a
                        // partial page.
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                    }
                };
                request.post();
            }
        });
        // Load-more goes through a ForwardingCallback built with this fragment;
        // onLoadMoreRequested below is a static entry point that hands the event to loadMore.
        srl.setOnLoadMoreListener(new ForwardingCallback(this, 3));
    }

    /**
     * Static bridge that takes a fragment and an event and calls that fragment's private loadMore.
     */
    public static void onLoadMoreRequested(Txdq6Fragment fragment, RefreshEvent event) {
        fragment.loadMore(event);
    }

    private void loadMore(RefreshEvent refreshLayout) {
            if(!DialogUtils.isVpnConnected()) {
            // Raised before the request so the URL carries the new page, e.g. from 1 to 2 right
            // after a refresh; a failed request does not lower it again.
            ye++;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode("") + ye + StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String data, Exception error) {
                    srl.finishLoadMore(false);
                    try {
                        // 上一页最后一项仍在 listmap 中，不能清空它
                        map = new HashMap<>();
                        list.clear();
                        // Cleared so listmapa holds only this page.
                        listmapa.clear();
                        list = new ArrayList<String>(Arrays.asList(DialogUtils.substringBetween(data, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for(int _repeat33 = 0; _repeat33 < (int)(list.size()); _repeat33++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)(_repeat33)), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmapa.add(map);
                        }
                        TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                        listmap.addAll(listmapa);
                        // The start index is the old size: with 20 rows and a 10-row page, listmap
                        // grows to 30 and rows 20 to 29 are reported inserted. With no adapter yet
                        // this call throws, and the empty catch drops the notification although
                        // the rows were already appended.
                        rv.getAdapter().notifyItemRangeInserted((int)(listmap.size() - listmapa.size()), (int)(listmapa.size()));
                    } catch(Exception ignored) {
                    }
                    }
                };
                request.post();
            }
    }

    /**
     * Card list adapter; _data is the very list it is given, listmap at the one construction site,
     * so later appends to listmap show through it.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _parent, int _position) {
            LayoutInflater _inflater = (LayoutInflater)_parent.getContext().getSystemService(StringDecoder.decode(""));
            // Inflated without a parent, so the layout params set next decide the row size.
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            // Rows fill the width and are half of the screen width minus 20 dp tall: on a
            // 1080-pixel-wide screen where dpToPx returns 60, each row is (1080 - 60) / 2 = 510
            // pixels.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)((getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20)) / 2));
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            
            // 获取控件引用
            com.google.android.material.card.MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView txt1 = _view.findViewById(R.id.txt1);
            ImageView tp1 = _view.findViewById(R.id.tp1);
            
            // 设置标题
            txt1.setText((CharSequence) listmap.get((int)_position).get(StringDecoder.decode("")));
            // Loads the image value stored in the row, showing a tenth-size thumbnail first, with
            // no fade animation and ahead of normal-priority loads.
            Glide.with(getContext())
                .load(listmap.get((int)_position).get(StringDecoder.decode("")))
                .thumbnail(0.1f)
                .dontAnimate()
                .priority(Priority.HIGH)
                .into(tp1);

            
            // 设置卡片点击事件
            cardview1.setOnClickListener(v -> openDetail(_position, v));
        }
        
        /**
         * Static bridge that triggers the same action as a card tap.
         */
        public static void onItemClicked(Recyclerview1Adapter adapter, int position, View view) {
            adapter.openDetail(position, view);
        }

        private void openDetail(int position, View view) {
            // 打开 Avatar1Activity，携带数据
            Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
            // Three fields of the tapped row are passed as extras, each value cast to String.
            intent.putExtra(StringDecoder.decode(""), (String) _data.get((int)position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) _data.get((int)position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) _data.get((int)position).get(StringDecoder.decode("")));
            startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        /**
         * Holds no view references; onBindViewHolder looks the views up on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
