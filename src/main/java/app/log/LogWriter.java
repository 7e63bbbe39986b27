/*
 * Thread that drains PendingLogs.entries from the front. It writes each entry to the Android log
 * and removes it until the list is empty, then clears PendingLogs.writer.
 */
package app.log;

import android.util.Log;

import strings.StringDecoder;

public final class LogWriter extends Thread {
    @Override
    public void run() {
        if (PendingLogs.entries == null)
            return;

        while (!PendingLogs.entries.isEmpty()) {
            PendingLogs.Entry entry = PendingLogs.entries.get(0);
            // Null entries are removed and skipped.
            if (null == entry) {
                PendingLogs.entries.remove(0);
                continue;
            }
            // level ordinal 0 logs as info, 1 as error, others are dropped
            switch (entry.level.ordinal()) {
                case 1:
                    // A null tag falls back to a decoded default, and a null message becomes
                    // empty.
                    Log.e(entry.tag == null ? StringDecoder.decode("TVZX") : entry.tag, entry.message == null ? "" : entry.message);
                    break;
                case 0:
                    Log.i(entry.tag == null ? StringDecoder.decode("TVZX") : entry.tag, entry.message == null ? "" : entry.message);
                    break;
            }

            // The entry is removed after logging, including entries whose level was not written.
            PendingLogs.entries.remove(entry);
        }
        PendingLogs.writer = null;
    }
}
