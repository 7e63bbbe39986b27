/*
 * Holds process-wide GrsClient2 instances in a concurrent map, plus a shared lock object.
 */
package grs.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GrsClientCache {

    /**
     * GrsClient缓存区，用于在应用内缓存GrsClient实例
     */
    public static final Map<String, GrsClient2> clients = new ConcurrentHashMap<String, GrsClient2>(16);

    public static final Object lock = new Object();
}
