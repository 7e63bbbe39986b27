/*
 * Wraps a TaskWorker in a FutureTask so a priority queue can order it by the worker's priority and
 * sequence.
 */
package app.executor;

import app.task.api.Priority;

import app.task.TaskWorker;

import java.util.concurrent.FutureTask;

public class PrioritizedFutureTask extends FutureTask<TaskWorker>
    implements Comparable {
  public final TaskWorker task;

  @Override public int compareTo(Object o) {
    PrioritizedFutureTask other = (PrioritizedFutureTask) o;
    Priority p1 = this.task.priority;
    Priority p2 = other.task.priority;
    // A higher ordinal sorts first; for example, ordinals 2 (this) against 0 (other) give 0-2=-2,
    // so this runs first. Equal priorities fall back to sequence, lower first.
    return p1 == p2 ? this.task.sequence - other.task.sequence : p2.ordinal() - p1.ordinal();
  }

  public PrioritizedFutureTask(TaskWorker worker) {
    super(worker, null);
    this.task = worker;
  }
}
