/*
 * Loads a paged list of entries from a remote endpoint into a pull-to-refresh RecyclerView and
 * opens Avatar1Activity for a tapped entry. The first onResume starts an automatic refresh.
 * refreshData then fetches page 1, splits one section of the response text into entries and builds
 * a new adapter over listmap. loadMoreData fetches the next page number and appends its entries to
 * that same list. Each entry is a three-key map that the adapter binds to a caption and a Glide
 * image and forwards as intent extras. Neither loader sends a request while
 * DialogUtils.isVpnConnected() returns true.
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

import app.listeners.AdapterClickRouter;

import app.color2.DialogUtils;

import app.media.ForwardingCallback;

import strings.StringDecoder;

public class Txdq4Fragment extends Fragment {
	/**
	 * Scratch map for the entry being parsed; a new map is made for each entry, so entries already
	 * stored are not overwritten.
	 */
	private HashMap<String, Object>map = new HashMap<>();
	/**
	 * Every entry currently shown. The adapter built in refreshData holds this same list object,
	 * so clearing or appending to it changes the adapter's data directly.
	 */
	private ArrayList<HashMap<String,Object>> listmap=new ArrayList<>();
	/**
	 * Entries of the most recent load-more page only, kept apart so their count gives the inserted
	 * range.
	 */
	private ArrayList<HashMap<String,Object>> listmapa=new ArrayList<>();
	private ArrayList<String>list = new ArrayList<>();
	/**
	 * Last page requested: refresh sets it to 1 and each load-more adds one, so the first
	 * load-more after a refresh asks for page 2.
	 */
	private int pageNumber = 0;
	private boolean isFirstLoad = true;

	private SmartRefreshLayout srl;
	private RecyclerView rv;

	public Txdq4Fragment() {
	}

	public static Txdq4Fragment newInstance() {
		return new Txdq4Fragment();
	}

	/**
	 * Static entry points that let code outside this class run the private refresh and load-more
	 * loaders.
	 */
	public static void dispatchRefresh(Txdq4Fragment fragment, RefreshEvent ev) {
		fragment.refreshData(ev);
	}

	public static void dispatchLoadMore(Txdq4Fragment fragment, RefreshEvent ev) {
		fragment.loadMoreData(ev);
	}

	@Override
	public void onViewCreated(@NonNull View _view, @Nullable Bundle _savedInstanceState) {
		super.onViewCreated(_view, _savedInstanceState);
		rv = _view.findViewById(R.id.rv);
		// Keeps up to 9999 off-screen item views, so scrolling back reuses bound views instead of
		// rebinding them.
		rv.setItemViewCacheSize(9999);
		srl = _view.findViewById(R.id.srl);
		srl.setOnRefreshListener(new ForwardingCallback(this, 2));
		srl.setOnLoadMoreListener(new callbacks.LoadMoreCallback(this, 7));
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.fragment_txdq, container, false);
		return _view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes automatically only on the first resume, so returning to this fragment keeps
		// the loaded list. srl is set in onViewCreated, which runs before onResume.
		if (isFirstLoad) {
			srl.autoRefresh();
			isFirstLoad = false;
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void refreshData(RefreshEvent ev) {
		if (!DialogUtils.isVpnConnected()) {
			pageNumber = 1;
			HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode(""));
			request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
			// Response handler: it ends the refresh indicator at once with success false, before
			// the body is parsed.
			request.callback = new ApiHelper() { @Override public void logError(String _response, Exception e) { srl.finishRefresh(false); 
				try {
					// Clearing listmap also empties the data of any adapter already attached,
					// because they share the list.
					map.clear();
					list.clear();
					listmap.clear();
					// One section of the response is split into one string per entry. Each entry
					// then yields a three-value map, two of whose values get a fixed prefix.
					list = new ArrayList<String>(Arrays.asList(DialogUtils.substringBetween(_response, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
					for (int i = 0; i < list.size(); i++) {
						map = new HashMap<>();map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode(""))));map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode(""))));
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(srl, new AutoTransition());
					// A new adapter is attached on every refresh, so the list starts again from
					// its first item.
					rv.setAdapter(new Recyclerview1Adapter(listmap));
				} catch(Exception ignored) { if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged(); } } };
			request.post();
		}}

	private void loadMoreData(RefreshEvent ev) {
		if (!DialogUtils.isVpnConnected()) {
			pageNumber++;
			// The page number sits between two fixed parts of the request URL.
			HttpRequest request = HttpRequest.create(getContext(), StringDecoder.decode("") + pageNumber + StringDecoder.decode(""));
			request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
			request.callback = new ApiHelper() { @Override public void logError(String _response, Exception e) { srl.finishLoadMore(false); 
				try {
					map = new HashMap<>();
					list.clear();
					listmapa.clear();
					list = new ArrayList<String>(Arrays.asList(DialogUtils.substringBetween(_response, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
					for (int i = 0; i < list.size(); i++) {
						map = new HashMap<>();map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode(""))));map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));map.put(StringDecoder.decode(""), StringDecoder.decode("").concat(DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode(""))));
						listmapa.add(map);
					}
					TransitionManager.beginDelayedTransition(srl, new AutoTransition());
					// Example: with 20 entries shown and 10 new ones, listmap grows to 30 and the
					// range inserted starts at index 20 with a count of 10.
					listmap.addAll(listmapa);
					rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
				} catch(Exception ignored) {} } };
			request.post();
		}}


	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		public static void dispatchItemClick(Recyclerview1Adapter adapter, int _position, View _view) {
			adapter.openItem(_position, _view);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _position) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			// Row height is half the screen width minus a 20 dp margin. With a 1080-pixel-wide
			// screen and dpToPx returning 60, it is (1080 - 60) / 2 = 510 pixels.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20.0F)) / 2);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, int _position) {
			View _view = _holder.itemView;

			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView txt1 = _view.findViewById(R.id.txt1);
			ImageView tp1 = _view.findViewById(R.id.tp1);

			// Reads from the fragment's listmap rather than _data; for adapters built in
			// refreshData both refer to the same list.
			txt1.setText((CharSequence) listmap.get(_position).get(StringDecoder.decode("")));
			Glide.with(getContext()).load(listmap.get(_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
			// Each bind creates a fresh listener for this position, so a recycled card never keeps
			// the position it was bound to before.
			cardview1.setOnClickListener(new AdapterClickRouter(this, _position, 1));
		}

		private void openItem(int _position, View _view) {
			// Casts the context to Activity, so the fragment must be attached to an Activity or a
			// ClassCastException is thrown. The three extras copy string values from the tapped
			// entry's map.
			final Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
			intent.putExtra(StringDecoder.decode(""), (String) _data.get(_position).get(StringDecoder.decode("")));
			intent.putExtra(StringDecoder.decode(""), (String) _data.get(_position).get(StringDecoder.decode("")));
			intent.putExtra(StringDecoder.decode(""), (String) _data.get(_position).get(StringDecoder.decode("")));
			startActivity(intent);
		}

		@Override
		public int getItemCount() {
			// Counts _data, which is the same list that listmap refers to.
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			public ViewHolder(View _v) {
				super(_v);
			}
		}
	}

}
