/*
 * Validates reporting calls for a single tag string and forwards them to the object returned by
 * no.mn(), keyed by an integer type whose slots 0 to 3 live in the qr holder mn_3. The constructor
 * builds that holder and passes it, with the tag, to com.huawei.hianalytics.mn.no.op.mn.mn.mn().
 * Setter methods replace or edit the per-type entries in the holder, while reporting methods first
 * check the type with op(int) and then the arguments. In each failure branch the method calls
 * qr.mn.op and returns without throwing; an invalid map is replaced by null instead of stopping
 * the call.
 */
package com.huawei.hianalytics.mn.rs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.mn.no.op.mn.qr;

import java.util.LinkedHashMap;

import strings.StringDecoder;

public class op {
    /**
     * Tag given to the constructor; it is passed in every call forwarded to no.mn() and is the
     * value op(int) compares for type 2.
     */
    private String no_2;

    /**
     * Holder with four entry slots, read through no(int) and written by op, mn, pq and no with an
     * entry argument; public, so callers can reach the slots directly.
     */
    public qr mn_3;

    public op(String str) {
        this.no_2 = str;
        this.mn_3 = new qr(this.no_2);
        // Runs once per instance, so the holder is handed over before any setter or reporting
        // method can use it.
        com.huawei.hianalytics.mn.no.op.mn.mn.mn().mn(this.no_2, this.mn_3);
    }

    /**
     * Maps a type to a holder slot: 0 to no(), 1 to mn(), 2 to op(), 3 to pq(). This matches the
     * slots written by mn(int, entry). Any other value returns null, and callers treat null as an
     * unknown type.
     */
    private com.huawei.hianalytics.mn.no.op.mn.op no(int i) {
        switch (i) {
            case 0:
                return this.mn_3.no();
            case 1:
                return this.mn_3.mn();
            case 2:
                return this.mn_3.op();
            case 3:
                return this.mn_3.pq();
            default:
                return null;
        }
    }

