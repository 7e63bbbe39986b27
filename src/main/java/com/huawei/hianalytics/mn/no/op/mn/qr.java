/*
 * Holds a name and four `op` entries, each with its own getter and setter. The `mn(String)` method
 * picks one entry by checking the key against four fixed decoded strings, one after another.
 */
package com.huawei.hianalytics.mn.no.op.mn;

import strings.StringDecoder;

/**
 * 持有四个配置对象，可按名称取得其一
 */
public class qr {
    private String qr;

    private op mn_3;

    private op no;

    private op pq;

    private op op;

    public qr(String name) {
        this.qr = name;
    }

    public op mn() {
        return this.mn_3;
    }

    /**
     * The checks run in order, so the first decoded string equal to the key decides which entry is
     * returned. If the key matches none of them, the key is logged and null is returned.
     */
    public op mn(String key) {
        if (key.equals(StringDecoder.decode(""))) {
            return no();
        }
        if (key.equals(StringDecoder.decode(""))) {
            return mn();
        }
        if (key.equals(StringDecoder.decode(""))) {
            return pq();
        }
        if (key.equals(StringDecoder.decode(""))) {
            return op();
        }
        com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode("").concat(key));
        return null;
    }

    public void mn(op entry) {
        this.mn_3 = entry;
    }

    public op no() {
        return this.no;
    }

    public void no(op entry) {
        this.no = entry;
    }

    /**
     * Each getter returns the field that its same-named setter writes, so `op()` pairs with
     * `op(op)` and `pq()` pairs with `pq(op)`.
     */
    public op op() {
        return this.pq;
    }

    public void op(op entry) {
        this.pq = entry;
    }

    public op pq() {
        return this.op;
    }

    public void pq(op entry) {
        this.op = entry;
    }
}
