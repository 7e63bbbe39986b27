/*
 * Holds a service's policy, its country groups and a concurrent map of groups by key.
 */
package grsmodel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// One service of the route config: how its country is chosen, its country groups and its addresses per group.
public class ServiceEntry {
    public String countryPolicy;
    public final Map<String, ServiceGroup> groups = new ConcurrentHashMap<>(16);
    public List<CountryGroup> countryGroups;

    public ServiceGroup getGroup(String name) {
        // The null guard is needed because ConcurrentHashMap.get throws on a null key.
        return name == null ? null : groups.get(name);
    }
}
