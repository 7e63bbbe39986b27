/*
 * Shows a paged list of image cards: a pull-to-refresh fetches the first page, a load-more gesture
 * appends later pages, and tapping a card opens Avatar1Activity with that card's values. Both
 * fetches use HttpRequest with an ApiHelper callback. Each cuts the response text into row strings
 * with DialogUtils.substringBetween and split, then turns each row into a three-entry HashMap.
 * Rows live in listmap, which the adapter also holds as its _data, so load-more can append to it
 * and announce only the new range. onViewCreated must wire the views and listeners before onResume
 * calls autoRefresh for the first load.
 */
package com.ralverel.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class Txdq2Fragment extends Fragment {

    /**
     * Scratch row map; each loop iteration replaces it with a fresh map, so afterwards it points
     * at the last row added.
     */
    private HashMap<String,Object> map=new HashMap<>();
    private RecyclerView rv;
    /**
     * Rows on screen: refreshData replaces its contents, loadMore appends to it, and the adapter
     * reads this same object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SmartRefreshLayout srl;

    /**
     * Rows parsed from one load-more response, kept apart so their count gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Page counter: refreshData sets it to 1 and loadMore increments it before building the URL,
     * so the first load-more after a refresh asks for page 2.
     */
    private int ye=0;

    /**
     * Lets autoRefresh run only on the first onResume, not each time the fragment comes back.
     */
    private boolean isFirstLoad = true;

    private void refreshData(RefreshEvent event) {
        // A request is sent only when isVpnConnected returns false; otherwise the method does
        // nothing.
        if(!DialogUtils.isVpnConnected()){
            ye =1;
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback =new ApiHelper(){

                
                @Override
                public void onResponse(String _param1, Exception _param2){
                    // The refresh indicator is stopped before parsing, so it ends even if parsing
                    // throws.
                    srl.finishRefresh(false);
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // Takes the text between two markers in the body and splits it into one
                        // string per row; each row then yields its three values by the same kind
                        // of cut.
                        list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(_param1, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for(int _repeat33 = 0; _repeat33 < (int)(list.size()); _repeat33++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmap.add(map);
                        }
                        TransitionManager.beginDelayedTransition(srl, new  AutoTransition());
                        // The new adapter is given listmap itself, so later appends by loadMore
                        // show up through it.
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                    } catch (Exception e) {
                        // On a parse failure, an existing adapter is only told to redraw whatever
                        // listmap holds at that point.
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                }
            };
            request.execute();
        }
    }
    

    private void loadMore(RefreshEvent event) {
        if(!DialogUtils.isVpnConnected()){
            ye++;
            // The page number is placed between two decoded URL parts.
            HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode("").concat(String.valueOf((long)(ye)).concat(StringDecoder.decode(""))));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.callback =new ApiHelper(){

                
                @Override
                public void onResponse(String _param1, Exception _param2){
                    srl.finishLoadMore(false);
                    // A failure anywhere in this block is swallowed; ye stays incremented, so the
                    // next load-more asks for the following page.
                    try {
                        // the previous map is still shown as the last item, so start a new one
                        map = new HashMap<>();
                        list.clear();
                        listmapa.clear();
                        list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(_param1, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
                        for(int _repeat33 = 0; _repeat33 < (int)(list.size()); _repeat33++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode(""))));
                            map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode("")));
                            map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get((int)_repeat33), StringDecoder.decode(""), StringDecoder.decode(""))));
                            listmapa.add(map);
                        }
                        TransitionManager.beginDelayedTransition(srl, new  AutoTransition());
                        // Appending here is what the adapter sees, since its _data is this same
                        // list.
                        listmap.addAll(listmapa);
                        // The start index is the old size: with 20 rows shown and 10 parsed,
                        // listmap grows to 30 and items 20 through 29 are announced as inserted.
                        rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                    } catch (Exception e) {
                        
                    }
                }
            };
            request.execute();
        }
    }
    
    public static Txdq2Fragment newInstance(){
        return new Txdq2Fragment();
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View _baseview = inflater.inflate(R.layout.fragment_txdq, container, false);
        return _baseview;
    }
    

    
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // 获取 SmartRefreshLayout 实例并调用刷新方法
            srl.autoRefresh(); // 自动触发刷新
            isFirstLoad = false; // 标记为不是第一次加载
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View _view, @Nullable Bundle _savedInstanceState) {
        super.onViewCreated(_view, _savedInstanceState);
        
        rv = _view.findViewById(R.id.rv);
        // Keeps up to 9999 off-screen item views cached, so rows scrolled back into view can be
        // reused without rebinding.
        rv.setItemViewCacheSize(9999);
        srl = _view.findViewById(R.id.srl);
        // The layout is passed through as the RefreshEvent; neither fetch method reads it.
        srl.setOnRefreshListener(layout->refreshData(layout));
        srl.setOnLoadMoreListener(layout->loadMore(layout));
    }
    
    /**
     * Binds a title and an image to each card, sizes each card from the screen width, and opens
     * the detail screen on tap.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        
        public ArrayList<HashMap<String, Object>> _data;
        
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        
        @Override
        public int getItemCount() {
            return _data.size();
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            android.view.View _view = _holder.itemView;
            
            MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
            TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
            ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
            
            // Rows are read from the fragment's listmap, the same list that refreshData passed in
            // as _data.
            txt1.setText((CharSequence) listmap.get((int)(_position)).get(StringDecoder.decode("")));
            // Loads the row's image with a thumbnail at 10% size first, no animation and high
            // priority.
            Glide.with(getContext()).load(listmap.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            // The position is captured at bind time and later picks the row whose values go to the
            // detail screen.
            cardview1.setOnClickListener(view -> openDetail(_position, view));
        }
        
        /**
         * Forwards to the given adapter's instance openDetail.
         */
        public static void openDetail(Recyclerview1Adapter adapter, int position, View view) {
            adapter.openDetail(position, view);
        }

        private void openDetail(int position, View view) {
            // The fragment's context is cast to Activity to build the Intent; each extra casts a
            // row value to String, so a non-String value would throw.
            Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
            intent.putExtra(StringDecoder.decode(""), (String) _data.get(position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) _data.get(position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String) _data.get(position).get(StringDecoder.decode("")));
            startActivity(intent);
        }
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecoder.decode(""));
            // Inflated with no parent, so the layout params are set explicitly below.
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics displayMetrics = Txdq2Fragment.this.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            float padding_width = 20f;
            int padding_width_int = DialogUtils.dpToPx(getContext(), padding_width);
            // Card height is half the screen width after the padding; with a 1080 px screen and
            // dpToPx returning 60, it is (1080 - 60) / 2 = 510.
            int target_width = (screenWidth - padding_width_int) / 2;
            _lp.height = target_width;
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
