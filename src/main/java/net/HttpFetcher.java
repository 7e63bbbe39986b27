/*
 * Opens a URL connection described by a RequestTask, setting timeouts and two request headers
 * before connecting, then reads the content length and HTTP status from that connection. open must
 * run first, because getContentLength and getResponseCode2 use the connection field it assigns.
 * When the task has no message, a shared default held in Config is created once and written back
 * into the task.
 */
package net;

import config.Config;

import app.task.RequestTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import strings.StringDecoder;

public class HttpFetcher implements Fetcher {
    public URLConnection connection;

    public HttpFetcher() {
    }

    public void open(RequestTask taskManager) throws IOException {
        // baseDir is used as the whole URL string; a malformed one throws MalformedURLException,
        // which is an IOException.
        connection = new URL(taskManager.baseDir).openConnection();
        connection.setReadTimeout(taskManager.timeout);
        connection.setConnectTimeout(taskManager.readTimeout);
        // An English locale keeps the digits and separators of createdTime from varying with the
        // device locale.
        String property = String.format(Locale.ENGLISH, StringDecoder.decode(""), taskManager.createdTime);
        connection.addRequestProperty(StringDecoder.decode(""), property);

        String headerName = StringDecoder.decode("");
        if (taskManager.message == null) {
            Config config = Config.INSTANCE;
            // Lazily initialise the shared default value once.
            if (config.defaultHeaderValue == null) {
                // The repeated null check under the lock keeps two threads that both saw null from
                // each assigning the default.
                synchronized (Config.class) {
                    if (config.defaultHeaderValue == null) {
                        config.defaultHeaderValue = StringDecoder.decode("");
                    }
                }
            }
            taskManager.message = config.defaultHeaderValue;
        }
        connection.addRequestProperty(headerName, taskManager.message);

        connection.connect();
    }

    @Override
    public Object clone() {
        // Returns a fresh, unopened fetcher instead of copying the current connection.
        return new HttpFetcher();
    }

    public long getContentLength() {
        String header = connection.getHeaderField(StringDecoder.decode(""));
        try {
            // Long.parseLong also throws NumberFormatException for a null header, so an absent
            // header yields -1 as well.
            return Long.parseLong(header);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getResponseCode2() throws IOException {
        // Non-HTTP connections, such as file URLs, report 0 instead of a status code.
        if (connection instanceof HttpURLConnection)
            return ((HttpURLConnection) connection).getResponseCode();

        return 0;
    }
}
