/*
 * Interface through which a suspended computation is resumed.
 */
package coroutines;

// Where a suspended computation continues: receives its result (a value or a result.Result.Failure).
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
