/*
 * Holds a thread-safe service map sized by the caller's capacity and a mutable version string that
 * stays null until assigned.
 */
package grscommon;

import grsmodel.ServiceEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The parsed route config of an app: its name and its services.
public class ServiceCache {
    public final Map<String, ServiceEntry> services;
    public String version;

    public ServiceCache(int capacity) {
        services = new ConcurrentHashMap<>(capacity);
    }
}
