/*
 * Shows details of an installed package passed in the launching intent: names, version, APK size
 * and path, install times, SDK levels, UID, requested permissions, and hex digests of its first
 * signing certificate. onCreate does all the work once. It binds views, reads the PackageInfo
 * extra, queries PackageManager for signers and permissions, and fills the text views, using the
 * three static helpers to turn certificate bytes into hex. Long-pressing a digest row copies its
 * text, and the inner adapter lists permission names.
 */
package com.ralverel.app;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import immersionbar.ImmersionBar;

import app.ui.alert.Alerter;

import strings.StringDecoder;

/**
 * Implements OnLongClickListener itself so one handler serves the three digest rows registered at
 * the end of onCreate.
 */
public class AppInfoActivity extends AppCompatActivity implements View.OnLongClickListener {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_pack_name)
    public TextView packName;
    @BindView(R.id.tv_ver_name)
    public TextView verName;
    @BindView(R.id.tv_ver_code)
    public TextView verCode;
    @BindView(R.id.tv_apk_size)
    public TextView apkSize;
    @BindView(R.id.tv_system_app)
    public TextView systemApp;
    @BindView(R.id.tv_md5)
    public TextView md5;
    @BindView(R.id.tv_sha1)
    public TextView sha1Tv;
    @BindView(R.id.tv_sha256)
    public TextView sha256Tv;
    @BindView(R.id.linear_md5)
    public LinearLayout md5Linear;
    @BindView(R.id.linear_sha1)
    public LinearLayout sha1Linear;
    @BindView(R.id.linear_sha256)
    public LinearLayout sha256Linear;
    @BindView(R.id.tv_install_time)
    public TextView installTime;
    @BindView(R.id.tv_update_time)
    public TextView updateTime;
    @BindView(R.id.tv_min_sdk)
    public TextView minSdk;
    @BindView(R.id.tv_target_sdk)
    public TextView targetSdk;
    @BindView(R.id.tv_uid)
    public TextView uidTv;
    @BindView(R.id.tv_apk_path)
    public TextView apkPaht;
    @BindView(R.id.rv_permissions)
    public RecyclerView recyclerView;
    /**
     * Package being shown, read from the intent in onCreate; the activity finishes before any use
     * when it is absent, so later code treats it as non-null.
     */
    private PackageInfo info;

    /**
     * Hashes the bytes with the algorithm named by the decoded string and returns uppercase hex
     * with a decoded separator after each byte, minus the final character; returns null if the
     * algorithm is unavailable.
     */
    private static String SHA1(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] digestBytes = digest.digest(bytes);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255: byte -1 gives 255, shown as
                // FF, while 0x0A gives A, only one digit long, so the next check pads it.
                String sTemp = Integer.toHexString(0xFF & digestBytes[i]).toUpperCase(Locale.US);
                if (sTemp.length() == 1)
                    hexString.append(StringDecoder.decode(""));
                hexString.append(sTemp).append(StringDecoder.decode(""));
            }
            String out = hexString.toString();
            // Drops the last character, which the loop's final separator append leaves at the end.
            out = out.substring(0, out.length() - 1);
            return out;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same output shape as SHA1 but pads with the 0x100 trick, and on any exception returns the
     * decoded default string instead of null.
     */
    private static String SHA256(byte[] data) {
        String result = StringDecoder.decode("");
        try {
            MessageDigest sha = MessageDigest.getInstance(StringDecoder.decode(""));
            if (sha != null) {
                byte[] byteArray = sha.digest(data);
                StringBuilder sb = new StringBuilder();
                for (byte b : byteArray) {
                    // 0x100 keeps the leading zero of single-digit bytes
                    String temp = Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3).toUpperCase();
                    sb.append(temp).append(StringDecoder.decode(""));
                }
                return sb.substring(0, sb.length() - 1).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns two lowercase hex digits per byte with no separator; the caller uppercases the
     * result. An exception from getInstance comes before any append, so the returned string is
     * then empty.
     */
    private static String encryptionMD5(byte[] data) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            md.reset();
            md.update(data);
            byte b[] = md.digest();
            for (byte bb : b) {
                // A value below 16, such as 0x07, gives one hex digit, so a decoded prefix is
                // added first to keep two characters per byte.
                if (Integer.toHexString(0xFF & ((int) bb)).length() == 1) {
                    buf.append(StringDecoder.decode(""));
                    buf.append(Integer.toHexString(0xFF & ((int) bb)));
                } else {
                    buf.append(Integer.toHexString(0xFF & ((int) bb)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

    /**
     * Static entry that forwards to the private navigateBack, so code outside the class triggers
     * the same back navigation as the toolbar arrow.
     */
    public static void onNavigationClick(AppInfoActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        ImmersionBar barStyle = ImmersionBar.with(this);
        barStyle.statusBarDarkFont(true);
        barStyle.statusBarColor(R.color.appbarColor);
        barStyle.navigationBarColor(R.color.backgroundColor);
        barStyle.fitsSystemWindows(true);
        barStyle.init();
        // The package arrives as a Parcelable extra under a decoded key; without it there is
        // nothing to show, so the activity closes before touching any view.
        info = getIntent().getParcelableExtra(StringDecoder.decode(""));
        if (info == null) {
            finish();
            return;
        }
        String str = "";
        PackageManager manager = getPackageManager();
        StringDecoder.decode("");
        try {
            PackageInfo tempInfo;
            Signature[] signatures;
            // Above API 28, signers come from signingInfo via GET_SIGNING_CERTIFICATES; older
            // releases read the signatures array from GET_SIGNATURES. tempInfo from either branch
            // also supplies the install and update times below.
            if (Build.VERSION.SDK_INT > 28) {
                tempInfo = manager.getPackageInfo(info.applicationInfo.packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = tempInfo.signingInfo.getApkContentsSigners();
            } else {
                tempInfo = manager.getPackageInfo(info.applicationInfo.packageName, PackageManager.GET_SIGNATURES);
                signatures = tempInfo.signatures;
            }
            if(signatures != null && signatures.length > 0){
                // Only the first signer is hashed; all three digests use the same certificate
                // bytes.
                Signature signature = signatures[0];
                String md5Str = encryptionMD5(signature.toByteArray()).toUpperCase();
                String sha1 = SHA1(signature.toByteArray());
                String sha256 = SHA256(signature.toByteArray());
                md5.setText(md5Str);
                sha1Tv .setText(sha1);
                sha256Tv.setText(sha256);
            }
            // A separate GET_PERMISSIONS query is made because the earlier one asked only for
            // signing data. With no requested permissions the list gets no adapter.
            PackageInfo permissionsInfo = manager.getPackageInfo(info.applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
            String[] permissionsArray = permissionsInfo.requestedPermissions;
            if(permissionsArray != null && permissionsArray.length > 0){
                RecyclerviewAdapter mAdapter = new RecyclerviewAdapter(permissionsArray);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(mAdapter);
            }
            String pattern = StringDecoder.decode("");
            Date installDate = new Date(tempInfo.firstInstallTime);
            Date updateDate = new Date(tempInfo.lastUpdateTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            installTime.setText(simpleDateFormat.format(installDate));
            updateTime.setText(simpleDateFormat.format(updateDate));
            int uid = info.applicationInfo.uid;
            // Concatenation turns the int UID into text for setText.
            uidTv.setText(uid + str);
            apkPaht.setText(info.applicationInfo.sourceDir);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        toolbar.setTitle(manager.getApplicationLabel(info.applicationInfo).toString());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(this::navigateBack);
        packName.setText(info.applicationInfo.packageName);
        verName.setText(info.versionName);
        verCode.setText(info.versionCode + str);
        // Converts the APK file length from bytes to MiB: 5,242,880 bytes gives 5.0.
        double size = new File(info.applicationInfo.sourceDir).length() / 1024.0 / 1024.0;
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        apkSize.setText(size > 0 ? decimalFormat.format(size) + StringDecoder.decode("") : decimalFormat.format(size * 1024) + StringDecoder.decode(""));
        if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0){
            systemApp.setText(StringDecoder.decode(str));
        }else {
            systemApp.setText(StringDecoder.decode(str));
        }
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so on older releases this
        // view keeps its layout text.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            minSdk.setText(info.applicationInfo.minSdkVersion + str);
        }
        targetSdk.setText(info.applicationInfo.targetSdkVersion + str);
        // Each row routes long presses to onLongClick, which copies the matching digest.
        md5Linear .setOnLongClickListener(this);
        sha1Linear .setOnLongClickListener(this);
        sha256Linear .setOnLongClickListener(this);
    }

    /**
     * Picks the digest text by the pressed row's id, copies it to the clipboard as plain text
     * under a decoded label, and shows a success banner. An id outside the three cases copies an
     * empty string. Returning false reports the long click as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        String text = "";
        switch (v.getId()) {
            case R.id.linear_md5:
                text = md5.getText().toString();
                break;
            case R.id.linear_sha1:
                text = sha1Tv.getText().toString();
                break;
            case R.id.linear_sha256:
                text = sha256Tv.getText().toString();
                break;
        }
        ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(StringDecoder.decode(""));
        ClipData cd = ClipData.newPlainText(StringDecoder.decode(""), text);
        cmb.setPrimaryClip(cd);
        Alerter alertBanner = TextUtil.openDialog((Activity) v.getContext(), R.string.str0146, R.string.str015e);
        alertBanner.setBackgroundColor(getResources().getColor(R.color.success));
        alertBanner.show();
        return false;
    }

    /**
     * Shows one row per requested permission name; the array is kept as given and its length is
     * the item count.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        public String[] permissions;

        public RecyclerviewAdapter(String[] data) {
            this.permissions = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.textView.setText(permissions[position]);
        }

        @Override
        public int getItemCount() {
            return permissions.length;
        }

        /**
         * Caches the row's TextView so binding a row does not search the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_permission);
            }
        }
    }
}
