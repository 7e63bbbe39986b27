package app.log;

import android.util.Log;

import strings.StringDecoder;

public final class LogWriter extends Thread {
    @Override
    public void run() {
        if (LogQueue.queue == null)
            return;

        while (!LogQueue.queue.isEmpty()) {
            LogQueue.PendingLog entry = LogQueue.queue.get(0);
            if (null == entry)
                continue;
            // level ordinal 0 logs as info, 1 as error, others are dropped
            switch (entry.level.ordinal()) {
                case 1:
                    Log.e(entry.tag == null ? StringDecoder.decode("TVZX") : entry.tag, entry.message == null ? "" : entry.message);
                    break;
                case 0:
                    Log.i(entry.tag == null ? StringDecoder.decode("TVZX") : entry.tag, entry.message == null ? "" : entry.message);
                    break;
            }

            LogQueue.queue.remove(entry);
        }
        LogQueue.writer = null;
    }
}
