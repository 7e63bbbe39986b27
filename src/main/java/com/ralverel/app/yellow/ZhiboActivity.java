/*
 * Shows a grid of live entries from an address given in the launching intent, and opens the tapped
 * entry in PlayerActivity. onCreate sets up the bars and toolbar, shows a loading dialog, and
 * posts the request only when DialogUtils.isVpnConnected() returns false. The callback runs an
 * ActivityTask. Its prepare step replaces each word of YellowActivity.pbbt in the reply and
 * filters the list into listmap1, and its execute step binds that list and dismisses the dialog.
 * Each square tile shows a random count, a title and an image.
 */
package com.ralverel.app.yellow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.ralverel.app.PlayerActivity;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.net.request.HttpRequest;

import app.sync.ApiHelper;

import app.color2.ActivityTask;
import app.color2.DialogUtils;

import strings.StringDecoder;

public class ZhiboActivity extends AppCompatActivity {

    private Timer _timer = new Timer();
    /**
     * Parsed list before filtering, replaced by prepare.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Scratch map that prepare reassigns for each kept entry, so the last kept entry remains here.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Filtered rows shown by the grid. prepare appends to this list and never clears it.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * The reply written back as text by prepare and then rewritten by the word replacements.
     */
    private String json = "";
    private SmartRefreshLayout srl;
    private RecyclerView rv;
    private TimerTask timer;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_zhibo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.autoDarkModeEnable(true, 0.2f);
        immersionBar.init();
        
