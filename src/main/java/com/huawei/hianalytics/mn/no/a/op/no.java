/*
 * Two fixed queues are built at class load, one on the normal SerialExecutor and one on the
 * low-priority SerialExecutor. mn() and no() return them, and mn(Task) hands a task to that
 * queue's executor.
 */
package com.huawei.hianalytics.mn.no.a.op;

import com.huawei.hianalytics.thread.SerialExecutor;
import com.huawei.hianalytics.thread.Task;

// The analytics task queues under their short names.
public final class no {
    private static final no NORMAL = new no(SerialExecutor.getNormalInstance());
    private static final no LOW_PRIORITY = new no(SerialExecutor.getLowPriorityInstance());

    private final SerialExecutor executor;

    private no(SerialExecutor executor) {
        this.executor = executor;
    }

    public static no mn() {
        return NORMAL;
    }

    public static no no() {
        return LOW_PRIORITY;
    }

    public void mn(Task task) {
        this.executor.execute(task);
    }
}
