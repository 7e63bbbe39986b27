/*
 * Works out an upper-case two-letter country code by trying up to three sources in turn and
 * keeping the first result that differs from the decoded default. The constructor runs the chain
 * once: first a reflective lookup checked by d(), then the TelephonyManager SIM or network
 * country, then a second reflective lookup checked by c(). Every step writes field c, and b() or
 * the reject branches put it back to the decoded default. The result is read through a().
 */
package com.huawei.hms.scankit.p;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import strings.StringDecoder;

// Resolves a two-letter country code, trying several sources in turn.
public class n {
    /**
     * Log tag for every message in this class.
     */
    private static final String a = StringDecoder.decode("");

    /**
     * Set together with c at each step, and reset with it whenever c falls back to the default.
     */
    private String b = StringDecoder.decode("");

    /**
     * The country code; it starts at the decoded default, which e() treats as unresolved.
     */
    private String c = StringDecoder.decode("");

    public n(Context context, boolean preferNetwork) {
        b(context, preferNetwork);
        // Locale.ENGLISH keeps the upper-casing independent of the device locale.
        this.c = this.c.toUpperCase(Locale.ENGLISH);
    }

    // Calls a static two-string method by reflection; returns the default value when that is not possible.
    private static String a(String methodName, String key, String className, String defaultValue) {
        // All three names must be non-empty; otherwise a warning is logged and the default comes
        // back unchanged.
        if (!TextUtils.isEmpty(methodName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(className)) {
            try {
                Class<?> cls = Class.forName(className);
                // The receiver argument is ignored for a static method. The target gets (key,
                // defaultValue), and its return value is cast to String.
                return (String) cls.getMethod(methodName, String.class, String.class).invoke(cls, key, defaultValue);
            } catch (RuntimeException e) {
                // Runtime exceptions go on to the caller, where the catch in b(Context, boolean)
                // logs them and ends the chain.
                throw e;
            } catch (Exception e) {
                // Checked reflection failures, such as a missing class or method, are logged and
                // give back the default.
                Log.e(a, StringDecoder.decode(""), e);
                return defaultValue;
            }
        } else {
            Log.w(a, StringDecoder.decode(""));
            return defaultValue;
        }
    }

    private void a(Context context, boolean preferNetwork) {
        StringBuilder sb;
        String str;
        // The service is looked up on the application context.
        TelephonyManager telephonyManager = (TelephonyManager)context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        // With no TelephonyManager the reading is skipped, but b() below still checks the current
        // value.
        if (telephonyManager != null) {
            // Phone type 2 is TelephonyManager.PHONE_TYPE_CDMA.
            if (!preferNetwork || telephonyManager.getPhoneType() == 2) {
                // The SIM country is used when the network is not preferred, and also on CDMA
                // phones even when it is.
                this.c = telephonyManager.getSimCountryIso();
                this.b = StringDecoder.decode("");
                sb = new StringBuilder();
                str = "";
            } else {
                this.c = telephonyManager.getNetworkCountryIso();
                this.b = StringDecoder.decode("");
                sb = new StringBuilder();
                str = "";
            }
            sb.append(StringDecoder.decode(str));
            sb.append(this.c);
            // Logs the chosen code after a decoded prefix.
            Log.e(a, sb.toString());
        }
        b();
    }

    // Falls back to the default values unless the code has exactly two characters.
    private void b() {
        String str = this.c;
        // A null value or one of any length other than two, such as "usa", puts both fields back
        // to their defaults; "us" is kept.
        if (str == null || str.length() != 2) {
            this.c = StringDecoder.decode("");
            this.b = StringDecoder.decode("");
        }
    }

    private void b(Context context, boolean preferNetwork) {
        // A null context skips every source and reaches the NullPointerException below.
        if (context != null) {
            try {
                // Each source runs only while e() still reports the code as unresolved, and each
                // success logs and returns early.
                d();
                if (e()) {
                    Log.d(a, StringDecoder.decode(""));
                    return;
                }
                a(context, preferNetwork);
                if (e()) {
                    Log.d(a, StringDecoder.decode(""));
                    return;
                } else {
                    c();
                    if (e()) {
                        Log.d(a, StringDecoder.decode(""));
                    }
                    return;
                }
            } catch (Exception e) {
                Log.w(a, StringDecoder.decode(""));
                return;
            }
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private void c() {
        // The reflective result is kept only when it equals one decoded value, ignoring case;
        // anything else resets both fields.
        this.c = a(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        this.b = StringDecoder.decode("");
        Log.d(a, StringDecoder.decode("") + this.c);
        String str = this.c;
        String decode = StringDecoder.decode("");
        if (!decode.equalsIgnoreCase(str)) {
            Log.e(a, StringDecoder.decode(""));
            this.c = StringDecoder.decode("");
            this.b = StringDecoder.decode("");
        }
    }

    private void d() {
        this.b = StringDecoder.decode("");
        // This result is rejected when it matches either of two decoded values, ignoring case.
        // Otherwise it must pass the length check in b().
        this.c = a(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        Log.e(a, StringDecoder.decode("") + this.c);
        String str = this.c;
        String decode = StringDecoder.decode("");
        if (!decode.equalsIgnoreCase(str)) {
            String str2 = this.c;
            String decode2 = StringDecoder.decode("");
            if (!decode2.equalsIgnoreCase(str2)) {
                b();
                return;
            }
        }
        Log.e(a, StringDecoder.decode(""));
        this.c = StringDecoder.decode("");
        this.b = StringDecoder.decode("");
    }

    // Whether the country code differs from the unresolved default.
    private boolean e() {
        String str = this.c;
        return !StringDecoder.decode("").equals(str);
    }

    /**
     * Upper-case after construction.
     */
    public String a() {
        return this.c;
    }
}
