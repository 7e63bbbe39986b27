/*
 * Gathers descriptive entries about the host app, a second package and the device into an
 * insertion-ordered string map when an instance is built. The constructor creates the map and
 * stores the context before calling collectInfo. collectInfo fills the map in two separate try
 * blocks, so a failure in the app group does not stop the device group. Static sparse arrays turn
 * integer codes into names, falling back to shared defaults. isDisabled answers separately from
 * the map: it checks a context restriction first, then isSupported and isCountryMismatch, then a
 * secure setting.
 */
package com.huawei.hms.scankit.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.framework.common.SystemPropUtils;
import com.huawei.hms.scankit.util.ContextUtil;
import com.huawei.hms.scankit.util.ScanLog;

import java.util.LinkedHashMap;

import strings.StringDecoder;

public abstract class BaseDeviceInfo
{
    /**
     * Returned by getKeyName when a code has no entry in keyNames; getValueName uses
     * defaultValueName the same way for valueNames.
     */
    public static String defaultKeyName;
    public static String defaultValueName;
    public static SparseArray<String> keyNames;
    public static SparseArray<String> valueNames;
    public Context context;
    /**
     * Keeps entries in insertion order, so iteration follows the put order in collectInfo. A later
     * put with an equal key replaces the value but keeps the key's first position.
     */
    public LinkedHashMap<String, String> infoMap;
    public volatile long loadTime;
    
    static {
        // Filled once when the class loads, before any constructor or static lookup can run.
        BaseDeviceInfo.keyNames = new ScanTypeNames();
        BaseDeviceInfo.valueNames = new FormNames();
    }
    
    /**
     * collectInfo reads this.context, so the context must be assigned before the call. A null
     * bundle is allowed and only means the non-bundle values are used.
     */
    public BaseDeviceInfo(final Bundle bundle, final Context context) {
        this.infoMap = new LinkedHashMap<String, String>();
        this.context = context;
        this.collectInfo(bundle);
    }
    
    /**
     * SparseArray.get returns the supplied default for any code without an entry, so an unknown
     * code yields defaultKeyName instead of failing.
     */
    public static String getKeyName(final int n) {
        return BaseDeviceInfo.keyNames.get(n, BaseDeviceInfo.defaultKeyName);
    }
    
    /**
     * Tries four keys in fixed order and returns the first whose value is a non-null string. A
     * null bundle, or none of the keys holding a string, gives the decoded default.
     */
    private String getAppMetaString(final Bundle bundle) {
        final String[] keys = new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
        if (bundle != null) {
            for (int i = 0; i < 4; ++i) {
                final String key = keys[i];
                if (bundle.getString(key) != null) {
                    return bundle.getString(key);
                }
            }
        }
        return StringDecoder.decode("");
    }
    
