/*
 * Static helpers that read device and SIM values: a string fetched through reflection, the
 * telephony device id, a serial number with a fallback, and the network operator split into two
 * parts. On failure each helper logs and returns empty strings instead of throwing. Several of
 * them return early when com.huawei.hianalytics.mn.no.b.no.mn returns true for the context and a
 * decoded name.
 */
package com.huawei.hianalytics.mn.no.uv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;

import strings.StringDecoder;

/**
 * Reads device identifiers and SIM operator data.
 */
public class op
        extends com.huawei.hianalytics.mn.no.no.mn {
    /**
     * Reads a value through reflection; returns an empty string when that fails.
     */
    public static String op() {
        // Calls a no-argument static method, looked up by decoded class and method names, with a
        // null receiver.
        String value = "";
        String tag;
        String message;
        try {
            value =
                (String) Class.forName(StringDecoder.decode("")).getMethod(
                    StringDecoder.decode("")).invoke(null);
            com.huawei.hianalytics.mn.no.qr.mn.no(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
            return value;
        } catch (ClassNotFoundException e) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (AndroidRuntimeException e2) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (NoSuchMethodException e3) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (IllegalAccessException e4) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (IllegalArgumentException e5) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (InvocationTargetException e6) {
            tag = StringDecoder.decode("");
            message = "";
        }
        com.huawei.hianalytics.mn.no.qr.mn.op(tag, StringDecoder.decode(message));
        return value;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String qr(Context context) {
        String deviceId = "";
        // A true result returns "" before TelephonyManager is touched.
        if (com.huawei.hianalytics.mn.no.b.no.mn(
            context, StringDecoder.decode(""))) {
            return deviceId;
        }
        try {
            TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException unused) {
            com.huawei.hianalytics.mn.no.qr.mn.pq(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        }
        return deviceId;
    }

    public static String rs(Context context) {
        // When Build.SERIAL is empty or equals a decoded marker, case-insensitively, falls back to
        // tu.
        String str = android.os.Build.SERIAL;
        if (TextUtils.isEmpty(str)
            || str.equalsIgnoreCase(
            StringDecoder.decode(""))) {
            return tu(context);
        }
        return str;
    }

    public static Pair<String, String> st(Context context) {
        if (com.huawei.hianalytics.mn.no.b.no.mn(context,
            StringDecoder.decode(""))) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
            return new Pair<>("", "");
        }
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager == null) {
            return new Pair<>("", "");
        }
        // 5 is TelephonyManager.SIM_STATE_READY; any other SIM state gives an empty pair.
        if (telephonyManager.getSimState() != 5) {
            return new Pair<>("", "");
        }
        String networkOperator = telephonyManager.getNetworkOperator();
        if (TextUtils.isEmpty(networkOperator) || TextUtils.equals(
            networkOperator,
            StringDecoder.decode(""))) {
            return new Pair<>("", "");
        }
        // Splits off the first three characters. For example, "46001" becomes ("460", "01"). A
        // value of three characters or fewer yields an empty pair.
        if (networkOperator.length() > 3) {
            String substring = networkOperator.substring(0, 3);
            return new Pair<>(substring, networkOperator.substring(3));
        }
        return new Pair<>("", "");
    }

    /**
     * Logs on entry, then returns "" for a null context, when the check returns true, or below API
     * 26, where Build.getSerial does not exist.
     */
    private static String tu(Context context) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(
            StringDecoder.decode(""),
            StringDecoder.decode(""));
        String serial = "";

        if (context == null) {
            return serial;
        }
        if (com.huawei.hianalytics.mn.no.b.no.mn(context,
            StringDecoder.decode(""))) {
            return serial;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return Build.getSerial();
            }
            return serial;
        } catch (SecurityException unused) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
            return serial;
        }
    }
}