        // The title comes from an intent extra; YellowActivity's adapter launches this screen with
        // two string extras.
        toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The up arrow acts like the back key.
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        rv = findViewById(R.id.rv);
        // Rows scrolled back into view keep their views, and so their counts, without being bound
        // again.
        rv.setItemViewCacheSize(9999);
        srl = findViewById(R.id.srl);
        // Shown before the check below. Only execute dismisses it, so when the request is skipped
        // it stays on screen.
        DialogUtils.showLoadingDialog(this);
        // The request and everything after it happen only when this returns false.
        if (!DialogUtils.isVpnConnected()) {
            // The request address comes from the other intent extra.
            HttpRequest httpRequest = HttpRequest.create(this,
                    getIntent().getStringExtra(StringDecoder.decode("")));

            httpRequest.addQueryParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            httpRequest.callback = new ApiHelper() {

                @Override
                public void logError(String _param1, Exception _param2) {
                    try {
                        // prepare fills the fields, then execute binds listmap1 to the views.
                        new ActivityTask(ZhiboActivity.this) {

                            @Override
                            public void prepare() {
                                HashMap<String, Object> map = new Gson().fromJson(_param1, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Writing the reply back out gives one string, so the replacements
                                // below reach every value in it.
                                json = new Gson().toJson(map);

                                // Needs YellowActivity.pbbt to have been set by that screen's
                                // reply; if it is still null, split throws here.
                                String[] strArray = YellowActivity.pbbt.split(StringDecoder.decode(""));
                                for(String str : strArray) {
                                    // replaceAll treats each word as a regular expression, so an
                                    // entry acts as a pattern: for example, "a.b" also replaces
                                    // "axb".
                                    json = json.replaceAll(str, StringDecoder.decode(""));
                                }
                                
                                // Parsed again after the replacements, which must leave valid JSON
                                // or Gson throws.
                                HashMap<String, Object> afmap = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = new Gson().fromJson(new Gson().toJson(afmap.get(StringDecoder.decode("")))
                                        , new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());

                                for (int i = 0; i < listmap.size(); i++) {
                                    // Keeps an entry only when one field contains neither of two
                                    // decoded substrings. A missing field becomes the text "null"
                                    // and is tested like any other text.
                                    if (!String.valueOf(listmap.get((int) i).get(StringDecoder.decode(""))).contains(StringDecoder.decode("")) && !String.valueOf(listmap.get((int) i).get(StringDecoder.decode(""))).contains(StringDecoder.decode(""))) {
                                        // A fresh map is made for each kept entry. Reusing one
                                        // instance would make every row in listmap1 the same
                                        // object showing the last entry.
                                        ZhiboActivity.this.map = new HashMap<>();
                                        ZhiboActivity.this.map.put(StringDecoder.decode(""), listmap.get((int) i).get(StringDecoder.decode("")));
                                        ZhiboActivity.this.map.put(StringDecoder.decode(""), listmap.get((int) i).get(StringDecoder.decode("")));
                                        ZhiboActivity.this.map.put(StringDecoder.decode(""), listmap.get((int) i).get(StringDecoder.decode("")));
                                        listmap1.add(ZhiboActivity.this.map);
                                    }
                                }
                            }

                            @Override
                            public void execute() {
                                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                                rv.setAdapter(new Recyclerview1Adapter(listmap1));
                                rv.getAdapter().notifyDataSetChanged();
                                // Dismisses the dialog shown in onCreate through DialogUtils'
                                // shared field.
                                DialogUtils.loadingDialog.dismiss();
                            }
                        }.runAsync();
                    } catch (Exception e) {
                    }
                }
            };
            httpRequest.post();
        }
    }
    /**
     * Decodes Base64 text with the given charset, and uses a decoded default name when encode is
     * null or empty. For example, "aGk=" with "UTF-8" returns "hi". An unknown charset prints the
     * trace and returns "". Malformed Base64 makes Base64.decode throw IllegalArgumentException,
     * which is not caught here.
     */
    private String base64Decode(String str, String encode) {
        if (TextUtils.isEmpty(encode)) {
            encode = StringDecoder.decode("");
        }
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        try {
            return new String(bytes, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Forwards to the instance back handler.
     */
    public static void onBackClick(ZhiboActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View _view) {
        onBackPressed();
    }

    /**
     * Binds the rows built in prepare, each holding the three copied fields.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
            View _v = _inflater.inflate(R.layout.item_zhibo, null);
            // Tiles are square, with side (screen width − 20dp) / 2. For example, a 1080 px screen
            // where dpToPx returns 60 gives (1080 − 60) / 2 = 510 px, so two tiles fill the width
            // less that margin.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams((getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(ZhiboActivity.this, 20f)) / 2, (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(ZhiboActivity.this, 20f)) / 2);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, int _position) {
            View _view = _holder.itemView;
            TextView title = _view.findViewById(R.id.textview1);
            ImageView thumb = _view.findViewById(R.id.imageview1);
            TextView count = _view.findViewById(R.id.textview2);
            MaterialCardView card = _view.findViewById(R.id.cardview1);
            Random rand = new Random(); // 创建一个随机数生成器
            int randomNum = rand.nextInt(10000); // 生成0到9999之间的随机数
            // Same skewed 1000..10000 spread as in YellowActivity, with a new value on every bind.
            randomNum = (randomNum % 9001) + 1000; // 映射到1000到10000之间
            count.setText(StringDecoder.decode("") + randomNum);
            // The cast requires the title to be a string.
            title.setText((CharSequence) _data.get((int) _position).get(StringDecoder.decode("")));
            // The launcher icon shows while the image loads and if loading fails.
            Glide.with(ZhiboActivity.this)
                    .load(_data.get((int) _position).get(StringDecoder.decode("")))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(thumb);
            // The whole card is the tap target, and the position is fixed at bind time.
            card.setOnClickListener(v -> onItemClick(_position, v));
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.onItemClick(position, view);
        }

        /**
         * Passes three fields as string extras. String.valueOf turns missing values into the text
         * "null", so none of these extras is null.
         */
        private void onItemClick(int _position, android.view.View _view) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), String.valueOf(_data.get((int) _position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), String.valueOf(_data.get((int) _position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), String.valueOf(_data.get((int) _position).get(StringDecoder.decode(""))));
            intent.setClass(ZhiboActivity.this, PlayerActivity.class);
            startActivity(intent);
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
    }
}