    /**
     * Chooses a decoded name by the hash code of another decoded string and returns null when no
     * case matches; collectInfo then stores null as that entry's value.
     */
    private String getSdkVersionTag() {
        final int sdkInt = Build.VERSION.SDK_INT;
        int index = -1;
        String name;
        // the tag is picked by the hash code of a decoded name
        if (sdkInt == 24) {
            final int hashCode = StringDecoder.decode("").hashCode();
            // index starts at -1 and is set only to 2, when the hash equals the last constant.
            // Otherwise it stays -1 and the method returns null.
            if (hashCode != 65020 && hashCode != 206759723 && hashCode == 900444332) {
                index = 2;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return null;
                    }
                    name = "";
                }
                else {
                    name = "";
                }
            }
            else {
                name = "";
            }
        }
        else {
            // Same selection as the API level 24 branch, applied to every other SDK level.
            final int hashCode = StringDecoder.decode("").hashCode();
            if (hashCode != 65020 && hashCode != 206759723 && hashCode == 900444332) {
                index = 2;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return null;
                    }
                    name = "";
                }
                else {
                    name = "";
                }
            }
            else {
                name = "";
            }
        }
        return StringDecoder.decode(name);
    }
    
    public static String getValueName(final int n) {
        return BaseDeviceInfo.valueNames.get(n, BaseDeviceInfo.defaultValueName);
    }
    
    private void collectInfo(final Bundle bundle) {
        try {
            final String packageName = this.context.getPackageName();
            this.infoMap.put(StringDecoder.decode(""), packageName);
            // The bundle overrides this entry only when it contains the decoded key, and then its
            // value is stored even if it is null. Otherwise the package name is reused.
            if (bundle != null && bundle.containsKey(StringDecoder.decode(""))) {
                this.infoMap.put(StringDecoder.decode(""), bundle.getString(StringDecoder.decode("")));
            }
            else {
                this.infoMap.put(StringDecoder.decode(""), packageName);
            }
            final PackageManager packageManager = this.context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA, which makes applicationInfo.metaData
            // available to getAppMetaString. Without it, metaData would be null and the default
            // string would be stored.
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            this.infoMap.put(StringDecoder.decode(""), applicationInfo.loadLabel(packageManager).toString());
            this.infoMap.put(StringDecoder.decode(""), this.getAppMetaString(applicationInfo.metaData));
            final String packageVersionName = this.getPackageVersionName();
            this.infoMap.put(StringDecoder.decode(""), packageVersionName);
            // The version of the second package is compared with a decoded value to choose which
            // of two decoded strings this entry gets.
            this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.decode("").equals(packageVersionName) ? "" : ""));
        }
        catch (final PackageManager.NameNotFoundException ex) {
            ScanLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        catch (final Exception ex) {
            ScanLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        try {
            // The puts run in order, so an exception from any value source leaves every later key
            // in this block absent.
            this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.infoMap.put(StringDecoder.decode(""), this.getSdkVersionTag());
            this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.infoMap.put(StringDecoder.decode(""), this.getVersionName());
            if (this.isSupported()) {
                this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            else {
                this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            this.infoMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getContextInfo(this.context));
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getAppInfo(this.context));
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getAppDetail(this.context, false));
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getBuildInfo());
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getSystemInfo());
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getDeviceInfo());
            this.infoMap.put(StringDecoder.decode(""), DeviceInfoUtil.getHardwareInfo());
        }
        catch (final RuntimeException ex) {
            ScanLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        catch (final Exception ex) {
            ScanLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    
    /**
     * Reads the host app's own versionName. Either exception path returns a decoded fallback
     * instead of propagating.
     */
    private String getVersionName() {
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return StringDecoder.decode("");
        }
        catch (final Exception ex) {
            return StringDecoder.decode("");
        }
    }
    
    /**
     * Same lookup as getVersionName but for a fixed package named by a decoded string, so a device
     * without that package gets the fallback.
     */
    private String getPackageVersionName() {
        try {
            return this.context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0).versionName;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return StringDecoder.decode("");
        }
        catch (final Exception ex) {
            return StringDecoder.decode("");
        }
    }
    
    /**
     * Returns true only when the system property, the network country ISO and the SIM country ISO
     * each match their decoded value, ignoring case. Any exception, such as a null telephony
     * service, gives false.
     */
    private boolean isCountryMismatch() {
        try {
            final String property = SystemPropUtils.getProperty(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            final TelephonyManager telephonyManager = (TelephonyManager)this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
            final String networkCountryIso = telephonyManager.getNetworkCountryIso();
            final String simCountryIso = telephonyManager.getSimCountryIso();
            if (StringDecoder.decode("").equalsIgnoreCase(property) && StringDecoder.decode("").equalsIgnoreCase(networkCountryIso) && StringDecoder.decode("").equalsIgnoreCase(simCountryIso)) {
                return true;
            }
        }
        catch (final Exception ex) {}
        return false;
    }
    
    private boolean isSupported() {
        return true;
    }
    
    /**
     * A restricted context is logged and returns false at once. Otherwise the result is true when
     * isSupported or isCountryMismatch holds; failing both, the decoded secure setting must equal
     * 1, with 0 used when it is absent. Any exception gives false.
     */
    public boolean isDisabled() {
        if (ContextUtil.isRestricted(this.context)) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        try {
            if (this.isSupported() || this.isCountryMismatch()) {
                return true;
            }
            return Settings.Secure.getInt(this.context.getContentResolver(), StringDecoder.decode(""), 0) == 1;
        }
        catch (final Exception ex) {
            return false;
        }
    }
}
