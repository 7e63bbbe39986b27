/*
 * Session subclass that renames two inherited getters: mn() gives the session id and no() whether
 * the session is new.
 */
package com.huawei.hianalytics.mn.no.tu;

import com.huawei.hianalytics.mn.no.session.SessionManager;

// A tag's session under its short names.
public class no extends SessionManager {

    public String mn() {
        return getSessionId();
    }

    public Boolean no() {
        return isNewSession();
    }
}
