/*
 * Pairs the current Ticket with a volatile renewing flag shared across threads; Ticket is an inner
 * class so it can clear that flag.
 */
package app.sync;

import java.util.UUID;

import logging.AppLog;
import strings.StringDecoder;

/**
 * 令牌的持有者
 */
public class TicketHolder {
    // 票据类
    public class Ticket {
        public Ticket(long expire) {
            // The field initializer has already stored a random UUID, so this appends a separator
            // and expire, which issuetime also keeps.
            ticket = ticket + StringDecoder.decode("") + expire;
            issuetime = expire;
            valid = true;
            renewing = false;
        }

        // 更新票据
        public final void renew(long expire) {
            // Unlike the constructor, renewal leaves the holder's renewing flag unchanged.
            AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            String uuid = UUID.randomUUID().toString();
            ticket = uuid.replace(StringDecoder.decode(""), "");
            ticket = ticket + StringDecoder.decode("") + expire;
            issuetime = expire;
            valid = true;
        }

        // 票据名字
        public String ticket = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
        public long issuetime;
        public boolean valid;
    }

    public volatile boolean renewing = false;
    public Ticket ticket = null;
}
