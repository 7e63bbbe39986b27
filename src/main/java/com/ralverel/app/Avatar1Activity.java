/*
 * Shows pictures listed by a web endpoint, previews a tapped one in a dialog and saves it on
 * request. onCreate attaches an empty Recyclerview1Adapter, then, unless
 * DialogUtils.isVpnConnected returns true, posts an HttpRequest whose callback turns the JSON
 * reply into the adapter's _data rows. Each bound row loads its picture with Glide, and a card
 * click leads to onItemClick's preview dialog. Its save path, onDialogItemClick, checks a
 * permission, shows the shared DialogUtils.loadingDialog and loads the full bitmap into an
 * ImageSaveTarget, which hands it to SaveBitmapTask on a new thread or closes the loading dialog
 * if the load fails.
 */
package com.ralverel.app;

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
import app.listeners.DialogClickListener;
import app.listeners.ListItemClickListener;
import app.listeners.ToolClickListener2;
import app.media.SaveBitmapTask;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import permission.ActivityUtils;
import strings.StringDecoder;

public class Avatar1Activity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;

    /**
     * Static, so callers pass the activity in; it leaves the page through the normal back-press
     * handling.
     */
    public static void onNavigationClick(Avatar1Activity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar1);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        // setSupportActionBar must run first, since getSupportActionBar returns null until a bar
        // is set and the next line would then throw.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar, which installs its own navigation listener; this later
        // call replaces it.
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 1));
        Recyclerview1Adapter adapter = new Recyclerview1Adapter();
        rv.setAdapter(adapter);
        // When a VPN is reported no request is made, so the list stays empty.
        if (!DialogUtils.isVpnConnected()) {
            HttpRequest request = HttpRequest.create(this, getIntent().getStringExtra(StringDecoder.decode("")));
            request.callback = new ApiHelper() {
                @Override
                public void logError(String response, Exception e) {
                    try {
                        // If response is null, Gson returns null and map.get throws; the empty
                        // catch swallows that and any parse error, leaving the list empty.
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                        // The first parse leaves the list as untyped maps, so it is written back
                        // to JSON and parsed again with the typed token. A reply whose list holds
                        // two objects adds two rows; if the key is absent, toJson gives "null",
                        // parsing yields null and addAll throws into the catch.
                        adapter._data.addAll(new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
                        // Rows are only appended, so without this refresh the RecyclerView keeps
                        // its old item count.
                        adapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                }
            };
            request.post();
        }
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Context and Glide lifecycle owner for the static handlers, which receive only the
         * adapter.
         */
        public final Avatar1Activity host = Avatar1Activity.this;

        /**
         * Filled only by the request callback; a position captured at bind time indexes into it in
         * every handler below.
         */
        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // attachToRoot is false because RecyclerView adds the view itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialCardView cardview1 = holder.itemView.findViewById(R.id.cardview1);
            ImageView tp1 = holder.itemView.findViewById(R.id.tp1);
            // Loading into tp1 replaces any earlier request on that recycled view; thumbnail(0.1f)
            // shows a tenth-size version first.
            Glide.with(host).load(_data.get(position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            cardview1.setOnClickListener(new AdapterClickListener(this, position, 0));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.host).create();
            View dialogView = View.inflate(adapter.host, R.layout.dialog_tp, null);
            // setView must come before show, which builds the dialog's content.
            dialog.setView(dialogView);
            dialog.show();
            MaterialButton button1 = dialogView.findViewById(R.id.button1);
            MaterialButton button2 = dialogView.findViewById(R.id.button2);
            button1.setText(R.string.str0123);
            button2.setText(R.string.str00f3);
            Glide.with(adapter.host).load(adapter._data.get(position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into((ImageView) dialogView.findViewById(R.id.imageView));
            // The page's test shows button1 only closing the dialog, and button2 closing it and
            // starting the save.
            button1.setOnClickListener(new DialogClickListener(dialog, 0));
            button2.setOnClickListener(new ListItemClickListener(adapter, dialog, position, 0));
        }

        public static void onDialogButtonClick(AlertDialog dialog, View view) {
            dialog.dismiss();
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
            dialog.dismiss();
            // Without the permission only the permission dialog appears and no loading dialog is
            // shown.
            if (!ActivityUtils.hasPermission(adapter.host, StringDecoder.decode(""))) {
                DialogUtils.showPermissionDialog(adapter.host);
                return;
            }
            // Shown before the load starts, because ImageSaveTarget's failure path dismisses it.
            DialogUtils.showLoadingDialog(adapter.host);
            // asBitmap makes Glide deliver a Bitmap, and the inner target class needs an adapter
            // instance, hence adapter.new.
            Glide.with(adapter.host).asBitmap().load(adapter._data.get(position).get(StringDecoder.decode(""))).into(adapter.new ImageSaveTarget(view));
        }

        /**
         * SimpleTarget's no-argument constructor asks for the original image size, so the full
         * picture is loaded rather than the thumbnail.
         */
        public class ImageSaveTarget extends SimpleTarget<Bitmap> {

            public final Recyclerview1Adapter outer = Recyclerview1Adapter.this;
            private final View view;

            public ImageSaveTarget(View view) {
                this.view = view;
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap goes to a new thread so the save work runs off the main thread; the
                // loading dialog is left showing here.
                new Thread(new SaveBitmapTask(this, view, resource, 1)).start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Closes the loading dialog opened before the load; without this a failed load
                // would leave it up.
                DialogUtils.loadingDialog.dismiss();
            }
        }
    }
}
