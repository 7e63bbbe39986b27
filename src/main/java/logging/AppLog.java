/*
 * Static helpers for level-filtered logging through one shared Logger2, plus argument checks that
 * throw with the supplied name or expression as the message.
 */
package logging;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

import app.sync.Logger2;

// Logging and argument checks.
public final class AppLog {
    public static final Logger2 logger = new Logger2();

    private static void print(int level, String tag, String message) {
        // Callers build the message first, so filtering saves only the log call itself.
        if (logger.isLoggable(level)) {
            logger.log(level, tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        print(Log.DEBUG, tag, message);
    }

    public static void logInfo(String tag, String message) {
        print(Log.INFO, tag, message);
    }

    public static void logWarn(String tag, String message) {
        print(Log.WARN, tag, message);
    }

    public static void logError(String tag, String message) {
        print(Log.ERROR, tag, message);
    }

    public static void logSevere(String tag, String message) {
        // ASSERT (7) is Android's highest log level, above ERROR (6).
        print(Log.ASSERT, tag, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, but one null and a non-null value are not.
        return Objects.equals(first, second);
    }

    public static void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            // closeable must be non-null; only IOException is caught, and it is lost when cause is
            // null.
            closeable.close();
        } catch (IOException e) {
            if (cause != null) {
                cause.addSuppressed(e);
            }
        }
    }

    public static int verifyPositive(int value, String name) {
        // Zero fails too; the value is returned for inline use, so verifyPositive(5, "n") gives 5.
        if (value <= 0) {
            throw new IllegalArgumentException(name);
        }
        return value;
    }
}
