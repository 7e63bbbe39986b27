/*
 * Builds a query URL from a base URL, a key and URL-encoded query text, then fetches it in an
 * AsyncTask. The background step makes an HTTP request with five-second timeouts, parses the body
 * as nested JSON arrays, and joins the first string of each entry of the first element into one
 * result. That result goes back on the UI thread to TransactionActivity.showTranslationResult,
 * through the target of the listener. Any caught failure leaves the result as an empty string
 * instead of throwing.
 */
package app.color2;

import callbacks.LoadMoreListener;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralverel.app.TransactionActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

import strings.StringDecoder;

public class RemoteQueryHelper {

    /**
     * The URL is a decoded prefix, baseUrl, a decoded separator, key, another decoded separator
     * and the query, in that order. If encoding throws, the same URL is built with the raw query.
     */
    public static String buildUrl(String baseUrl, String key, String query) {
        String url;

        try {
            // 尝试进行 URL 编码，如果编码失败则使用原始文本
            url =
                StringDecoder.decode("") +
                baseUrl +
                StringDecoder.decode("") +
                key +
                StringDecoder.decode("") +
                URLEncoder.encode(query, StringDecoder.decode(""));
        } catch (Exception e) {
            url =
                StringDecoder.decode("") +
                baseUrl +
                StringDecoder.decode("") +
                key +
                StringDecoder.decode("") +
                query;
        }

        return url;
    }

    public interface QueryResultListener {}

    /**
     * QueryTask is an inner, non-static class, so creating one needs an enclosing
     * RemoteQueryHelper instance. The Context argument is not stored.
     */
    public class QueryTask extends AsyncTask<Void, String, String> {

        public String baseUrl;
        public String key;
        public String query;
        public QueryResultListener listener;

        public QueryTask(
            Context ctx,
            String baseUrl,
            String key,
            String query,
            QueryResultListener listener) {
            this.query = query;
            this.listener = listener;
            this.baseUrl = baseUrl;
            this.key = key;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {
            // A null or empty query skips the network entirely and returns an empty string.
            if (query == null || query.equals("")) return "";
            String result = "";
            try {
                String url = buildUrl(baseUrl, key, query);
                URL realUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                conn.setUseCaches(false);
                conn.setRequestMethod(StringDecoder.decode(""));
                conn.setRequestProperty(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
                conn.connect();
                int code = conn.getResponseCode();
                byte[] data = null;
                String text = "";
                // Only a 200 response is read. Any other code leaves text empty, so the JSONArray
                // parse below throws and the result stays empty.
                if (code == 200) {
                    InputStream is = conn.getInputStream();
                    text = null;
                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = -1;
                        while ((len = is.read(buf)) != -1) bos.write(buf, 0, len);
                        is.close();
                        data = bos.toByteArray();
                        bos.close();
                        // The bytes are turned into text with the platform default charset. An
                        // exception while reading is swallowed and leaves text null.
                        text = new String(data);
                    } catch (Exception e) {}
                }
                conn.disconnect();
                // For a body such as [[["Hello","x"],["World","y"]]], element 0 is the list of
                // pairs, and the loop joins their first strings into "HelloWorld".
                JSONArray array = new JSONArray(text);
                array = array.getJSONArray(0);

                String joined = "";
                for (int i = 0; i < array.length(); i++) {
                    JSONArray after = array.getJSONArray(i);
                    joined = joined + after.getString(0);
                }
                result = joined;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(StringDecoder.decode(""),
                StringDecoder.decode("") +
                        result);
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // Only null is checked. The listener must be a LoadMoreListener whose target is a
            // TransactionActivity, or the casts throw on the UI thread.
            if (listener != null)
                TransactionActivity.showTranslationResult(
                    (TransactionActivity) ((LoadMoreListener) listener).target, result);
            super.onPostExecute(result);
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
