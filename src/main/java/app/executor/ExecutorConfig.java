/*
 * Empty interface used as the declared type of ExecutorProvider's executors field.
 */
package app.executor;

public interface ExecutorConfig {}
