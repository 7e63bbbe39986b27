/*
 * Small file, stream, HTTP and compression helpers that log failures and close resources
 * themselves. File reads return an empty string rather than throwing on a missing file or I/O
 * error, while readStream lets IOException reach its caller. The two closeQuietly overloads are
 * chosen by the static argument type: a Closeable argument goes to the public one and an
 * OutputStream to the private one, which is why some calls cast to Closeable explicitly. Text is
 * converted with a charset name obtained from StringDecoder.
 */
package com.huawei.hianalytics.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.Deflater;

import com.huawei.hianalytics.core.common.log.Logger2;

import strings.StringDecoder;

public final class IoUtils2 {
    /**
     * Reads the file in 1024-byte chunks into a ByteAccumulator and decodes it as text; a file of
     * zero bytes returns an empty string without decoding.
     */
    public static String readFile(File fileToRead) {

        FileInputStream inputStream = null;

        byte[] buffer = new byte[1024];
        try {

            inputStream = new FileInputStream(fileToRead);
            ByteAccumulator accumulator = new ByteAccumulator(1024);
            while (true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }
                accumulator.append(buffer, length);
            }
            if (accumulator.size() == 0) {
                return "";
            }
            return new String(accumulator.toByteArray(), StringDecoder.decode(""));
        } catch (FileNotFoundException e1) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return "";
        } catch (IOException e2) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return "";
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Reads until end of stream; the caller keeps ownership of inputStream, which is not closed
     * here, and any read error or unsupported charset name propagates.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }
                outStream.write(buffer, 0, length);
            }
            return outStream.toString(StringDecoder.decode(""));
        } finally {
            closeQuietly((Closeable) outStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger2.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
    }

    /**
     * FileOutputStream truncates an existing file, so the content replaces it. A null content
     * causes a NullPointerException from getBytes, which neither catch handles.
     */
    public static void writeFile(File fileToWrite, String content) {

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(fileToWrite);
            outputStream.write(content.getBytes(StringDecoder.decode("")));
            outputStream.flush();
        } catch (FileNotFoundException e1) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (IOException e2) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } finally {
            closeQuietly((Closeable) outputStream);
        }
    }

    private static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger2.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
    }

    /**
     * Closes the response stream before disconnecting; a failure there, such as a connection that
     * never produced a response, is logged and disconnect still runs.
     */
    public static void disconnect(HttpURLConnection connection) {
        String printStr = StringDecoder.decode("");
        try {
            connection.getInputStream().close();
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        connection.disconnect();
        Logger2.debug(StringDecoder.decode(""), printStr);
    }

    /**
     * Compresses the whole array with the default Deflater settings, collecting output in
     * 1024-byte pieces until finish() has been fully processed.
     */
    public static byte[] deflate(byte[] bytesToDeflate) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Deflater compresser = new Deflater();
        compresser.setInput(bytesToDeflate);
        compresser.finish();
        byte[] buf = new byte[1024];
        while (!compresser.finished()) {
            output.write(buf, 0, compresser.deflate(buf));
        }
        byte[] result = output.toByteArray();
        // Releases the Deflater's native memory; without end() it would stay held until garbage
        // collection.
        compresser.end();
        closeQuietly(output);
        return result;
    }
}
