/*
 * Pool of twice the processor count plus one threads, for example 17 on 8 cores.
 */
package filters;

import java.util.concurrent.Executors;

// Runs blocking I/O tasks on a larger pool of threads.
public class SecondaryFilter extends ExecutorFilter {
    public SecondaryFilter() {
        super(Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1));
    }
}
