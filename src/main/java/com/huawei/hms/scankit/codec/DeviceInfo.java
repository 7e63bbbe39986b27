/*
 * Static helpers that read device and network facts: OS release, model, active network kind,
 * network operator, a country code, and a system property read by reflection. The methods share no
 * state, and those taking a Context call system services on it.
 */
package com.huawei.hms.scankit.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import strings.StringDecoder;

public class DeviceInfo {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkTypeName(Context context) {
        // This decoded default is returned unchanged when there is no active network, or when it
        // is neither Wi-Fi nor mobile.
        String networkTypeName = StringDecoder.decode("");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; Wi-Fi takes the else
        // branch and gets its own decoded label.
        if (!(networkInfo != null && networkInfo.getType() == 1)) {
            if (!(networkInfo != null && networkInfo.getType() == 0)) {
                return networkTypeName;
            }
            String subTypeName = networkInfo.getSubtypeName();
            // TelephonyManager network-type codes are sorted into three groups, each mapped to one
            // label; code 13 forms a group of its own.
            switch (((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getNetworkType()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    networkTypeName = "";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    networkTypeName = "";
                    break;
                case 13:
                    networkTypeName = "";
                    break;
                default:
                    // Codes outside the listed cases fall back to the subtype name, returned as-is
                    // unless it equals one of three decoded names, in which case it gets a label.
                    if (!subTypeName.equalsIgnoreCase(StringDecoder.decode("")) && !subTypeName.equalsIgnoreCase(StringDecoder.decode("")) && !subTypeName.equalsIgnoreCase(StringDecoder.decode(""))) {
                        return subTypeName;
                    }
                    networkTypeName = "";
                    break;
            }
            // Each case above stores an encoded literal, so the label is decoded once here before
            // returning.
            networkTypeName = StringDecoder.decode(networkTypeName);
        } else {
            networkTypeName = StringDecoder.decode("");
        }
        return networkTypeName;
    }

    public static String getAppInfo(Context context, boolean flag) {
        // The flag is passed straight to CountryCodeResolver, which supplies the returned code.
        return new CountryCodeResolver(context, flag).getCountryCode();
    }

    public static String getEmptyValue() {
        return "";
    }

    public static String getNetworkOperator2(Context context) {
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getNetworkOperator();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Loads a class and a method taking one String, both by decoded names, and invokes the method
     * with a decoded key. A missing class or method returns null; any other failure returns an
     * empty string.
     */
    public static String getSystemProperty() {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), new Class[]{String.class});
            Object[] args = new Object[1];
            args[0] = StringDecoder.decode("");
            return (String) method.invoke(clazz, args);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            return "";
        }
    }
}
