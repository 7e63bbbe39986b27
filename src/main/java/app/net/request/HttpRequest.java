/*
 * Builds and sends one asynchronous HTTP request with OkHttp, then hands the response text or
 * error to a SubscriptionCallback through the Context the request was created with. A caller gets
 * an instance from create, fills body parameters, a raw body and header values through the fluent
 * add methods, then calls get or post, which both run execute. execute recomputes the body-kind
 * flags, resolves the URL, gets a client from buildClient and a request from buildRequest, arms a
 * Timer, and enqueues the call. The running flag is shared between the OkHttp callbacks and the
 * setup catch. A blank resolved URL or an unreadable certificate asset queues error entries into
 * the static PendingLogs list and returns without calling the callback.
 */
package app.net.request;

import logging.AppLog;

import paths.PathBuilder;

import ui.TextUtil;

import app.url.Util;

import app.log.LogEntry;
import app.log.LogManager;
import app.log.LogWriter;
import app.log.PendingLogs;
import app.log.ProgressRequestBody;
import app.log.QueryParams;

import httpcallback.SubscriptionCallback;

import strings.StringDecoder;

import java.nio.charset.StandardCharsets;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import android.app.Activity;
import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Extends LogManager, whose addLog and removeLog bracket each request with a LogEntry:
 * buildRequest adds it, and the failure, response and setup-error paths remove it.
 */
public class HttpRequest extends LogManager {

    /**
     * Either used as given or joined to a base by resolveUrl; execute chooses by checking whether
     * it starts with a decoded prefix.
     */
    public String url;

    /**
     * Gets onResult(text, null) on a response or onResult(null, exception) on failure; when null,
     * results are dropped without error.
     */
    public SubscriptionCallback callback;

    /**
     * Held weakly so a pending call does not keep an Activity alive; once it is cleared, runOnUi
     * cancels the call and drops results.
     */
    public WeakReference<Context> contextRef;

    /**
     * Sent as the body when non-blank and no parameter is a File; addBodyParam sets it to null, so
     * adding a parameter after setting it discards it.
     */
    public String rawBody;
    /**
     * bodyParams holds form or multipart fields, which may be File values or Lists mixing Files
     * with other objects; queryParams values are sent as request headers, not in the URL.
     */
    public QueryParams bodyParams, queryParams;

    /**
     * Seconds used for the connect, read and write timeouts and for the Timer delay; execute sets
     * it back to 10 before using it.
     */
    public int timeoutSeconds = 10;
    /**
     * When true, buildClient skips the certificate branch and builds the plain client.
     */
    public boolean skipSsl = false;

    /**
     * Only 0 and 1 are assigned, by get and post; buildRequest's switch also lists 2, 3 and 5 and
     * treats any unlisted value like 0.
     */
    private final static int REQUEST_GET = 0;
    private final static int REQUEST_POST = 1;
    public int method;


    //  _____________________________
    // |
    // |               Execute
    // |___________________________

    public static HttpRequest create(Context context, String url) {
        // Each call returns a fresh instance with no parameters and method 0; the class lock
        // covers only construction and field setup.
        HttpRequest request = null;
        synchronized (HttpRequest.class) {
            request = new HttpRequest();
            request.contextRef = new WeakReference<>(context);
            request.url = url;
        }
        return request;
    }

    /**
     * The method field must be set before execute, because buildRequest reads it when attaching
     * the URL and body.
     */
    public void post() {
        method = REQUEST_POST;
        execute();
    }

    public void get() {
        method = REQUEST_GET;
        execute();
    }


    //  _____________________________
    // |
    // |               Body Params
    // |___________________________

    public HttpRequest addBodyParam(String tag, Object value) {
        // The map is created on first use; what a repeated tag does depends on QueryParams.put.
        if (bodyParams == null) {
            bodyParams = new QueryParams();
        }
        bodyParams.put(tag, value);
        // Clearing rawBody keeps execute from flagging the request as a raw-body post once form
        // fields are in use.
        rawBody = null;
        return this;
    }


