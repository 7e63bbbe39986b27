/*
 * Base callback for screen HTTP calls plus static lookups into the analytics singletons. The
 * static getters read ConfigHolder, TokenManager and ConfigManager, so they return whatever those
 * singletons hold at call time.
 */
package app.sync;

import android.content.Context;

import httpcallback.SubscriptionCallback;

import strings.StringDecoder;

// Base of the screens' HTTP callbacks (onResult hands on to the handler a screen overrides), and the analytics helper.
public abstract class ApiHelper implements SubscriptionCallback {
    public static WebBridge store;

    /**
     * Copied lazily from ConfigHolder.instance.listener; while that is null the lookup repeats on
     * each call, and once a non-null value is kept it stays even if the holder later changes.
     */
    public static WebBridge getStore() {
        if (store == null) {
            store = ConfigHolder.instance.listener;
        }
        return store;
    }

    /**
     * Codes 0 to 3 each get their own label; any other code, negatives included, gets the default
     * label.
     */
    public static String getLabelForCode(int code) {
        switch (code) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    public static String getToken() {
        return TokenManager.getInstance().getToken();
    }

    public static Context getContext() {
        return ConfigManager.getInstance().context;
    }

    /**
     * Fixes the order logError, onResponse, onComplete, each given the same arguments; a throw in
     * an earlier hook skips the later ones.
     */
    @Override
    public void onResult(String response, Exception error) {
        logError(response, error);
        onResponse(response, error);
        onComplete(response, error);
    }

    public void logError(String response, Exception error) {
    }

    public void onResponse(String response, Exception error) {
    }

    public void onComplete(String response, Exception error) {
    }
}
