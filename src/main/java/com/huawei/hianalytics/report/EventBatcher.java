/*
 * Subclass of the pq package's no that passes its four constructor arguments straight to the
 * parent; flush() only runs the inherited mn().
 */
package com.huawei.hianalytics.report;

import com.huawei.hianalytics.mn.no.op.no.pq;
import com.huawei.hianalytics.mn.no.pq.no;

import java.util.List;

// The report batcher under the names the flush task uses.
public class EventBatcher extends no {

    public EventBatcher(List<pq> records, String tag, String type, String channel) {
        super(records, tag, type, channel);
    }

    public void flush() {
        mn();
    }
}
