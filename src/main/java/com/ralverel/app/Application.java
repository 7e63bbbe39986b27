/*
 * Installs a CrashHandler as the process-wide handler for uncaught exceptions at startup, keeping
 * the previous default handler in a public field.
 */
package com.ralverel.app;

import app.listeners.CrashHandler;

public class Application extends android.app.Application {

    public static final int DEFAULT_CODE = 0;
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;
    @Override
    public void onCreate() {
        //获取系统默认的异常处理器
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        //把我们自定义异常处理器交给系统
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        super.onCreate();
    }
}
