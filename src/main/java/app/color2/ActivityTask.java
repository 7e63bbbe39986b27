package app.color2;

import android.app.Activity;

import tasks.TaskRunnable;

public abstract class ActivityTask { // ActivityTask 活动任务类
    public final Activity activity; // 活动

    public abstract void prepare();

    public abstract void execute();

    // Runs the task on a background thread.
    public void runAsync() {
        new Thread(new TaskRunnable(ActivityTask.this, 6)).start();
    }

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

}
