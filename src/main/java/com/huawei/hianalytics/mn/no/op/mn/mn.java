/*
 * Process-wide singleton that maps tag names to qr configurations in a concurrent map and holds
 * one ValueHolder shared by all SDK code.
 */
package com.huawei.hianalytics.mn.no.op.mn;

import com.huawei.hianalytics.route.ValueHolder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Registry of the analytics tags' configurations and the SDK-wide values.
public class mn {
    private static final mn INSTANCE = new mn();

    /**
     * ConcurrentHashMap rejects null keys and values. Putting a tag again replaces its
     * configuration, and an unknown tag reads as null.
     */
    private final Map<String, qr> tags = new ConcurrentHashMap<>();

    private final ValueHolder values = new ValueHolder();

    public static mn mn() {
        return INSTANCE;
    }

    public qr mn(String tag) {
        return this.tags.get(tag);
    }

    public void mn(String tag, qr config) {
        this.tags.put(tag, config);
    }

    public Set<String> no() {
        return this.tags.keySet();
    }

    public ValueHolder op() {
        return this.values;
    }
}
