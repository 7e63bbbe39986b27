/*
 * Overloads by argument type, all through IoUtils2: a byte array is deflated, an input stream is
 * read to a string, and a closeable is closed quietly.
 */
package com.huawei.hianalytics.mn.no.b;

import com.huawei.hianalytics.util.IoUtils2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

// The analytics stream helpers under their short names.
public final class pq {
    private pq() {
    }

    public static byte[] mn(byte[] bytes) {
        return IoUtils2.deflate(bytes);
    }

    public static String mn(InputStream inputStream) throws IOException {
        return IoUtils2.readStream(inputStream);
    }

    public static void mn(Closeable closeable) {
        IoUtils2.closeQuietly(closeable);
    }
}
