/*
 * Static holder for the route server config; config stays null until something assigns it, so
 * readers must allow for null.
 */
package app.grs.cache;

import app.grs.model.ServerConfig;

import strings.StringDecoder;

// The route servers read once from the assets, shared by every route client.
public final class ServerConfigCache {
    public static final String TAG = StringDecoder.decode("");
    public static ServerConfig config;

    private ServerConfigCache() {
    }
}
