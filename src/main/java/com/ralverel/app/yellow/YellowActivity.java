/*
 * Shows a list of entries fetched from a server and opens the tapped one in a screen chosen by the
 * entry's type. onCreate styles the system bars and posts one request. Its callback decrypts the
 * hex reply and reads a list and a settings object from it. It stores one settings value in the
 * static pbbt for ZhiboActivity to read, may show a blocking notice dialog, and then gives the
 * list to Recyclerview2Adapter. The adapter binds text, an image and a random count for each row,
 * and its button sends a tap to VideoActivity, ZhiboActivity or an implicit intent.
 */
package com.ralverel.app.yellow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.RC4Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.net.request.HttpRequest;

import app.sync.ApiHelper;

import app.listeners.MenuClickListener;
import app.listeners.GifDialogClickListener;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class YellowActivity extends AppCompatActivity {
    
    /**
     * Filled by ButterKnife.bind in onCreate through YellowActivity_ViewBinding, and null before
     * that call.
     */
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    
    /**
     * Set from the settings object of each parsed reply and read by ZhiboActivity, which splits it
     * into words to replace. It stays null until the first reply has been parsed, so ZhiboActivity
     * depends on this screen having loaded first. Being static, it is shared by all instances.
     */
    public static String pbbt;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_yellow);
        // Must run after setContentView so the views exist, because it assigns root and rv2, which
        // are used below.
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.autoDarkModeEnable(true, 0.2f);
        immersionBar.init();

        // With a cache this large, rows scrolled back into view are usually reattached without
        // being bound again, so their random counts do not change. The cost is that every row view
        // created stays in memory.
        rv2.setItemViewCacheSize(9999);

        // The reply is handled by the callback set below, which has to be assigned before post()
        // at the end of onCreate.
        HttpRequest httpRequest = HttpRequest.create(this,
                StringDecoder.decode(""));

        httpRequest.addQueryParam(StringDecoder.decode(""),
                StringDecoder.decode(""));

        httpRequest.callback = new ApiHelper() {

            // Handles the reply. _param1 is decrypted as hex text, and _param2 is not read.
            @Override
            public void logError(String _param1, Exception _param2) {
                try {
                    // decryptHex receives the hex text plus two decoded arguments. Its output must
                    // be a JSON object, or Gson throws and the catch below shows the error.
                    HashMap<String, Object> map = new Gson().fromJson(RC4Activity.RC4Cipher.decryptHex(_param1,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")), new TypeToken<HashMap<String, Object>>(){}.getType());
                    // Gson parses nested values of an Object-typed map into its own map and list
                    // types. The value is therefore written back to JSON and parsed again to get a
                    // typed ArrayList of HashMap rows.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(
                            StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                    
                    // The same round trip is used for the settings object that supplies pbbt and
                    // the dialog text.
                    HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get(
                            StringDecoder.decode(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
                    
                    // String.valueOf turns a missing value into the text "null", so pbbt is never
                    // Java null once a reply gets this far.
                    pbbt = String.valueOf(map2.get(StringDecoder.decode("")));
                    
                    // A missing value also becomes "null", which is non-empty, so only an
                    // explicitly empty value skips the dialog.
                    if (!String.valueOf(map2.get(StringDecoder.decode(""))).equals("")) {
                        AlertDialog dialog = new MaterialAlertDialogBuilder(YellowActivity.this).create();
                    dialog.setTitle(StringDecoder.decode(""));
                    dialog.setMessage(String.valueOf(map2.get(StringDecoder.decode(""))));

                    // Back and outside taps are ignored, so the dialog can only be left through
                    // the two buttons; each button's listener is given the dialog.
                    dialog.setCancelable(false);
                    View dialogView = android.view.View.inflate(YellowActivity.this, R.layout.dialog_text, null);
                    dialog.setView(dialogView);
                    MaterialButton btn1 = dialogView.findViewById(R.id.button1);
                    MaterialButton btn2 = dialogView.findViewById(R.id.button2);

                    btn1.setText(StringDecoder.decode(""));
                    btn1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
                    btn2.setText(StringDecoder.decode(""));
                    btn2.setBackgroundColor(getResources().getColor(R.color.zts));
                    btn1.setOnClickListener(new GifDialogClickListener(dialog, 2));
                    btn2.setOnClickListener(new MenuClickListener(dialog, 6));
                    dialog.show();
                    // The width is set after show(), once the window is in use. It is nine tenths
                    // of the screen width, with the division done first: for example, 1085 px
                    // gives 1085 / 10 = 108, and 108 * 9 = 972 px.
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
                    dialog.getWindow().setAttributes(lp);
                    }
                    

                    // Animates the change to root's layout that the adapter swap causes.
                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                    // A new adapter is made for each reply, and it holds the parsed list by
                    // reference.
                    rv2.setAdapter(new Recyclerview2Adapter(list));
                    rv2.getAdapter().notifyDataSetChanged();

                } catch (Exception e) {
                    // Any failure in decrypting, parsing or building the dialog lands here. It is
                    // shown as an alert with an empty title and the exception text, and the list
                    // is left as it was.
                    DialogUtils.showAlertDialog(YellowActivity.this, "", e.toString());
                }
            }
        };

        httpRequest.post();
    }

    /**
     * Reads every row value by a decoded key.
     */
    public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            // The inflater comes from the parent's context by a decoded service name. Inflating
            // with a null parent drops the layout's own root parameters, so full-width,
            // wrap-height parameters are set explicitly.
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(
                    StringDecoder.decode(""));
            View _v = _inflater.inflate(R.layout.item_y1, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        @SuppressLint("SimpleDateFormat")
        public void onBindViewHolder(ViewHolder _holder, int _position) {
            View _view = _holder.itemView;
            TextView title = _view.findViewById(R.id.textview1);
            TextView content = _view.findViewById(R.id.textview2);
            TextView rs = _view.findViewById(R.id.textview3);
            ImageView thumb = _view.findViewById(R.id.imageview1);
            Button go = _view.findViewById(R.id.button1);
            Random rand = new Random(); // 创建一个随机数生成器
            int randomNum = rand.nextInt(10000); // 生成0到9999之间的随机数
            // 9001..9999 fold back to 0..998, so 1000..1998 come up twice as often: for example,
            // 9500 % 9001 = 499, and 499 + 1000 = 1499. Because a new Random is made on each bind,
            // the number changes whenever the row is bound again.
            randomNum = (randomNum % 9001) + 1000; // 映射到1000到10000之间
            rs.setText(StringDecoder.decode(
                    "") + randomNum);
            // The casts require these values to be strings. A number, which Gson parses as Double,
            // would throw ClassCastException.
            title.setText((CharSequence) _data.get((int) _position).get(StringDecoder.decode("")));
            content.setText((CharSequence) _data.get((int) _position).get(StringDecoder.decode("")));
            // thumbnail(0.1f) first shows a copy at a tenth of the size. dontAnimate turns off the
            // transition when the full image replaces it.
            Glide.with(YellowActivity.this)
                    .load(_data.get((int) _position).get(StringDecoder.decode("")))
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(thumb);
            // The lambda keeps the position from bind time, which holds only while the list is not
            // changed after binding.
            go.setOnClickListener(v -> onItemClick(_position, v));
        }

        /**
         * Forwards to the private handler of the given adapter.
         */
        public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
            adapter.onItemClick(position, view);
        }

        /**
         * The type field is checked three times in turn, not as else-if, so each matching branch
         * starts its own activity.
         */
        private void onItemClick(int _position, android.view.View _view) {
            try {
                if (String.valueOf(_data.get((int) _position).get(
                        StringDecoder.decode(""))).equals(
                        StringDecoder.decode(""))) {
                    // The first match opens VideoActivity with two string extras taken from the
                    // row.
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            (String) _data.get((int) _position).get(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""),
                            (String) _data.get((int) _position).get(StringDecoder.decode("")));
                    intent.setClass(YellowActivity.this, VideoActivity.class);
                    startActivity(intent);
                }
                if (String.valueOf(_data.get((int) _position).get(
                        StringDecoder.decode(""))).equals(
                        StringDecoder.decode(""))) {
                    // The second match opens ZhiboActivity, which reads two string extras: one for
                    // its toolbar title and one as its request address.
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            (String) _data.get((int) _position).get(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""),
                            (String) _data.get((int) _position).get(StringDecoder.decode("")));
                    intent.setClass(YellowActivity.this, ZhiboActivity.class);
                    startActivity(intent);
                }
                if (String.valueOf(_data.get((int) _position).get(
                        StringDecoder.decode(""))).equals(
                        StringDecoder.decode(""))) {
                    // The third match parses a string field as a Uri and starts an intent with a
                    // decoded action for it.
                    String str = (String) _data.get((int) _position).get(StringDecoder.decode(""));
                    Uri uri = Uri.parse(str);
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(
                            ""));
                    intent.setData(uri);
                    // If no activity handles this intent, or a cast above fails, the exception is
                    // caught and ignored, and the tap does nothing.
                    startActivity(intent);
                }
            } catch (Exception e) {

            }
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
