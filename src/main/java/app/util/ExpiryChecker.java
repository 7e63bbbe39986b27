/*
 * Decides whether an expiry time in epoch milliseconds has passed, optionally moving the deadline
 * earlier by an offset. A null time always counts as expired.
 */
package app.util;

import com.huawei.hms.framework.common.Logger;

import strings.StringDecoder;

public class ExpiryChecker{
    public static final String TAG = StringDecoder.decode("");

    public static boolean isExpired(Long expiryStr){
        if (expiryStr == null){
            Logger.v(TAG,StringDecoder.decode(""));
            return true;
        }
        try {
            long now = System.currentTimeMillis();
            // An expiry equal to now is still valid: an expiry of 1000 at a current time of 1000
            // gives 0, so the result is false.
            if (expiryStr - now >= 0) {
                Logger.i(TAG, StringDecoder.decode(""));
                return false;
            }else {
                Logger.i(TAG, StringDecoder.decode(""));
                return true;
            }
        } catch (NumberFormatException e) {
            Logger.v(TAG, StringDecoder.decode(""));
        }
        return true;

    }

    public static boolean isExpiredWithOffset(Long expiryStr, long offset){
        if (expiryStr == null){
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        }
        try {
            long now = System.currentTimeMillis();
            // Expired unless the expiry is at least now plus offset; at now 1000 with offset 200,
            // an expiry of 1100 counts as expired.
            if (expiryStr - (now + offset) >= 0) {
                Logger.v(TAG, StringDecoder.decode(""));
                return false;
            }
        } catch (NumberFormatException e) {
            Logger.v(TAG, StringDecoder.decode(""));
        }
        return true;
    }

}
