/*
 * Holds one shared instance that forwards a named event and its ordered parameter map to the
 * EventReporter singleton for recording.
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.scankit.codec.EventReporter;

import java.util.LinkedHashMap;

// The scan event reporter under the short names the log bridge uses.
final class rb {
    private static final rb INSTANCE = new rb();

    static rb a() {
        return INSTANCE;
    }

    void a(String eventName, LinkedHashMap<String, String> params) {
        EventReporter.getInstance().recordEvent(eventName, params);
    }
}
