/*
 * A request identified by its directory, name and file name. submit hashes that path into an id,
 * registers the task, marks it QUEUED and hands a TaskWorker to the task pool. fail and flush post
 * listener callbacks to the main executor. fail ends with release, which drops the listeners and
 * the registry entry. Timeouts come from the shared Config, which gets a default on first use.
 */
package app.task;

import paths.PathBuilder;

import app.task.api.PauseListener;
import app.task.api.Priority;
import app.task.api.ProgressCallback;
import app.task.api.RangeListener;
import app.task.api.StateListener;
import app.task.api.TaskStatus;
import app.task.api.TickListener;

import app.core.Config;
import app.core.TaskRegistry;
import app.task.TaskWorker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;

import app.executor.ExecutorModule;
import app.executor.ExecutorProvider;

import strings.StringDecoder;

public class RequestTask {
    public String baseDir;
    public long createdTime;
    public String fileName;
    public String name;
    public Priority priority;
    public int sequence;
    public int timeout;
    public long completedTime;
    public RangeListener downloadReceiver;
    public int id;
    public String message;
    public int readTimeout;
    public Future<?> future;
    public StateListener resultListener;
    public TickListener progressHandler;
    public PauseListener pauseListener;
    public TaskStatus status;

    public RequestTask(RequestConfig builder) {
        this.baseDir = builder.baseDir;
        this.name = builder.name;
        this.fileName = builder.fileName;
        this.priority = builder.priority;

        // initialize default connect/read timeouts if needed
        if (Config.instance.connectTimeout == 0) {
            // This is checked again under the class lock so that one thread writes the default. A
            // non-zero setting is kept, and later tasks skip the lock.
            synchronized (Config.class) {
                if (Config.instance.connectTimeout == 0) {
                    Config.instance.connectTimeout = 20_000;
                }
            }
        }
        this.timeout = Config.instance.connectTimeout;

        if (Config.instance.readTimeout == 0) {
            synchronized (Config.class) {
                if (Config.instance.readTimeout == 0) {
                    Config.instance.readTimeout = 20_000;
                }
            }
        }
        this.readTimeout = Config.instance.readTimeout;

        this.message = null;
    }

    /**
     * Nulling the listeners turns any callback still queued for this task into a no-op. Removal is
     * by id, so it removes whichever task holds that id.
     */
    public static void release(RequestTask task) {
        task.downloadReceiver = null;
        task.resultListener = null;
        task.progressHandler = null;
        task.pauseListener = null;
        TaskRegistry.getInstance().tasks.remove(task.id);
    }

    public void fail(ProgressCallback progressCallback) {
        // CANCELING is set at once on the caller's thread, while the listener call and release
        // happen later on the main executor. A FINISHED task is left alone.
        if (status != TaskStatus.FINISHED) {
            status = TaskStatus.CANCELING;
            ((ExecutorModule) ExecutorProvider.getInstance().executors).mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    StateListener listener = resultListener;
                    if (listener != null) {
                        listener.onStateChanged(progressCallback);
                    }
                    RequestTask.release(RequestTask.this);
                }
            });
        }
    }

    public void flush() {
        // This only posts a tick and leaves the status untouched; a released task has no handler,
        // so its tick is dropped.
        if (status != TaskStatus.FINISHED) {
            ((ExecutorModule) ExecutorProvider.getInstance().executors).mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    TickListener handler = progressHandler;
                    if (handler != null) {
                        handler.onTick();
                    }
                }
            });
        }
    }

    /** Submit task to worker pool */
    public int submit(StateListener listener) {
        resultListener = listener;

        // For parts a, b and c.bin with separator / the key is a/b/c.bin, so equal paths give
        // equal ids.
        String fileKey = PathBuilder.newBuilder(baseDir)
                .append(File.separator).append(name)
                .append(File.separator).append(fileName)
                .toString();

        try {
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode("")).digest(fileKey.getBytes(StringDecoder.decode("")));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns a signed byte such as -1 into 255, giving ff rather than ffffffff.
                // Values below 16 get the decoded prefix first.
                int v = b & 0xff;
                if (v < 16) builder.append(StringDecoder.decode(""));
                builder.append(Integer.toHexString(v));
            }
            // The id is the hex string's hashCode, so distinct paths can collide on one id, and
            // put replaces any task already under it.
            this.id = builder.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decode(""), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringDecoder.decode(""), e);
        }

        TaskRegistry registry = TaskRegistry.getInstance();
        registry.tasks.put(id, this);
        status = TaskStatus.QUEUED;
        // Status and sequence are set before the worker is submitted, so they are in place when it
        // runs; each submit takes the counter's next number.
        sequence = registry.sequenceCounter.incrementAndGet();

        future = ((ExecutorModule) ExecutorProvider.getInstance().executors).taskPool.submit(new TaskWorker(this));
        return id;
    }
}
