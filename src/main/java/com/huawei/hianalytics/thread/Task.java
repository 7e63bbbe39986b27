package com.huawei.hianalytics.thread;

// A unit of analytics work run by a SerialExecutor.
public interface Task extends Runnable {
}
