package task;

/**
 * 表示一个异步任务的抽象类
 * @param <TResult> 任务执行结果的类型
 */
public abstract class Task<TResult> {
}
