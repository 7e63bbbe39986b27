/*
 * No-op thread-context hooks: update always returns null and restore does nothing, so calls can be
 * paired freely.
 */
package dispatch;

import coroutines.CoroutineContext;

// Installs and restores per-thread state of a context; contexts here carry none.
public final class ThreadContexts {
    private ThreadContexts() {
    }

    public static Object update(CoroutineContext context, Object state) {
        return null;
    }

    public static void restore(CoroutineContext context, Object oldState) {
    }
}
