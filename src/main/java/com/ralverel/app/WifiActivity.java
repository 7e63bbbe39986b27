/*
 * Lists the Wi-Fi networks from the system's latest scan as buttons and lets the user join one by
 * typing its password. onCreate takes the WifiManager from the application context and hands the
 * scan results to Recyclerview1Adapter, whose rows each carry their adapter and position.
 * onItemClick, given that pair, opens a password dialog whose confirm button holds the same
 * adapter, dialog, tapped view and text field that onInputConfirmClick takes. That last step reads
 * the network name back from the tapped button's text and the manager from the activity, so the
 * row view's context must be this WifiActivity.
 */
package com.ralverel.app;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.listeners.ActivityClickListener;
import app.listeners.AdapterClickRouter;
import app.listeners.UrlInputDialogListener;

public class WifiActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;
    public WifiManager wifiManager;

    /**
     * Given the activity, it leaves the screen the same way the system Back button does.
     */
    public static void onActionClick(WifiActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 29));
        // The application context is used so the system service does not keep a reference to this
        // activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // getScanResults only returns the latest scan the system already has; nothing here starts
        // a scan, so the list may be empty or stale and is not refreshed while the screen is open.
        rv.setAdapter(new Recyclerview1Adapter(wifiManager.getScanResults()));
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Kept exactly as received; positions index straight into it, and onItemClick reads the
         * SSID from it again for the dialog title.
         */
        public final List<ScanResult> _data;

        public Recyclerview1Adapter(List<ScanResult> data) {
            _data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            // This text is what onInputConfirmClick later reads back as the network name, so the
            // button label and the SSID must stay identical.
            button.setText(_data.get(position).SSID);
            button.setOnClickListener(new AdapterClickRouter(this, position, 0));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        // Asks for the password of the network that was tapped
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            // create() is used instead of show() so the title and custom view can be set before
            // the dialog appears at the end.
            AlertDialog dialog = new MaterialAlertDialogBuilder(view.getContext()).create();
            dialog.setTitle(adapter._data.get(position).SSID);
            View content = View.inflate(view.getContext(), R.layout.dialog_edit, null);
            dialog.setView(content);
            MaterialButton cancel = content.findViewById(R.id.button1);
            MaterialButton confirm = content.findViewById(R.id.button2);
            cancel.setText(R.string.str0123);
            confirm.setText(R.string.str00fc);
            cancel.setOnClickListener(v -> dialog.dismiss());
            // The confirm listener gets the tapped row view, not the dialog button, because the
            // network name is read from that row later.
            confirm.setOnClickListener(new UrlInputDialogListener(adapter, dialog, view, content.findViewById(R.id.textInputEditText)));
            dialog.show();
        }

        // Joins the network with the typed password
        public static void onInputConfirmClick(Recyclerview1Adapter adapter, AlertDialog dialog, View item, TextInputEditText textInputEditText, View view) {
            String password = String.valueOf(textInputEditText.getText());
            // An empty field shows an error under it and returns with the dialog still open, so a
            // network is only ever added with a non-empty key.
            if (TextUtils.isEmpty(password)) {
                // Looked up on the dialog rather than through the passed field, so dialog_edit
                // must contain a TextInputLayout with this id.
                TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
                layout.setError(view.getContext().getString(R.string.str0238));
                layout.setErrorEnabled(true);
                return;
            }
            dialog.dismiss();
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration takes a plain-text SSID and pre-shared key wrapped in double
            // quotes; for example the name Home becomes "Home" with the quotes included.
            config.SSID = '"' + ((MaterialButton) item).getText().toString() + '"';
            config.preSharedKey = '"' + password + '"';
            // The cast needs the button's context to be the WifiActivity itself; a wrapped context
            // would throw ClassCastException.
            WifiManager wifiManager = ((WifiActivity) item.getContext()).wifiManager;
            // addNetwork returns the new network id, or -1 if it fails, and passing true to
            // enableNetwork also disables the other saved networks so the device tries this one.
            wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
        }

        public static void onEditConfirmClick(Recyclerview1Adapter adapter, AlertDialog dialog, View item, TextInputEditText textInputEditText, View view) {
        }
    }
}