    //  _____________________________
    // |
    // |               Header Params
    // |___________________________

    public HttpRequest addQueryParam(String tag, String value) {
        // Created on first use; buildRequest copies these entries into request headers.
        if (queryParams == null) {
            queryParams = new QueryParams();
        }
        queryParams.put(tag, value);
        return this;
    }



    //  _____________________________
    // |
    // |               Mime Type
    // |___________________________

    public String guessMimeType(File file) {
        // Because isBlank treats null as blank, this return is skipped and control reaches the
        // extension lookup.
        if (!isBlank(null)) {
            return null;
        } else {
            String extension = null;
            // A missing file or a directory yields an empty name, which leads to the decoded
            // fallback type below.
            String fileName = file.exists() && !file.isDirectory() ? file.getName() : "";
            // Names ending with the decoded marker are skipped, since the text after it would be
            // empty.
            if (!fileName.equals("") && !fileName.endsWith(StringDecoder.decode(""))) {
                int lastDotIndex = fileName.lastIndexOf(StringDecoder.decode(""));
                if (lastDotIndex != -1) {
                    // Example: with the last marker at index 6 of a 10-character name, characters
                    // 7 to 9 become the extension; Locale.US avoids locale-specific lowercasing.
                    extension = fileName.substring(lastDotIndex + 1).toLowerCase(Locale.US);
                }
            }
            if (extension == null) {
                return StringDecoder.decode("");
            } else {
                // MimeTypeMap returns null for an unknown extension, and isBlank catches that so
                // the decoded fallback is returned.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return !isBlank(mimeType) ? mimeType : StringDecoder.decode("");
            }
        }
    }



    //  _____________________________
    // |
    // |               Util
    // |___________________________


    public static void dispatchProgress(HttpRequest request, long totalBytes, long writtenBytes, boolean isDone) {
        // The ternary passes isDone unchanged; written bytes come before total bytes in the
        // NonNullTask arguments, and posting through runOnUi drops progress once the context is
        // gone.
        Objects.requireNonNull(request);
        request.runOnUi(new NonNullTask(request, writtenBytes, totalBytes, isDone ? true : false));
    }

    /**
     * True for null, whitespace-only text, or a match with either of two decoded strings; the
     * emptiness checks in this class go through it.
     */
    public final boolean isBlank(String string) {
        return string == null || string.trim().isEmpty() || StringDecoder.decode("").equals(string) || StringDecoder.decode("").equals(string);
    }




    //  _____________________________
    // |
    // |               HTTP
    // |___________________________


