/*
 * Builds a list of entries by splitting one decoded string, shows each entry as a button in a
 * two-column staggered grid, and narrows the grid as the user types. Each piece of the split
 * becomes its own map holding the text under a single decoded key, and listmap is handed to
 * CompanyInfoAdapter as its full data set. Typing runs the adapter's Filter, which swaps the list
 * the adapter reads from. Tapping a button passes that entry's text to eight PlayerHolder methods
 * in turn.
 */
package com.ralverel.app;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

import immersionbar.ImmersionBar;

import app.listeners.AdapterClickListener2;
import app.listeners.ActivityClickListener;

import app.dialog.PlayerHolder;

import strings.StringDecoder;

import transition.TransitionHelper;

public class SearchActivity extends AppCompatActivity {
	
	private HashMap<String, Object> map = new HashMap<>();

	/**
	 * Shared with the adapter as mDatas without copying, so it stays the full, unfiltered list.
	 */
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.edittext1)
	public EditText edittext1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// 初始化绑定的上下文环境
		ButterKnife.bind(this);
		// 状态栏设置
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		
		mImmersionBar.fitsSystemWindows(true);
		
		mImmersionBar.statusBarColor(R.color.appbarColor);
		
		mImmersionBar.navigationBarColor(R.color.backgroundColor);
		
		mImmersionBar.autoDarkModeEnable(true);
		
		mImmersionBar.init();
		// toolbar设置
		toolbar.setTitle(getString(R.string.str018a));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 23));

		// Keeps up to 9999 off-screen item views cached instead of returning them to the recycled
		// pool.
		rv.setItemViewCacheSize(9999);

		String skr;

		skr = StringDecoder.decode("");
		// String.split treats the separator as a regular expression and drops trailing empty
		// pieces; duplicate pieces each become their own entry.
		String [] list = skr.split(StringDecoder.decode(""));
		for (String data : list) {

			// A fresh map per piece is needed; reusing one would leave every list entry pointing
			// at the same map, holding only the last piece.
			map = new HashMap<>();
			map.put(StringDecoder.decode(""), data);
			listmap.add(map);
		}
		TransitionHelper.beginTransition(root);
		rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		CompanyInfoAdapter companyAdapter = new CompanyInfoAdapter(this, listmap);
		rv.setAdapter(companyAdapter);
		rv.getAdapter().notifyDataSetChanged();
		
		edittext1.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {

				// Each change filters on the whole current text, not just the edited part, so
				// deleting back to empty shows the full list again.
				TransitionHelper.beginTransition(root);

				companyAdapter.getFilter().filter(_charSeq.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _Editable) {
				
			}
		});
	}
	
	public static void forwardNavigationClick(final SearchActivity activity, final View view) {
        activity.handleNavigationClick(view);
    }



	/**
	 * The toolbar's up arrow behaves like the back button.
	 */
	private void handleNavigationClick(final View _view) {
		onBackPressed();
	}

	public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.ItemViewHolder> implements Filterable {
		
		public Context mContext;
		public LayoutInflater inflater;
		public ArrayList<HashMap<String, Object>> mDatas;
		/**
		 * filterDatas starts as the same list object as mDatas; filtering later swaps this
		 * reference and never alters mDatas.
		 */
		public ArrayList<HashMap<String, Object>> filterDatas;
		
		public CompanyInfoAdapter(final Context context, final ArrayList<HashMap<String, Object>> datas) {
			mContext = context;
			mDatas = datas;
			filterDatas = mDatas;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			final View convertView = View.inflate(mContext, R.layout.item_button, null);
			return new ItemViewHolder(convertView);
		}
		
		@Override
		public void onBindViewHolder(final ItemViewHolder holder, final int position) {
			// Reads from filterDatas, so position indexes the filtered list, not the full one.
			holder.button.setText((CharSequence) filterDatas.get((int)position).get(StringDecoder.decode("")));
			// The position is fixed when the holder is bound; a later filter that rebinds the item
			// also replaces this listener.
			holder.button.setOnClickListener(new AdapterClickListener2(this, position, 1));
		}
		
		/**
		 * Looks up the tapped entry in the filtered list and hands the same text to all eight open
		 * methods in this order.
		 */
		private void handleItemClick(final int position, final View v) {
			PlayerHolder.openFromFirstGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromSecondGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromThirdGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromFourthGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromFifthGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromSixthGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromSeventhGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
			PlayerHolder.openFromEighthGroup(SearchActivity.this, String.valueOf(filterDatas.get((int)position).get(StringDecoder.decode(""))));
		}

		/**
		 * Static entry point so that a listener object can reach the private handler.
		 */
		public static void forwardItemClick(final CompanyInfoAdapter adapter, final int position, final View v) {
			adapter.handleItemClick(position, v);
		}
		
		
		@Override
		public int getItemCount() {
			return filterDatas.size();
		}
		
		@Override
		public Filter getFilter() {
			return new Filter(){
				@Override
				public FilterResults performFiltering(final CharSequence charSequence) {
					// Android runs this off the main thread and publishResults on it. Matching is
					// a case-insensitive substring test: the query "ab" keeps an entry whose text
					// is "xAbc".
					String charString = charSequence.toString();
					if (charString.isEmpty()) {
						// An empty query restores the full list.
						filterDatas = mDatas;
					} else {
						ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
						for (int i = 0; i < mDatas.size(); i++) {
							if (String.valueOf(mDatas.get((int)i).get(StringDecoder.decode(""))).toLowerCase().contains(charString.toLowerCase())) {
								filteredList.add(mDatas.get((int)i));
							}
						}
						filterDatas = filteredList;
					}
					FilterResults filterResults = new FilterResults();
					filterResults.values = filterDatas;
					return filterResults;
				}
				
				@Override
				public void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
					// Replaces the list the adapter reads from and redraws every item.
					filterDatas = (ArrayList<HashMap<String, Object>>) filterResults.values;
					notifyDataSetChanged();
				}
			};
		}
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			
			public MaterialButton button;
			
			public ItemViewHolder(final View itemView) {
				super(itemView);
				button = (MaterialButton) itemView.findViewById(R.id.button1);
			}
		}
	}
}
