/*
 * An eagerly created singleton; the concurrent map and the atomic counter let several threads add,
 * look up and number tasks without more locking.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.task.RequestTask;

// The downloads in progress, by id, and the counter that orders them.
public class TaskRegistry {
    private static final TaskRegistry instance = new TaskRegistry();

    public final Map<Integer, RequestTask> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceCounter = new AtomicInteger();

    public static TaskRegistry getInstance() {
        return instance;
    }
}