    public final OkHttpClient buildClient() throws IllegalAccessException {
        // Returns a client with redirects off and each timeout set to timeoutSeconds; returns null
        // when the certificate asset cannot be opened, which execute treats as a silent stop.
        OkHttpClient okclient = null;
        // isBlank(null) is always true, so the custom certificate branch is not taken
        if (!skipSsl && !isBlank(null)) {
            SSLSocketFactory sslSocketFactory = null;
            // On Android getExternalCacheDir can return null when external storage is unavailable.
            File cacheDir = contextRef.get().getExternalCacheDir();
            InputStream certificateStream;
            try {
                certificateStream = contextRef.get().getAssets().open(null);
            } catch (IOException e) {
                // Entries are built outside the lock, then appended under the PendingLogs class
                // lock, which also guards creating and starting the single shared LogWriter on
                // first use.
                List<PendingLogs.Entry> entries = new ArrayList<>();
                entries.add(new PendingLogs.Entry(PendingLogs.Entry.Level.ERROR, StringDecoder.decode(""), StringDecoder.decode("") + PendingLogs.describe(e)));
                entries.add(new PendingLogs.Entry(PendingLogs.Entry.Level.ERROR, StringDecoder.decode(""), StringDecoder.decode("")));
                synchronized (PendingLogs.class) {
                    if (PendingLogs.entries == null) {
                        PendingLogs.entries = new ArrayList<>();
                    }
                    PendingLogs.entries.addAll(entries);
                    if (PendingLogs.writer == null) {
                        PendingLogs.writer = new LogWriter();
                        PendingLogs.writer.start();
                    }
                }
                return null;
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // With redirects off, a 3xx response reaches onResponse and its body is delivered as
            // the result.
            builder.followRedirects(false);
            builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
            // Delegates to the platform default verifier, so hostname checks match
            // HttpsURLConnection.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            // 10485760 bytes is 10 x 1024 x 1024, a 10 MiB response cache in the external cache
            // directory.
            builder.cache(new Cache(cacheDir.getAbsoluteFile(), 10485760));
            if (certificateStream != null) {
                InputStream[] certificates = new InputStream[]{certificateStream};
                try {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load((KeyStore.LoadStoreParameter) null);
                    int index = 0;
                    for (InputStream certificate : certificates) {
                        int nextIndex = index + 1;
                        // Each certificate is stored under its position as its alias, so the
                        // single stream here becomes entry "0".
                        keyStore.setCertificateEntry(Integer.toString(index), certificateFactory.generateCertificate(certificate));
                        if (certificate != null) {
                            try {
                                certificate.close();
                            } catch (IOException e2) {
                            }
                        }
                        index = nextIndex;
                    }
                    SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                    // Trust managers come only from the keystore built above, so this context
                    // trusts just the loaded certificate.
                    sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (Exception e3) {
                    // A failure here is only printed and leaves sslSocketFactory null.
                    e3.printStackTrace();
                }
                AppLog.checkNotNullExpressionValue(sslSocketFactory, StringDecoder.decode(""));
                builder.sslSocketFactory(sslSocketFactory);
            }
            okclient = builder.build();
        } else {
            // Same timeouts, redirect and hostname settings as above, without the cache or
            // certificate setup.
            OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
            builder3.followRedirects(false);
            builder3.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder3.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder3.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder3.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            okclient = builder3.build();
        }
        return okclient;
    }



    //  _____________________________
    // |
    // |               Execute
    // |___________________________

    public Call call;
    /**
     * Set just before enqueue; onFailure and onResponse clear it and return without reporting when
     * it is already false.
     */
    public boolean running;

    /**
     * Replaced on every execute; cancelling the previous Timer first discards its pending
     * FlushTask so it cannot fire during the new call.
     */
    public Timer timeoutTimer;
    /**
     * Derived by execute from bodyParams and rawBody; buildRequest tests them in the order
     * hasFileParams, isPost, isJson.
     */
    public boolean hasFileParams = false;
    public boolean isPost = false;
    public boolean isJson = false;

    public OkHttpClient client;
    /**
     * The LogEntry added by buildRequest and removed by each completion path.
     */
    public LogEntry pendingRequest;
    public String resolvedUrl;

    public final void execute() {
        //reset state for each call
        timeoutSeconds = 10;
        hasFileParams = false;
        isPost = false;
        isJson = false;
        // A File in bodyParams, directly or inside a List, switches the body to multipart; the
        // inner break leaves only the list loop, so scanning moves on to the next entry.
        if (bodyParams != null && !bodyParams.entrySet().isEmpty()) {
            for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
                if (entry.getValue() instanceof File) {
                    hasFileParams = true;
                    break;
                }
                if (entry.getValue() instanceof List) {
                    List<?> list = (List<?>) entry.getValue();
                    for (Object item : list) {
                        if (item instanceof File) {
                            hasFileParams = true;
                            break;
                        }
                    }
                }
            }
        }
        // A non-blank raw body makes this a raw-body post, though file parameters still take
        // priority in buildRequest.
        if (!isBlank(rawBody)) {
            isPost = true;
            isJson = false;
        }
        if (!isBlank(null)) {
            isJson = true;
            isPost = false;
        }

        try {
            // Creating an empty map here means buildRequest's last branch always sees bodyParams,
            // so a request without body input gets an empty form body.
            if (bodyParams == null) {
                bodyParams = new QueryParams();
            }
            // A URL starting with the decoded prefix is used as given; anything else is joined to
            // a base by resolveUrl.
            String str = url.startsWith(StringDecoder.decode("")) ? url : resolveUrl(url);
            resolvedUrl = str;
            // A blank URL queues three error entries and returns without telling the callback.
            if (isBlank(str)) {
                List<PendingLogs.Entry> entries = new ArrayList<>();
                entries.add(new PendingLogs.Entry(PendingLogs.Entry.Level.ERROR, StringDecoder.decode(""), StringDecoder.decode("")));
                entries.add(new PendingLogs.Entry(PendingLogs.Entry.Level.ERROR, StringDecoder.decode(""), StringDecoder.decode("")));
                entries.add(new PendingLogs.Entry(PendingLogs.Entry.Level.ERROR, StringDecoder.decode(""), StringDecoder.decode("")));
                synchronized (PendingLogs.class) {
                    if (PendingLogs.entries == null) {
                        PendingLogs.entries = new ArrayList<>();
                    }
                    PendingLogs.entries.addAll(entries);
                    if (PendingLogs.writer == null) {
                        PendingLogs.writer = new LogWriter();
                        PendingLogs.writer.start();
                    }
                }
                return;
            }
            // A null client means buildClient has already queued its own log entries.
            client = buildClient();
            if (client == null) {
                return;
            }
            // A null request comes from buildRequest's empty-multipart or blank-body paths; the
            // call stops without notifying the callback.
            Request okrequest = buildRequest();
            if (okrequest == null) {
                return;
            }
            running = true;
            Timer timer = timeoutTimer;
            if (timer != null) {
                timer.cancel();
            }
            Timer timer2 = new Timer();
            timeoutTimer = timer2;
            // Example: the timeoutSeconds of 10 set above schedules FlushTask 10 * 1000 = 10000 ms
            // later.
            timer2.schedule(new FlushTask(this), (long) (timeoutSeconds * 1000));
            Call okhttpCall = client.newCall(okrequest);
            // Stored so runOnUi can cancel it when the context is gone or finishing.
            call = okhttpCall;
            Callback responseCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The log entry is removed before the running check, so a late failure still
                    // cleans it up.
                    removeLog(pendingRequest);
                    if (!running) {
                        return;
                    }
                    running = false;
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(null, e);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response okResponse) throws IOException {
                    removeLog(pendingRequest);
                    if (!running) {
                        return;
                    }
                    running = false;
                    // The whole body is read as text whatever the status code, so error responses
                    // reach the callback as text with a null error.
                    ResponseBody body = okResponse.body();
                    BufferedSource source = body.source();
                    final String responseText;
                    try {
                        MediaType mediaType = body.contentType();
                        // A charset declared in the content type is used, otherwise UTF-8;
                        // bomAwareCharset then lets a byte order mark at the start of the body
                        // override it.
                        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : null;
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                        }
                        responseText = source.readString(okhttp3.internal.Util.bomAwareCharset(source, charset));
                    } catch (Throwable e) {
                        // On a read failure the source is closed with the error attached and the
                        // exception leaves onResponse, so the callback gets nothing while running
                        // is already false.
                        AppLog.closeQuietly(source, e);
                        throw e;
                    }
                    AppLog.closeQuietly(source, null);
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(responseText, null);
                            }
                        }
                    });
                }
            };
            okhttpCall.enqueue(responseCallback);
        } catch (Exception e) {
            // Any exception during setup, including from buildClient or buildRequest, reaches the
            // callback the same way as a network failure.
            removeLog(pendingRequest);
            running = false;
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(null, e);
                    }
                }
            });
        }
    }


    //  _____________________________
    // |
    // |               Url
    // |___________________________


    public final String resolveUrl(String u) {
        // Three cases set by two decoded-string tests: the first drops u's first character and
        // appends the rest to a builder, the second joins a builder and u, the last concatenates
        // an empty string with u.
        if ("".endsWith(StringDecoder.decode("")) && u.startsWith(StringDecoder.decode(""))) {
            return PathBuilder.newBuilder("")
                    .append(u.substring(1)).toString();
        } else if (!"".endsWith(StringDecoder.decode("")) && !u.startsWith(StringDecoder.decode(""))) {
            return android.support.v4.media.session.SharedSteps.join("", PathBuilder.newBuilder(""), u);
        } else {
            return TextUtil.concat("", u);
        }
    }


    //  _____________________________
    // |
    // |               Request
    // |___________________________

    public final void runOnUi(Runnable runnable) {
        // Without a live context the call is cancelled and the runnable dropped, so results never
        // reach a screen that is gone.
        if (contextRef == null || contextRef.get() == null) {
            if (call != null) {
                call.cancel();
            }
            return;
        }
        // A finishing Activity is handled the same way; a live one runs the runnable on its UI
        // thread.
        if (contextRef.get() instanceof Activity) {
            if (((Activity) contextRef.get()).isFinishing()) {
                if (call != null) {
                    call.cancel();
                }
                return;
            } else {
                ((Activity) contextRef.get()).runOnUiThread(runnable);
            }
        } else {
            // Any other Context runs the runnable at once on the calling thread, which for
            // response callbacks is an OkHttp worker thread.
            runnable.run();
        }
    }

    /**
     * Picks one body kind in priority order, registers a LogEntry for it and wraps the body so
     * upload progress flows through dispatchProgress; it then sets the URL and method from the
     * method field and adds queryParams as headers.
     */
    public final Request buildRequest() {
        Request request = null;
        ProgressRequestBody progressRequestBody = null;
        Request.Builder builder = new Request.Builder();
        if (hasFileParams) {
            pendingRequest = new LogEntry(resolvedUrl, bodyParams);
            addLog(pendingRequest);
            MultipartBody.Builder addFormDataPart = new MultipartBody.Builder();
            MediaType formType = MultipartBody.FORM;
            addFormDataPart.setType(formType);
            if (bodyParams == null || bodyParams.entrySet().isEmpty()) {
                return null;
            }
            for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    String key = (String) entry.getKey();
                    String name = file.getName();
                    MediaType fileType = MediaType.parse(guessMimeType(file));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Each File becomes a part named by its key and file name, with the file on
                    // disk as its content.
                    addFormDataPart.addFormDataPart(key, name, RequestBody.create(fileType, file));
                } else if (entry.getValue() instanceof List) {
                    List<?> list = (List<?>) entry.getValue();
                    for (Object item : list) {
                        if (item instanceof File) {
                            File file = (File) item;
                            String key = (String) entry.getKey();
                            String name = file.getName();
                            MediaType fileType = MediaType.parse(guessMimeType(file));
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Each File in a List becomes its own part under the same key, so a
                            // key can repeat in the form.
                            addFormDataPart.addFormDataPart(key, name, RequestBody.create(fileType, file));
                        } else {
                            String str = (String) entry.getKey();
                            // Non-File list items are sent as text by string concatenation, so a
                            // null item is sent as the text null.
                            addFormDataPart.addFormDataPart(str, "" + item);
                        }
                    }
                } else {
                    String str = (String) entry.getKey();
                    addFormDataPart.addFormDataPart(str, "" + entry.getValue());
                }
            }
            MultipartBody fileBody = addFormDataPart.build();
            progressRequestBody = new ProgressRequestBody(fileBody) {
                @Override
                public void onProgress(long totalBytes, long writtenBytes, boolean isDone) {
                    dispatchProgress(HttpRequest.this, totalBytes, writtenBytes, isDone);
                }
            };
        } else if (isPost) {
            pendingRequest = new LogEntry(resolvedUrl, rawBody);
            addLog(pendingRequest);
            if (isBlank(rawBody)) {
                return null;
            }
            MediaType bodyType = MediaType.parse(StringDecoder.decode(""));
            String content = rawBody;
            AppLog.checkNotNullExpressionValue(content, StringDecoder.decode(""));
            StringDecoder.decode("");
            Charset charset = StandardCharsets.UTF_8;
            if (bodyType != null) {
                // A charset in the declared type is used; without one, UTF-8 is used and a decoded
                // suffix is appended to the type before MediaType.get parses it again.
                Charset declaredCharset = bodyType.charset(null);
                if (declaredCharset == null) {
                    bodyType = MediaType.get(bodyType + StringDecoder.decode(""));
                } else {
                    charset = declaredCharset;
                }
            }
            // Encoding with the charset chosen above keeps the bytes consistent with the type; the
            // whole array, offset 0 to its length, becomes the body.
            byte[] bytes = content.getBytes(charset);
            AppLog.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            int length = bytes.length;
            StringDecoder.decode("");
            RequestBody bodyFormat = RequestBody.create(bodyType, bytes, 0, length);
            progressRequestBody = new ProgressRequestBody(bodyFormat) {
                @Override
                public void onProgress(long totalBytes, long writtenBytes, boolean isDone) {
                    dispatchProgress(HttpRequest.this, totalBytes, writtenBytes, isDone);
                }
            };
        } else if (isJson) {
            pendingRequest = new LogEntry(resolvedUrl, (String) null);
            addLog(pendingRequest);
            if (!isBlank(null)) {
                MediaType.parse(StringDecoder.decode(""));
                AppLog.checkNotNullExpressionValue(null, StringDecoder.decode(""));
                throw new NullPointerException();
            } else {
                return null;
            }
        } else if (bodyParams != null) {
            pendingRequest = new LogEntry(resolvedUrl, bodyParams);
            addLog(pendingRequest);
            QueryParams params = bodyParams;
            Objects.requireNonNull(params);
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = Util.appendBoth(new StringBuilder(), (String) entry.getKey(), "");
                // Values become text by concatenation, so null is sent as null; File values never
                // get here because hasFileParams sent them to the multipart branch.
                String value = "" + entry.getValue();
                Util.applyStrings("", key, "", value);
                formBuilder.add(key, value);
            }
            FormBody obj = formBuilder.build();
            progressRequestBody = new ProgressRequestBody(obj) {
                @Override
                public void onProgress(long totalBytes, long writtenBytes, boolean isDone) {
                    dispatchProgress(HttpRequest.this, totalBytes, writtenBytes, isDone);
                }
            };
        }

        // For method 1 the URL carries bodyParams as a query string and no body is attached; for
        // other values the URL is used as resolved and any body goes with a method named by a
        // decoded string.
        switch (method) {
            case REQUEST_POST: {
                String str2 = resolvedUrl;
                if (bodyParams != null) {
                    // The separator before the query string depends on whether the URL already
                    // contains a decoded marker.
                    str2 = resolvedUrl.contains(StringDecoder.decode("")) ? resolvedUrl + StringDecoder.decode("") + bodyParams.toQueryString() : resolvedUrl + StringDecoder.decode("") + bodyParams.toQueryString();
                }
                builder.url(str2);
                break;
            }
            default:
            case REQUEST_GET: {
                builder.url(resolvedUrl);
                if (progressRequestBody != null) {
                    StringDecoder.decode("");
                    builder.method(StringDecoder.decode(""), progressRequestBody);
                }
                break;
            }
            case 5: {
                builder.url(resolvedUrl);
                if (progressRequestBody != null) {
                    StringDecoder.decode("");
                    builder.method(StringDecoder.decode(""), progressRequestBody);
                }
                break;
            }
            case 3: {
                builder.url(resolvedUrl);
                if (progressRequestBody != null) {
                    builder.method(StringDecoder.decode(""), progressRequestBody);
                }
                break;
            }
            case 2: {
                builder.url(resolvedUrl);
                if (progressRequestBody != null) {
                    StringDecoder.decode("");
                    builder.method(StringDecoder.decode(""), progressRequestBody);
                }
                break;
            }
        }

        // Header values are copied into a fresh map; builder.header replaces any earlier header
        // with the same name.
        QueryParams headers = new QueryParams();
        if (queryParams != null && !queryParams.entrySet().isEmpty()) {
            headers.putAll(queryParams);
        }
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            builder.header(entry.getKey(), "" + entry.getValue());
        }
        if (!isBlank(null)) {
            builder.header(StringDecoder.decode(""), null);
        }
        request = builder.build();
        return request;
    }



}
