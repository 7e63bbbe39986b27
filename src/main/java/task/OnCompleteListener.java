package task;

public interface OnCompleteListener<TResult> {
    /**
     * 任务完成时调用的回调方法
     * @param task 完成的任务实例
     */
    void onComplete(Task<TResult> task);
}
