/*
 * Single shared instance whose onTimedEventEnd passes tag and type unchanged to mn.mn().mn.
 */
package com.huawei.hianalytics.mn.no.a.mn;

// The analytics event entry under the names the record task uses.
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void onTimedEventEnd(String tag, String type) {
        mn.mn().mn(tag, type);
    }
}
