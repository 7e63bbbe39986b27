/*
 * Only NORMAL is declared, so every task has the same priority.
 */
package app.task.api;

// Queue priority of a download; a higher ordinal runs first.
public enum Priority {
    NORMAL
}
