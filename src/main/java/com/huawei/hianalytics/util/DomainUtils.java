/*
 * Checks whether a URL's host matches one of a fixed set of entries, comparing encoded host
 * strings rather than plain ones. extractHost pulls the host from a network URL and getLastLabels
 * keeps its rightmost labels. matchesDomain accepts either the whole host or its last labels
 * preceded by a prefix that passes a decoded pattern. isTrustedDomain tries each listed entry with
 * two labels, and the debug log setting makes it accept everything.
 */
package com.huawei.hianalytics.util;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import com.huawei.hianalytics.mn.no.crypto.CryptoHelper;
import com.huawei.hianalytics.core.common.log.Logger;
import com.huawei.hianalytics.settings.LogSettings;

import strings.StringDecoder;

public class DomainUtils {
    // Compared against the encoded form of a host or of its last labels
    private static final String[] domainSuffixes = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    @TargetApi(9)
    public static String extractHost(String str) {
        // Null or empty input is returned as is, not turned into null.
        if (TextUtils.isEmpty(str)) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return str;
        }
        try {
            // URLUtil.isNetworkUrl requires an http or https scheme. Inputs that start with a
            // decoded prefix are also turned away, and both rejections log and return null.
            if (URLUtil.isNetworkUrl(str) && !str.toLowerCase(Locale.US).startsWith(StringDecoder.decode(""))) {
                // URI.getHost itself returns null when no host is defined.
                return new URI(str).getHost();
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (URISyntaxException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    // Joins the last i labels of the host; "" when the host has fewer labels
    private static String getLastLabels(String str, int i) {
        if (TextUtils.isEmpty(str) || i <= 0) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return str;
        }
        // The separator is passed to String.split, so it is read as a regular expression.
        String[] split = str.split(StringDecoder.decode(""));
        if (split.length < i) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // With labels [a, b, c] and i = 2 the start index is 1, so the result is b, the separator,
        // then c.
        stringBuffer.append(split[(split.length - i) + 0]);
        for (int i2 = 1; i2 < i; i2++) {
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(split[(split.length - i) + i2]);
        }
        return stringBuffer.toString();
    }

    public static boolean isTrustedDomain(String str) {
        // Debug mode skips the list entirely.
        if (LogSettings.debug) {
            return true;
        }
        for (String str2 : domainSuffixes) {
            if (matchesDomain(str, str2, 2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesDomain(String str, String str2, int i) {
        String extractHost = extractHost(str);
        if (TextUtils.isEmpty(extractHost) || TextUtils.isEmpty(str2)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        // A host with fewer labels than i gives "" here, so the match fails.
        String lastLabels = getLastLabels(extractHost, i);
        if (TextUtils.isEmpty(lastLabels)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (str2.equals(CryptoHelper.getKeyType().encode(extractHost))) {
            return true;
        } else {
            if (!str2.equals(CryptoHelper.getKeyType().encode(lastLabels))) {
                return false;
            }
            // The part before the matched labels has to be a well-formed subdomain prefix
            try {
                // Removes the matched labels from the end, leaving everything before them. That
                // part must end with a decoded suffix and match a decoded pattern.
                String substring = extractHost.substring(0, extractHost.length() - lastLabels.length());
                if (!substring.endsWith(StringDecoder.decode(""))) {
                    return false;
                }
                return substring.matches(StringDecoder.decode(""));
            } catch (IndexOutOfBoundsException e) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                return false;
            } catch (Exception e2) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e2.getMessage());
                return false;
            }
        }
    }
}
