/*
 * Installed as a thread's uncaught-exception handler, it turns a crash into a scheduled launch of
 * DebugActivity that carries the stack trace text, then ends the process. The application
 * reference supplies the context, the system service lookup and a previously stored default
 * handler.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Process;

import strings.StringDecoder;

import com.ralverel.app.Application;
import com.ralverel.app.DebugActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Must be non-null: uncaughtException reads its context, services and defaultExceptionHandler.
     */
    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // FLAG_ACTIVITY_CLEAR_TASK is set so that DebugActivity starts in a cleared task.
        final var restartIntent = new Intent(application.getApplicationContext(), DebugActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable cause = e;
        // Walks the cause chain from e inward and prints a trace for each link; the loop ends when
        // getCause returns null.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String result = sw.toString();
        pw.close();

        restartIntent.putExtra(StringDecoder.decode(""), result);

        // FLAG_ONE_SHOT lets this pending intent be sent only once; the alarm fires it to open
        // DebugActivity.
        final var restartPendingIntent = PendingIntent.getActivity(application.getApplicationContext(), 11111, restartIntent, PendingIntent.FLAG_ONE_SHOT);
        ((AlarmManager) application.getSystemService(StringDecoder.decode(""))).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000L, restartPendingIntent);
        Process.killProcess(Process.myPid());
        System.exit(2);
        application.defaultExceptionHandler.uncaughtException(t, e);
    }
}
