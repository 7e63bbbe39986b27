/*
 * Pool size equals the processor count, for example 8 threads on 8 cores.
 */
package filters;

import java.util.concurrent.Executors;

// Runs computation tasks on one thread per processor.
public class PrimaryFilter extends ExecutorFilter {
    public PrimaryFilter() {
        super(Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    }
}
