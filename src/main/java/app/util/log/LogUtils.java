/*
 * Writes Android log lines prefixed with process, thread and call-site details taken from the
 * current stack. printLog filters by level and by whether the shared tag is loggable, then emits
 * through Log.println, while logWarning always emits at warn level. When debug logging is off,
 * logWarning replaces the throwable with a chain of TrimmedThrowable wrappers whose messages are
 * masked by maskMessage and whose top stack trace is capped. buildMessage and getStackInfo supply
 * the prefix for both paths, with separator joining the fields.
 */
package app.util.log;

import app.url.Util;

import paths.PathBuilder;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import strings.StringDecoder;

import org.json.JSONException;

public class LogUtils {

    public static final String separator;

    public static final String tag;

    static {
        StringDecoder.decode("");
        separator = StringDecoder.decode("");
        tag = StringDecoder.decode("");
    }

    public static void printLog(int level, String tag, Object msg) {
        String logMesg;

        // Levels below Log.DEBUG, such as VERBOSE, are dropped before the loggable check.
        if (level < Log.DEBUG) {
            return;
        }
        if (!Log.isLoggable(LogUtils.tag, level)) {
            return;
        }

        if (msg == null) {
            msg = StringDecoder.decode("");
        }

        logMesg = msg.toString();

        // The given tag is appended to the shared tag; depth 7 here versus 5 in logWarning selects
        // a different frame, since the index counts from the top of the current stack.
        Log.println(level, LogUtils.tag + tag, buildMessage(logMesg, 7));
    }

    public static void logWarning(String tag, String msg, Throwable throwable) {
        String tagNew = LogUtils.tag + tag;
        msg = buildMessage(msg, 5);

        // Without debug logging, stack traces are shortened and messages masked
        if (!Log.isLoggable(LogUtils.tag, Log.DEBUG)) {
            int limit;
            // IO and JSON exceptions keep at most 8 frames and others 20; for example, a 30-frame
            // trace keeps its first 8 for an IOException.
            if (throwable instanceof IOException || throwable instanceof JSONException) {
                limit = 8;
            } else {
                limit = 20;
            }
            TrimmedThrowable trimmedThrowable = new TrimmedThrowable(throwable, (byte)0);
            StackTraceElement[] stackTraces = trimmedThrowable.getStackTrace();
            if (stackTraces.length > limit) {
                stackTraces = Arrays.copyOf(stackTraces, limit);
                trimmedThrowable.setStackTrace(stackTraces);
            } else {
                trimmedThrowable.setStackTrace(stackTraces);
            }
            trimmedThrowable.message = maskMessage(throwable.getMessage());

            TrimmedThrowable lastWrapper = trimmedThrowable;
            // Each cause is rewrapped with its message masked and linked through wrappedCause, so
            // the logged chain has as many links as the original's; only the top wrapper's stack
            // is capped.
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                TrimmedThrowable wrappedThrowable = new TrimmedThrowable(cause, (byte)0);
                wrappedThrowable.message = maskMessage(cause.getMessage());
                lastWrapper.wrappedCause = wrappedThrowable;
                lastWrapper = wrappedThrowable;
            }
            throwable = trimmedThrowable;

        }
        Log.w(tagNew, msg, throwable);
    }

    public static final class TrimmedThrowable extends Throwable {

        public String message;
        public Throwable wrappedCause;
        public Throwable original;

        /**
         * The message stays null and no cause is linked until the caller assigns message and
         * wrappedCause.
         */
        public TrimmedThrowable(Throwable original, byte zero) {
            this.original = original;
        }

        @Override
        public final Throwable getCause() {
            // A self-referencing wrappedCause is reported as no cause, matching Throwable's own
            // convention for an unset cause.
            return wrappedCause == this ? null : wrappedCause;
        }

        @Override
        public final String getMessage() {
            return message;
        }

        @Override
        public final String toString() {
            // Without an original there is no class name to show, so an empty string is returned.
            if (original == null) {
                return "";
            }
            String prefix = original.getClass().getName();
            if (message != null) {
                String fullPrefix = Util.appendString("", PathBuilder.newBuilder(prefix));
                // A message that already starts with the built prefix is returned unchanged, so
                // the class name is not repeated.
                return message.startsWith(fullPrefix) ? message : PathBuilder.newBuilder(fullPrefix).append(message).toString();
            }

            return prefix;
        }
    }

    public static String getStackInfo(int level) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // When the stack has no frame at index level, the result is empty and no call-site details
        // are added.
        if (stackTraceElements.length > level) {
            StackTraceElement stackTraceElement = stackTraceElements[level];
            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();
            // Fields are pid, tid, file name, class, method and line number of the chosen frame.
            return pid + StringDecoder.decode("") + tid + separator
                    + stackTraceElement.getFileName() + separator + stackTraceElement.getClassName() + separator
                    + stackTraceElement.getMethodName() + separator + stackTraceElement.getLineNumber();
        } else {
            return "";
        }
    }

    public static String buildMessage(String msg, int level) {
        String callStack = getStackInfo(level);
        // A null or empty message leaves only the call-site text.
        if (!TextUtils.isEmpty(msg)) {
            callStack = Util.appendBoth(new StringBuilder().append(callStack), separator, msg);
        }
        return callStack;
    }

    // Replaces every second character with '*'
    public static String maskMessage(String message) {
        // For example, "abcde" becomes "a*c*e"; null and empty inputs come back unchanged.
        if (message == null || message.length() == 0) {
            return message;
        }

        char[] charArray = message.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            if (i % 2 == 1) {
                charArray[i] = '*';
            }
        }
        return new String(charArray);
    }
}
