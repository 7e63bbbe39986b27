// Stand-in for the HMS framework ExecutorsUtils: thread pools whose threads carry the given name.
package com.huawei.hms.framework.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ExecutorsUtils {

    private static ThreadFactory named(String name) {
        return runnable -> new Thread(runnable, name);
    }

    public static ExecutorService newCachedThreadPool(String name) {
        return Executors.newCachedThreadPool(named(name));
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(named(name));
    }
}
