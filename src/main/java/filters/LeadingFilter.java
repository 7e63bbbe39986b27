/*
 * A single worker thread runs the tasks one at a time.
 */
package filters;

import java.util.concurrent.Executors;

// Runs tasks one after another on a single thread.
public class LeadingFilter extends ExecutorFilter {
    public LeadingFilter() {
        super(Executors.newSingleThreadScheduledExecutor());
    }
}
