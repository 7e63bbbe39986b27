/*
 * Runs an icon search screen: the floating button sends the typed query with page 1 and fills a
 * list from the JSON reply, and pulling up for more requests the next page with the same stored
 * query and appends it. The activity fields search, ye and listmap carry state between a search
 * and later pages, and the adapter shares the listmap instance. Tapping a card opens a four-field
 * dialog whose width and height render that item's SVG into a bitmap on a worker thread. The
 * bitmap is saved through DialogUtils.saveBitmap, the file is media-scanned, and a success alert
 * names the saved path.
 */
package com.ralverel.app;

import app.url.Util;

import com.caverock.androidsvg.SVGParseException;
import paths.PathBuilder;
import com.caverock.androidsvg.SVG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caverock.androidsvg.SVGImageView;
import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.net.request.HttpRequest;

import app.sync.ApiHelper;

import refresh.RefreshEvent;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

/**
 * Each request's callback replaces or extends listmap. The adapter keeps that same list, so
 * appended pages show up without a new adapter.
 */
public class IconSearchActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    /**
     * Scratch map reused by both callbacks; it holds the whole reply first, then the inner object
     * pulled out of it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    /**
     * Current result list; startSearch replaces it and hands it to a new adapter, and loadMore
     * only appends to it, so the adapter and this field stay the same object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the most recent extra page only, used to compute the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Page counter: each request sends the current value and then increments it. Example:
     * startSearch sends 1 and leaves 2, so the first loadMore sends 2 and leaves 3.
     */
    private int ye = 1;
    /**
     * Query of the last accepted search; loadMore sends this rather than the live field text, so
     * editing the field without searching again does not change later pages.
     */
    private String search = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_search);
        // Must run after setContentView so the @BindView fields find their views; every later line
        // here uses them.
        ButterKnife.bind(this);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(R.color.appbarColor);
        bar.navigationBarColor(R.color.backgroundColor);
        bar.fitsSystemWindows(true);
        bar.init();
        toolbar.setTitle(getString(R.string.str025a));
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar above, so this order is
        // required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        // Keeps up to 9999 off-screen item views, so scrolling back rarely rebinds a row and
        // re-parses its SVG.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                // Clears the empty-query error as soon as the user starts editing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
            }

            @Override
            public void afterTextChanged(Editable _param1) {
            }
        });
        fab.setOnClickListener(view -> startSearch(view));
        // Pull-up load-more fetches the next page; pull-to-refresh is not wired here.
        srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    /**
     * Static forwarder to the instance startSearch for callers holding only the activity.
     */
    public static void startSearch(IconSearchActivity activity, View view) {
        activity.startSearch(view);
    }

    /**
     * An empty field only shows an error. Otherwise, unless DialogUtils.isVpnConnected returns
     * true (in which case nothing at all happens), it stores the query, resets paging, shows the
     * loading dialog and sends page 1.
     */
    private void startSearch(View view1) {
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str0220));
            textInputLayout.setErrorEnabled(true);
        } else {
            if (!DialogUtils.isVpnConnected()) {
                search = String.valueOf(textInputEditText.getText());
                // Resetting to 1 before the body is built makes a new search start from the first
                // page however many pages were loaded before.
                ye = 1;
                DialogUtils.showLoadingDialog(this);
                HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
                // The query parameter key comes from four nested Util.putAndGetProperty calls on
                // this request; its value is the device's default WebView user agent.
                request.addQueryParam(Util.putAndGetProperty("",
                        request,
                        Util.putAndGetProperty("",
                        request,
                        Util.putAndGetProperty("",
                        request,
                        Util.putAndGetProperty("",
                        request,
                        StringDecoder.decode(""),
                        ""),
                        ""),
                        ""),
                        ""),
                        WebSettings.getDefaultUserAgent(this));
                request.addBodyParam(Util.putAndGetProperty("",
                        request,
                        StringDecoder.decode(""),
                        ""),
                        search);
                request.addBodyParam(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // Sends the current page and post-increments, so after this request ye points at
                // the page loadMore will ask for.
                request.addBodyParam(StringDecoder.decode(""),
                        String.valueOf(ye++));
                request.addBodyParam(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                request.addBodyParam(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                request.addBodyParam(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                request.addBodyParam(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // The callback must be set before get() below sends the request so the reply
                // reaches it.
                request.callback = new ApiHelper() {
                    @Override
                    public void logError(String tag,Exception e){
                        try {
                            // Dismissed before parsing so the loading dialog closes even when the
                            // reply fails to parse and the catch swallows the error.
                            DialogUtils.loadingDialog.dismiss();
                            // The callback's tag text is read as a JSON object; any null or
                            // missing level throws into the catch and leaves the old list on
                            // screen.
                            map = new Gson().fromJson(tag,
                                    new TypeToken<HashMap<String,
                                    Object>>(){}.getType());
                            // Re-serializing the nested value and parsing it again turns Gson's
                            // generic object into a HashMap for the next lookup.
                            map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))),
                                    new TypeToken<HashMap<String,
                                    Object>>(){}.getType());
                            // The list under the inner object becomes the new listmap, one map per
                            // icon row.
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            // Animates the list's change in layout inside the refresh layout.
                            TransitionManager.beginDelayedTransition(srl,
                                    new AutoTransition());
                            // A fresh adapter per search replaces the previous results instead of
                            // merging with them.
                            rv.setAdapter(new Recyclerview1Adapter(listmap));
                            rv.getAdapter().notifyDataSetChanged();
                        }catch (Exception exception){
                            // responses that cannot be parsed are ignored
                        }

                    }
                };
                (request).get();
            }
        }
    }

    /**
     * Binds each row map to a card showing a label and an SVG, and owns the export dialog that
     * tapping a card opens.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        /**
         * Same list object as the activity's listmap, so loadMore's appends are visible here.
         */
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater _inflater = (LayoutInflater)parent.getContext().getSystemService(StringDecoder.decode(""));
            // Inflated with a null parent, which drops the XML root's layout params, so
            // full-width, wrap-height params are set on the next lines.
            View _v = _inflater.inflate(R.layout.item_icon, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            SVGImageView img = _view.findViewById(R.id.img);
            TextView txt = _view.findViewById(R.id.txt);
            // The label is set before the SVG is parsed, so a row whose SVG fails to parse still
            // shows its text.
            try {
            // The cast requires the row value to be a string; Gson yields strings for JSON
            // strings.
            txt.setText((String) _data.get(_position).get(StringDecoder.decode("")));
            // String.valueOf turns a missing value into the text "null", which fails to parse and
            // is caught below.
            img.setSVG(SVG.getFromString(String.valueOf(_data.get(_position).get(StringDecoder.decode("")))));
            } catch (SVGParseException e){
                e.printStackTrace();
            }
            // Attached outside the try so every card opens the dialog even if its SVG failed to
            // parse.
            cardview1.setOnClickListener(view -> showEditDialog(_position, view));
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
         * Static forwarder to the instance showEditDialog.
         */
        public static void showEditDialog(Recyclerview1Adapter adapter, int position, View view) {
            adapter.showEditDialog(position, view);
        }

        /**
         * Builds a dialog of four required fields. The second and third are parsed as the render
         * width and height, the fourth and first go to saveBitmap as its first two string
         * arguments, and the first is prefilled from the tapped row.
         */
        private void showEditDialog(final int position, final View view1) {
            // Null listeners here are replaced once the dialog shows, so the default auto-dismiss
            // never runs.
            AlertDialog dialog = new MaterialAlertDialogBuilder(IconSearchActivity.this)
                    .setPositiveButton(R.string.str0156, null)
                    .setNegativeButton(R.string.str0123, null).create();
            dialog.setTitle(getString(R.string.str0157));
            View dv = getLayoutInflater().inflate(R.layout.dialog_icon, null);
            dialog.setView(dv);
            TextInputLayout textInputLayout1 = dv.findViewById(R.id.textInputLayout1);
            TextInputLayout textInputLayout2 = dv.findViewById(R.id.textInputLayout2);
            TextInputLayout textInputLayout3 = dv.findViewById(R.id.textInputLayout3);
            TextInputLayout textInputLayout4 = dv.findViewById(R.id.textInputLayout4);
            TextInputEditText textInputEditText1 = dv.findViewById(R.id.textInputEditText1);
            TextInputEditText textInputEditText2 = dv.findViewById(R.id.textInputEditText2);
            TextInputEditText textInputEditText3 = dv.findViewById(R.id.textInputEditText3);
            TextInputEditText textInputEditText4 = dv.findViewById(R.id.textInputEditText4);
            MaterialCheckBox checkbox = dv.findViewById(R.id.checkbox);
            // Each of the four watchers clears only its own field's error when that field is
            // edited.
            textInputEditText1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                    textInputLayout1.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                }

                @Override
                public void afterTextChanged(Editable _param1) {
                }
            });
            textInputEditText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                    textInputLayout2.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                }

                @Override
                public void afterTextChanged(Editable _param1) {
                }
            });
            textInputEditText3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                    textInputLayout3.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                }

                @Override
                public void afterTextChanged(Editable _param1) {
                }
            });
            textInputEditText4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                    textInputLayout4.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                }

                @Override
                public void afterTextChanged(Editable _param1) {
                }
            });
            // Prefills the first field from a value of the tapped row.
            textInputEditText1.setText((String) _data.get(position)
                    .get(StringDecoder.decode("")));
            // getButton only returns the buttons once the dialog is showing, so they are wired in
            // the show listener.
            dialog.setOnShowListener(dialog1 -> {
                Button button1 = ((AlertDialog) dialog)
                        .getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = ((AlertDialog) dialog)
                        .getButton(AlertDialog.BUTTON_NEGATIVE);
                // overriding the click keeps the dialog open while a field is invalid
                button1.setOnClickListener(v ->  {
                    // Fields are checked in order 1 to 4; each click flags only the first empty
                    // one and stops there.
                    try {
                        if (TextUtils.isEmpty(textInputEditText1.getText())) {
                            textInputLayout1.setError(StringDecoder.decode(""));
                            textInputLayout1.setErrorEnabled(true);
                        } else {
                            if (TextUtils.isEmpty(textInputEditText2.getText())) {
                                textInputLayout2.setError(StringDecoder.decode(""));
                                textInputLayout2.setErrorEnabled(true);
                            } else {
                                if (TextUtils.isEmpty(textInputEditText3.getText())) {
                                    textInputLayout3.setError(StringDecoder.decode(""));
                                    textInputLayout3.setErrorEnabled(true);
                                } else {
                                    if (TextUtils.isEmpty(textInputEditText4.getText())) {
                                        textInputLayout4.setError(StringDecoder.decode(""));
                                        textInputLayout4.setErrorEnabled(true);
                                    } else {
                                        // The dialog closes before the SVG is parsed, so a parse
                                        // failure leaves it closed with nothing saved.
                                        dialog.dismiss();
                                        SVG svg1 = SVG.getFromString(_data.get(position).get(StringDecoder.decode("")).toString());
                                        // Width and height come from the second and third fields.
                                        // A value that is not an int throws before the loading
                                        // dialog is shown, so that catch has no dialog to close.
                                        // Example: 256 and 256 render a 256 by 256 picture.
                                        PictureDrawable pictureDrawable = new PictureDrawable(svg1.renderToPicture(
                                                Integer.parseInt(String.valueOf(textInputEditText2.getText())),
                                                Integer.parseInt(String.valueOf(textInputEditText3.getText())),
                                                null));
                                        // Shown before the worker starts; it is closed by
                                        // onIconSaved after the media scan, or on the worker when
                                        // saveBitmap returns null.
                                        DialogUtils.showLoadingDialog(IconSearchActivity.this);
                                        // Rasterizing and writing the file run off the main
                                        // thread.
                                        new Thread(() -> {
                                            Paint paint = new Paint();
                                            paint.setColor(Color.TRANSPARENT);
                                            // The bitmap takes the picture's intrinsic size, so
                                            // the entered width and height become pixel
                                            // dimensions; ARGB_8888 keeps transparency.
                                            Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(),
                                                    pictureDrawable.getIntrinsicHeight(),
                                                    Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmap);
                                            // The rectangle reaches 50 px past each far edge; the
                                            // canvas clips it to the bitmap.
                                            canvas.drawRect(0, 0,
                                                    bitmap.getWidth() + 50,
                                                    bitmap.getHeight() + 50,
                                                    paint);
                                            // Bounds match the whole canvas so the picture fills
                                            // the bitmap exactly.
                                            pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                            pictureDrawable.draw(canvas);
                                            // Returns the saved file's path, or null when nothing
                                            // was written; the file name is the first field's text
                                            // plus a StringDecoder suffix.
                                            String job = DialogUtils.saveBitmap(bitmap,
                                                    String.valueOf(textInputEditText4.getText()),
                                                    textInputEditText1.getText() + StringDecoder.decode(""));
                                            if (job != null) {
                                                // Registers the new file with the media store; the
                                                // completion callback receives the scanned path and
                                                // its content uri.
                                                MediaScannerConnection.scanFile(IconSearchActivity.this,
                                                        new String[]{job},
                                                        null,
                                                        (path, uri) -> onIconSaved(job, path, uri));
                                            } else {
                                                // Without a saved file no scan runs, so the loading
                                                // dialog is closed here instead.
                                                DialogUtils.loadingDialog.dismiss();
                                            }
                                        }).start();
                                    }
                                }
                            }
                        }
                    } catch (SVGParseException e){
                        e.printStackTrace();
                        DialogUtils.loadingDialog.dismiss();
                    } catch (NumberFormatException e) {
                        // a size that no int holds: nothing is drawn
                        e.printStackTrace();
                    }
                });
                // The negative button only dismisses; nothing is saved.
                button2.setOnClickListener(v -> dismissDialog(dialog, v));
            });
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Makes the dialog nine tenths of the screen width using integer division. Example:
            // 1085 px gives 1085 / 10 = 108, then 108 * 9 = 972 px.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);
        }

        /**
         * Static forwarder to the instance onIconSaved.
         */
        public static void onIconSaved(Recyclerview1Adapter adapter, String name, String path, Uri uri) {
            adapter.onIconSaved(name, path, uri);
        }

        /**
         * Runs from the scan callback. It is given the saved path as name, the scanned path, and
         * the uri, and the path argument goes unused.
         */
        private void onIconSaved(String name,String path,Uri uri) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            // Broadcasts an intent carrying the scanned file's uri.
            sendBroadcast(intent);
            // Closes the loading dialog opened before the save thread started.
            DialogUtils.loadingDialog.dismiss();
            Alerter alerter2 = Alerter.create(IconSearchActivity.this);
            // The alert text joins two string resources and the saved file path.
            alerter2.setText(PathBuilder.newBuilder(alerter2, R.string.str00f8).append(getString(R.string.str015c)).append(name).toString());
            alerter2.setBackgroundColor(getResources().getColor(R.color.success));
            alerter2.show();
        }

        /**
         * Closes the dialog; the view argument is ignored.
         */
        public static void dismissDialog(AlertDialog dialog,View view){
                dialog.dismiss();
        }
    }
    /**
     * Sends the next page for the stored query and appends its rows. It depends on startSearch
     * having already set search, ye and the adapter, and does nothing when
     * DialogUtils.isVpnConnected returns true.
     */
    private void loadMore(RefreshEvent refreshLayout) {
        if (!DialogUtils.isVpnConnected()) {
            HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
            // Same user-agent query parameter as in startSearch.
            request.addQueryParam(Util.putAndGetProperty("",
                    request,
                    Util.putAndGetProperty("",
                    request,
                    Util.putAndGetProperty("",
                    request,
                    Util.putAndGetProperty("",
                    request,
                    StringDecoder.decode(""),
                    ""),
                    ""),
                    ""),
                    ""),
                    WebSettings.getDefaultUserAgent(this));
            request.addBodyParam(Util.putAndGetProperty("",
                    request,
                    StringDecoder.decode(""),
                    ""),
                    search);
            request.addBodyParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Sends the current page and advances it for the following load-more.
            request.addBodyParam(StringDecoder.decode(""),
                    String.valueOf(ye++));
            request.addBodyParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String tag,Exception e){
                    // Ends the load-more state before parsing so the footer stops whether or not
                    // the reply parses.
                    srl.finishLoadMore(false);
                    try {
                        map = new Gson().fromJson(tag,
                                new TypeToken<HashMap<String,
                                Object>>(){}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))),
                                new TypeToken<HashMap<String,
                                Object>>(){}.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))),
                                new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        TransitionManager.beginDelayedTransition(srl,
                                new AutoTransition());
                        // Appending to the shared list rather than replacing it keeps the
                        // adapter's data in step.
                        listmap.addAll(listmap1);
                        // The inserted range starts at the old size. Example: 20 rows plus 20 new
                        // gives listmap.size() 40, start 40 - 20 = 20, count 20.
                        rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmap1.size(),
                                listmap1.size());
                    }catch (Exception exception){
                        // responses that cannot be parsed are ignored
                    }
                }
            };
            (request).get();
        }
    }

    /**
     * Static forwarder to the instance navigateBack.
     */
    public static void navigateBack(IconSearchActivity activity, View view) {
        activity.navigateBack(view);
    }

    /**
     * Toolbar navigation acts exactly like the system back button; the view is ignored.
     */
    private void navigateBack(View view1) {
        onBackPressed();
    }
}
