/*
 * Classifies the device's current connection into a short type name. getNetworkType checks a
 * permission and then asks ConnectivityManager for the active network. For mobile connections it
 * passes the subtype code and name to mapSubtypeName, which groups known subtypes into three
 * labels and maps some others by their name. An empty result means no context or permission, no
 * connected network, or an unhandled connection type.
 */
package com.huawei.hianalytics.mn.no.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import strings.StringDecoder;
import com.huawei.hianalytics.core.common.log.Logger2;

public class NetworkTypeUtil {
    // Maps a mobile network subtype to a network type name.
    private static String mapSubtypeName(int subtype, String defaultName) {
        // GPRS, CDMA, EDGE, 1xRTT and iDEN share one label, and the UMTS, EVDO, eHRPD and HSPA
        // family share a second. LTE has its own label, and the subtype name is ignored in all
        // three cases.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return StringDecoder.decode("");
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return StringDecoder.decode("");
            case TelephonyManager.NETWORK_TYPE_LTE:
                return StringDecoder.decode("");
            default:
                // For any other subtype, the name is compared without case against three names. A
                // match gives a fixed label, and any other name is returned unchanged.
                if (defaultName.equalsIgnoreCase(StringDecoder.decode(""))
                        || defaultName.equalsIgnoreCase(StringDecoder.decode(""))
                        || defaultName.equalsIgnoreCase(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                } else {
                    return defaultName;
                }
        }
    }

    public static String getNetworkType(Context context) {
        // Without a context or a granted permission nothing is queried.
        if (context == null
                || context.getPackageManager().checkPermission(StringDecoder.decode(""), context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        String netType = "";
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(""));
        if (conn != null) {
            NetworkInfo info = conn.getActiveNetworkInfo();
            // A network that is present but not connected leaves the result empty.
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = StringDecoder.decode("");
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String cursor = info.getSubtypeName();
                    Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + cursor);
                    netType = mapSubtypeName(info.getSubtype(), cursor);
                } else if (info.getType() == 16) {
                    netType = StringDecoder.decode("");
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + netType);
                }
            }
        }
        return netType;
    }
}
