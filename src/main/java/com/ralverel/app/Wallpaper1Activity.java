/*
 * Lists pictures from a web endpoint and lets a tapped one be saved or set as the device
 * wallpaper. onCreate builds the request address from a decoded prefix plus an intent extra and,
 * unless a VPN is reported, posts it; the callback parses the JSON reply into the adapter's _data
 * rows. The adapter keeps no reference to the activity, so its static handlers take the context
 * from the clicked view. The preview dialog from onItemClick gives its two buttons listeners
 * carrying the adapter, dialog and position. onDialogPrimaryClick saves the bitmap through
 * BitmapSaveRunnable on a new thread behind a permission check and the shared loading dialog,
 * while onDialogSecondaryClick hands it to WallpaperManager and reports the result with Alerter.
 */
package com.ralverel.app;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.color2.DialogUtils;
import app.listeners.AdapterClickListener;
import app.listeners.BitmapSaveRunnable;
import app.listeners.GalleryClickListener;
import app.listeners.HomeFragmentClickListener;
import app.listeners.WallpaperClickListener;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.ui.alert.Alerter;
import permission.ActivityUtils;
import strings.StringDecoder;

public class Wallpaper1Activity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;

    /**
     * Static, so callers pass the activity in; it ends the page through the normal back-press
     * handling.
     */
    public static void onActionClick(Wallpaper1Activity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper1);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        setSupportActionBar(toolbar);
        // setSupportActionBar has to come first, or getSupportActionBar returns null here and the
        // call throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new HomeFragmentClickListener(this, 5));
        Recyclerview1Adapter adapter = new Recyclerview1Adapter();
        rv.setAdapter(adapter);
        if (!DialogUtils.isVpnConnected()) {
            // A missing extra does not stop the request: string concatenation turns null into the
            // text "null" appended to the prefix.
            HttpRequest request = HttpRequest.create(this, StringDecoder.decode("") + getIntent().getStringExtra(StringDecoder.decode("")));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String response, Exception e) {
                    try {
                        // A null response makes Gson return null and map.get throw; the empty
                        // catch leaves the list empty then and on any parse error.
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                        // The JSON round trip converts the untyped list into typed rows; a missing
                        // key gives null, addAll throws and the catch drops the reply.
                        adapter._data.addAll(new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
                        adapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                }
            };
            request.post();
        }
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialCardView cardview1 = holder.itemView.findViewById(R.id.cardview1);
            ImageView tp1 = holder.itemView.findViewById(R.id.tp1);
            // With no host field, the enclosing activity is reached through
            // Wallpaper1Activity.this as Glide's lifecycle owner.
            Glide.with(Wallpaper1Activity.this).load(_data.get(position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            // The row's position is fixed into the listener here, so later handlers read _data at
            // that index.
            cardview1.setOnClickListener(new AdapterClickListener(this, position, 4));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            // The cast holds only while the card's context is this activity itself; a wrapped
            // context would throw ClassCastException.
            Wallpaper1Activity host = (Wallpaper1Activity) view.getContext();
            AlertDialog dialog = new MaterialAlertDialogBuilder(host).create();
            View dialogView = View.inflate(host, R.layout.dialog_tp, null);
            dialog.setView(dialogView);
            dialog.show();
            MaterialButton button1 = dialogView.findViewById(R.id.button1);
            MaterialButton button2 = dialogView.findViewById(R.id.button2);
            // Only button1 gets a label here; button2 keeps the text from the dialog_tp layout.
            button1.setText(R.string.str00f3);
            Glide.with(host).load(adapter._data.get(position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into((ImageView) dialogView.findViewById(R.id.imageView));
            button1.setOnClickListener(new WallpaperClickListener(adapter, dialog, position, 1));
            button2.setOnClickListener(new GalleryClickListener(adapter, dialog, position, 1));
        }

        public static void onDialogPrimaryClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
            // Closed before the permission check, so the preview goes away on both branches.
            dialog.dismiss();
            if (!ActivityUtils.hasPermission(view.getContext(), StringDecoder.decode(""))) {
                DialogUtils.showPermissionDialog((Wallpaper1Activity) view.getContext());
                return;
            }
            // Shown before the load because onLoadFailed below dismisses it; the permission branch
            // returns before this and shows no loading dialog.
            DialogUtils.showLoadingDialog(view.getContext());
            Glide.with(view.getContext()).asBitmap().load(adapter._data.get(position).get(StringDecoder.decode(""))).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Here this is the anonymous target, not the adapter; the bitmap goes to a new
                    // thread together with the clicked view.
                    new Thread(new BitmapSaveRunnable(this, view, resource, 2)).start();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    DialogUtils.loadingDialog.dismiss();
                }
            });
        }

        /**
         * This path checks no permission, shows no loading dialog and overrides no onLoadFailed,
         * so a failed load ends with no message.
         */
        public static void onDialogSecondaryClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
            dialog.dismiss();
            Glide.with(view.getContext()).asBitmap().load(adapter._data.get(position).get(StringDecoder.decode(""))).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        // Runs in onResourceReady on the main thread, where Glide delivers; any
                        // exception from setBitmap, such as an IOException or a SecurityException,
                        // goes to the error alert instead.
                        WallpaperManager.getInstance(view.getContext()).setBitmap(resource);
                        Alerter.create((Wallpaper1Activity) view.getContext()).setTitle(R.string.str00f8).setBackgroundColor(view.getContext().getResources().getColor(R.color.success)).show();
                    } catch (Exception e) {
                        // String.valueOf(e) gives the exception's class name followed by its
                        // message, shown as the alert text.
                        Alerter.create((Wallpaper1Activity) view.getContext()).setTitle(R.string.str01bf).setText(String.valueOf(e)).setBackgroundColor(view.getContext().getResources().getColor(R.color.error)).show();
                    }
                }
            });
        }
    }
}