    // Type 2 is restricted to a single tag; the other types need a configured entry
    private boolean op(int i) {
        // Type 2 never looks at its slot: it passes only when the tag equals the decoded constant,
        // even if slot op() is empty.
        if (i == 2) {
            if (!StringDecoder.decode("").equals(this.no_2)) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            return true;
        }
        // For every other type, including unknown ones, a null slot or an entry whose tu() is
        // empty fails. For example, op(5) gets null from no(5) and returns false.
        com.huawei.hianalytics.mn.no.op.mn.op entry = no(i);
        if (entry == null || TextUtils.isEmpty(entry.tu())) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + i);
            return false;
        }
        return true;
    }

    /**
     * Forwards the tag and type without calling op(i) or range-checking the type.
     */
    public void mn(int i) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        no.mn().mn(this.no_2, i);
    }

    // Stores a copy of the given entry in the slot selected by the type
    public void mn(int i, com.huawei.hianalytics.mn.no.op.mn.op entry) {
        // A null entry is not rejected: copy stays null, so the chosen setter clears that slot.
        com.huawei.hianalytics.mn.no.op.mn.op copy = null;
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        } else {
            copy = new com.huawei.hianalytics.mn.no.op.mn.op(entry);
        }
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        switch (i) {
            case 0:
                // Only type 0 makes the extra call to tu.mn.mn() with the tag after storing the
                // entry.
                op(copy);
                com.huawei.hianalytics.mn.no.tu.mn.mn().mn(this.no_2);
                return;
            case 1:
                mn(copy);
                return;
            case 2:
                pq(copy);
                return;
            case 3:
                no(copy);
                return;
            // Types outside 0 to 3 store nothing and only call qr.mn.op.
            default:
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
        }
    }

    public void mn(int i, boolean z) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        // Only a null slot stops this call; unlike op(int), an entry with an empty tu() is still
        // updated.
        com.huawei.hianalytics.mn.no.op.mn.op entry = no(i);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + i);
            return;
        }
        entry.pq(StringDecoder.decode(z ? "" : ""));
    }

    /**
     * Writes slot 0 (mn_3.no). The null branch still stores null, so the slot is cleared, not left
     * as it was.
     */
    public void op(com.huawei.hianalytics.mn.no.op.mn.op entry) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        if (entry == null) {
            this.mn_3.no(null);
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        this.mn_3.no(entry);
    }

    /**
     * Writes slot 1 (mn_3.mn). As with slot 0, a null entry clears the slot.
     */
    public void mn(com.huawei.hianalytics.mn.no.op.mn.op entry) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            this.mn_3.mn((com.huawei.hianalytics.mn.no.op.mn.op) null);
            return;
        }
        this.mn_3.mn(entry);
    }

    /**
     * Writes slot 2 (mn_3.op). A null entry clears it.
     */
    public void pq(com.huawei.hianalytics.mn.no.op.mn.op entry) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            this.mn_3.op(null);
            return;
        }
        this.mn_3.op(entry);
    }

    /**
     * Writes slot 3 (mn_3.pq). A null entry clears it.
     */
    public void no(com.huawei.hianalytics.mn.no.op.mn.op entry) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            this.mn_3.pq(null);
            return;
        }
        this.mn_3.pq(entry);
    }

    public void mn(int i, String str, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        // A true result from b.op.mn(str) rejects the call. Because of short-circuiting, op(i) is
        // not evaluated when str is already rejected.
        if (com.huawei.hianalytics.mn.no.b.op.mn(str) || !op(i)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2 + StringDecoder.decode("") + i);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2 + StringDecoder.decode("") + i);
            no.mn().mn(this.no_2, i, str, null);
        } else {
            no.mn().mn(this.no_2, i, str, linkedHashMap);
        }
    }

    public void no(int i, String str) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        com.huawei.hianalytics.mn.no.op.mn.op entry = no(i);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + i);
            return;
        }
        // A str that fails the check against 4096 is not kept: entry.op receives an empty string
        // instead.
        String str2 = "";
        if (com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), str, 4096)) {
            str2 = str;
        }
        entry.op(str2);
    }

    public void mn(int i, String str) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        com.huawei.hianalytics.mn.no.op.mn.op entry = no(i);
        if (entry == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + i);
            return;
        }
        // Same rule as no(int, String), but the value goes to entry.rs.
        String str2 = "";
        if (com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), str, 4096)) {
            str2 = str;
        }
        entry.rs(str2);
    }

    public void no(String str, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // Type 0 must pass op(int) before the string is examined.
        if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (TextUtils.isEmpty(str) || !com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), str, StringDecoder.decode(""))) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
            no.mn().no(this.no_2, str, null);
        } else {
            no.mn().no(this.no_2, str, linkedHashMap);
        }
    }

    public void mn(Context context) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // The context is checked before the type, so a null context leads to qr.mn.op without
        // calling op(0).
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else {
            no.mn().mn(this.no_2, context);
        }
    }

    public void no(Context context) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // Same gating as mn(Context), but the call is forwarded to no.mn().no.
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else {
            no.mn().no(this.no_2, context);
        }
    }

    public void no(int i, String str, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        // Same validation as mn(int, String, LinkedHashMap); only the forwarding target differs
        // (no.mn().no).
        if (com.huawei.hianalytics.mn.no.b.op.mn(str) || !op(i)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2 + StringDecoder.decode("") + i);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2 + StringDecoder.decode("") + i);
            no.mn().no(this.no_2, i, str, null);
        } else {
            no.mn().no(this.no_2, i, str, linkedHashMap);
        }
    }

    public void no(Context context, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // Order of checks: null context, then type 0, then the map. Only a failing map still
        // forwards, with null.
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
            no.mn().no(this.no_2, context, null);
        } else {
            no.mn().no(this.no_2, context, linkedHashMap);
        }
    }

    public void mn(Context context, int i) {
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), this.no_2, Integer.valueOf(i));
        // The context must be non-null, but it is not forwarded. The type is not validated here,
        // as in mn(int).
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            no.mn().mn(this.no_2, i);
        }
    }

    public void mn(String str, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // Same checks as no(String, LinkedHashMap), forwarded to no.mn().mn instead.
        if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (TextUtils.isEmpty(str) || !com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), str, StringDecoder.decode(""))) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
            no.mn().mn(this.no_2, str, null);
        } else {
            no.mn().mn(this.no_2, str, linkedHashMap);
        }
    }

    public void mn(Context context, String str, String str2) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (com.huawei.hianalytics.mn.no.b.op.mn(str) || !op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else {
            if (!com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), str2, 65536)) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
                str2 = "";
            }
            no.mn().mn(this.no_2, context, str, str2);
        }
    }

    public void mn(Context context, LinkedHashMap<String, String> linkedHashMap) {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        // Same order as no(Context, LinkedHashMap), forwarding to no.mn().mn with a null map when
        // the map fails its check.
        if (context == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!op(0)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
        } else if (!com.huawei.hianalytics.mn.no.b.op.mn(linkedHashMap)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("") + this.no_2);
            no.mn().mn(this.no_2, context, null);
        } else {
            no.mn().mn(this.no_2, context, linkedHashMap);
        }
    }
}
