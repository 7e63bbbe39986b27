package app.media;

import util.MathUtils;

import app.animation.parser.Utils;
import app.animation.parser.PointColorParser;
import app.animation.parser.ValueParser;

import reader.GrsUtils;
import reader.ReportRecord;

import app.url.Util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import util.ByteCodec;

import datamatrix.EncoderState;
import datamatrix.Encoder;
import datamatrix.ModeLookahead;

import permission.ActivityUtils;

import app.sync.LengthValidator;
import app.sync.DeviceId;
import app.sync.UserUnlockChecker;
import app.sync.Logger2;
import app.sync.CookieStore;
import app.sync.NetworkReporter;
import app.sync.ConfigManager;
import app.sync.ConfigHolder;
import app.sync.StorageManager;
import app.sync.ApiHelper;
import app.sync.WebBridge;
import app.sync.RequestSettings;
import app.sync.EntryLookup;
import app.sync.TaskExecutor;
import app.sync.TaskRegistry;
import app.sync.UploadTask;

import coroutine.StartContinuation;
import coroutine.RestrictedStartContinuation;

import continuation.BaseContinuation;
import continuation.InterceptableContinuation;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import functions.SuspendBlock;

import tasks.CacheExpiry;

import strings.StringDecoder;

import render.ShaderConfig;

import screen.ScreenUtils;

import dispatch.ContinuationWrapper;
import dispatch.ThreadContexts;

import errors.ErrorHandler;

import result.Result;

import java.util.Arrays;

import extractor.MediaInput;

import layout.LayoutCallback;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLog;

public class AppUtils implements HeightProvider, Encoder, ValueParser, LayoutCallback {

    public static final AppUtils INSTANCE = new AppUtils();
    public static final float[] TEXTURE_NO_ROTATION = {0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
    public static final float[] TEXTURE_ROTATED_90 = {1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F};
    public static final float[] TEXTURE_ROTATED_180 = {1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F};
    public static final float[] TEXTURE_ROTATED_270 = {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};

    public static byte[] compress(final byte[] array) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final Deflater deflater = new Deflater();
        deflater.setInput(array);
        deflater.finish();
        final byte[] array2 = new byte[1024];
        while (!deflater.finished()) {
            final int deflate = deflater.deflate(array2);
            byteArrayOutputStream.write(array2, 0, deflate);
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        deflater.end();
        try {
            byteArrayOutputStream.close();
        } catch (IOException ex) {
            AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return byteArray;
    }

    public static SecretKey deriveKey(final byte[] array, final byte[] array2, final byte[] array3, final byte[] array4) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (array.length != 16 || array2.length != 16 || array3.length != 16) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // shift a copy: the caller's key part stays as it was
        final byte[] xorBytes = xorBytes(shiftBytes(array.clone(), -4), array2);
        shiftBytes(xorBytes, 6);
        final String password = ByteCodec.encode(xorBytes(xorBytes, array3));
        final SecretKey generateSecret = SecretKeyFactory.getInstance(StringDecoder.decode("")).generateSecret(new PBEKeySpec(password.toCharArray(), array4, 5000, 128));
        return new SecretKeySpec(generateSecret.getEncoded(), StringDecoder.decode(""));
    }

    public static void closeConnection(final HttpURLConnection connection) {
        try {
            connection.getInputStream().close();
        } catch (Exception e) {
            AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        connection.disconnect();
        final String tag = StringDecoder.decode("");
        final String message = StringDecoder.decode("");
        final Logger2 logger = AppLog.logger;
        if (logger.isLoggable(3)) {
            logger.log(3, tag, message);
        }
    }

    public static final Continuation createUnintercepted(final SuspendBlock block, final Object receiver, final Continuation completion) {
        AppLog.checkNotNullParameter(block, StringDecoder.decode(""));
        AppLog.checkNotNullParameter(completion, StringDecoder.decode(""));
        StringDecoder.decode("");
        Continuation result;
        if (block instanceof BaseContinuation) {
            result = ((BaseContinuation) block).create(receiver, completion);
        } else {
            final CoroutineContext context = completion.getContext();
            result = context == EmptyCoroutineContext.INSTANCE ? new RestrictedStartContinuation(completion, completion, block, receiver)
                    : new StartContinuation(completion, context, completion, context, block, receiver);
        }
        return result;
    }

    public static void initLogging() {
        final Logger2 instance = AppLog.logger;
        final String message = System.lineSeparator() + StringDecoder.decode("") + System.lineSeparator() + Logger2.getTag() + System.lineSeparator() + StringDecoder.decode("");
        Log.i(StringDecoder.decode(""), message);
        instance.level = 3;
        instance.enabled = true;
    }

    public static void initSdk(final Context context, final boolean b, final boolean b2, final boolean b3, final String domain, final String domain2) {
        final CookieStore instance = new CookieStore(context);
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        instance.primary.options.collectIds = b;
        instance.secondary.options.collectIds = b;
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        instance.primary.options.collectSerial = b2;
        instance.secondary.options.collectSerial = b2;
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        instance.primary.options.collectUdid = b3;
        instance.secondary.options.collectUdid = b3;
        int digits = 0;
        instance.setDomain(0, domain);
        instance.setDomain(1, domain);
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        instance.domain = domain2;
        if (instance.context == null) {
            AppLog.logSevere(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        final WebBridge webBridge = new WebBridge(StringDecoder.decode(""));
        final RequestSettings requestSettings = new RequestSettings(instance.primary);
        final String firstMessage = StringDecoder.decode("") + (String) webBridge.owner;
        AppLog.logInfo(StringDecoder.decode(""), firstMessage);
        ((EntryLookup) webBridge.payload).second = requestSettings;
        final RequestSettings requestSettings2 = new RequestSettings(instance.secondary);
        final String secondMessage = StringDecoder.decode("") + (String) webBridge.owner;
        AppLog.logInfo(StringDecoder.decode(""), secondMessage);
        ((EntryLookup) webBridge.payload).first = requestSettings2;
        final ConfigManager instance2 = ConfigManager.getInstance();
        final Context context2 = instance.context;
        Objects.requireNonNull(instance2);
        // Only the first attached context is registered
        attach:
        {
            synchronized (ConfigManager.lock) {
                if (instance2.context != null) {
                    AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                    break attach;
                }
                instance2.context = context2;
            }
            TaskRegistry.getInstance().cache.context = instance2.context;
            TaskRegistry.getInstance().cache.packageName = context2.getPackageName();
            final DeviceId instance3 = DeviceId.getInstance();
            if (instance3.context == null) {
                instance3.context = context2;
            }
        }
        final StorageManager instance4 = StorageManager.getInstance();
        final Context context3 = instance.context;
        synchronized (instance4.lock) {
            if (instance4.context == null) {
                instance4.context = context3;
                NetworkReporter.getInstance().init(context3);
            }
        }
        ConfigHolder.instance.listener = webBridge;
        final ConfigManager instance5 = ConfigManager.getInstance();
        String domain3 = instance.domain;
        Objects.requireNonNull(instance5);
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        final Context context4 = instance5.context;
        if (context4 == null) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        final String packageName = context4.getPackageName();
        final String prefix = StringDecoder.decode("");
        final String pattern = StringDecoder.decode("");
        if (TextUtils.isEmpty(domain3)) {
            final String message = android.support.v4.media.session.SharedSteps.join("", new StringBuilder(), prefix);
            AppLog.logWarn(StringDecoder.decode(""), message);
            domain3 = packageName;
        } else {
            if (TextUtils.isEmpty(domain3)) {
                final String message = android.support.v4.media.session.SharedSteps.join("", new StringBuilder(), prefix);
                AppLog.logWarn(StringDecoder.decode(""), message);
            } else if (Pattern.compile(pattern).matcher(domain3).matches()) {
                digits = 1;
            } else {
                final String message = android.support.v4.media.session.SharedSteps.join("", new StringBuilder(), prefix);
                AppLog.logWarn(StringDecoder.decode(""), message);
            }
            if (digits == 0) {
                domain3 = packageName;
            }
        }
        TaskRegistry.getInstance().cache.appId = domain3;
    }

    public static final List listOfNotNull(final Object... elements) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final ArrayList list = new ArrayList<>();
        StringDecoder.decode("");
        StringDecoder.decode("");
        for (final Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static void trackEvent(final int i, final String s, LinkedHashMap linkedHashMap) {
        if (ApiHelper.getStore() == null) {
            return;
        }
        if (!UserUnlockChecker.instance.isUnlocked()) {
            return;
        }
        int n = 1;
        if (i != 1 && i != 0) {
            final String message = Util.appendStringInt("", new StringBuilder(), i);
            AppLog.logDebug(StringDecoder.decode(""), message);
            return;
        }
        final WebBridge webBridge = ApiHelper.store;
        Objects.requireNonNull(webBridge);
        final String message = StringDecoder.decode("") + (String) webBridge.owner
                + StringDecoder.decode("") + i + StringDecoder.decode("") + s;
        AppLog.logDebug(StringDecoder.decode(""), message);
        if (LengthValidator.isWithinLength(StringDecoder.decode(""), s, 256)) {
            int allowed;
            if (i == 2) {
                final String s2 = (String) webBridge.owner;
                if (!StringDecoder.decode("").equals(s2)) {
                    AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                    allowed = 0;
                } else {
                    allowed = 1;
                }
            } else {
                RequestSettings requestSettings;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2 || i == 3) {
                            Objects.requireNonNull((EntryLookup) webBridge.payload);
                        }
                        requestSettings = null;
                    } else {
                        requestSettings = ((EntryLookup) webBridge.payload).first;
                    }
                } else {
                    requestSettings = ((EntryLookup) webBridge.payload).second;
                }
                if (requestSettings == null || TextUtils.isEmpty(requestSettings.responseText)) {
                    final String warning = Util.appendStringInt("", new StringBuilder(), i);
                    AppLog.logError(StringDecoder.decode(""), warning);
                    allowed = 0;
                } else {
                    allowed = 1;
                }
            }
            if (allowed != 0) {
                // Oversized or missing parameters are dropped, the event itself is still reported
                if (linkedHashMap != null && linkedHashMap.size() != 0) {
                    if (linkedHashMap.size() != 1 || linkedHashMap.get(StringDecoder.decode("")) == null
                            && linkedHashMap.get(StringDecoder.decode("")) == null) {
                        if (linkedHashMap.size() > 2048 || linkedHashMap.toString().length() > 204800) {
                            final String warning = StringDecoder.decode("")
                                    + linkedHashMap.size() + StringDecoder.decode("")
                                    + linkedHashMap.toString().length();
                            AppLog.logWarn(StringDecoder.decode(""), warning);
                            n = 0;
                        }
                    } else {
                        AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                        n = 0;
                    }
                } else {
                    AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                    n = 0;
                }
                if (n == 0) {
                    final String warning = StringDecoder.decode("")
                            + (String) webBridge.owner + StringDecoder.decode("") + i;
                    AppLog.logError(StringDecoder.decode(""), warning);
                    linkedHashMap = null;
                }
                final StorageManager storageManager = StorageManager.getInstance();
                final String owner = (String) webBridge.owner;
                Objects.requireNonNull(storageManager);
                final JSONObject object = new JSONObject();
                if (linkedHashMap != null) {
                    try {
                        for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                            object.put((String) entry.getKey(), entry.getValue());
                        }
                    } catch (JSONException e) {
                        AppLog.logSevere(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
                Objects.requireNonNull(NetworkReporter.getInstance());
                long currentTimeMillis = System.currentTimeMillis();
                if (2 == i) {
                    final String datePattern = StringDecoder.decode("");
                    try {
                        final SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.getDefault());
                        currentTimeMillis = format.parse(format.format(Long.valueOf(currentTimeMillis))).getTime();
                    } catch (ParseException e) {
                        AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                        currentTimeMillis = 0L;
                    }
                }
                final UploadTask uploadTask = new UploadTask(s, object, owner, ApiHelper.getLabelForCode(i), currentTimeMillis);
                TaskExecutor.instance.submit(uploadTask);
                return;
            }
        }
        final String warning = StringDecoder.decode("")
                + (String) webBridge.owner + StringDecoder.decode("") + i;
        AppLog.logError(StringDecoder.decode(""), warning);
    }

    // Packs three buffered values into two codeword characters
    public static void writeEncodedChars(final EncoderState encoderState, final StringBuilder sb) {
        encoderState.codewords.append(new String(new char[] { (char)((sb.charAt(0) * '\u0640' + sb.charAt(1) * '(' + sb.charAt(2) + 1) / 256), (char)((sb.charAt(0) * '\u0640' + sb.charAt(1) * '(' + sb.charAt(2) + 1) % 256) }));
        sb.delete(0, 3);
    }

    public static void flushEvents() {
        if (ApiHelper.getStore() == null) {
            return;
        }
        if (!UserUnlockChecker.instance.isUnlocked()) {
            return;
        }
        final WebBridge webBridge = ApiHelper.store;
        Objects.requireNonNull(webBridge);
        final String message = StringDecoder.decode("") + (String) webBridge.owner
                + StringDecoder.decode("") + "";
        AppLog.logDebug(StringDecoder.decode(""), message);
        final StorageManager instance = StorageManager.getInstance();
        final String s = (String) webBridge.owner;
        Objects.requireNonNull(instance);
        final NetworkReporter instance2 = NetworkReporter.getInstance();
        if (instance2.context == null) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        AppLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        instance2.dispatchWhenOnline(s, ApiHelper.getLabelForCode(-1), ApiHelper.getToken());
    }

    @Override
    public int getNavigationBarHeight(final Context context) {
        AppLog.checkNotNullParameter(context, StringDecoder.decode(""));
        final ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        Objects.requireNonNull(screenUtils);
        StringDecoder.decode("");
        final Point point = screenUtils.getScreenSize(context);
        final int x = point.x;
        final int y = point.y;
        return x <= y ? y - screenUtils.getStatusBarHeight(context) : y;
    }

    @Override
    public Object evaluate(final ReportRecord reportRecord, final float n) throws GrsUtils {
        return PointColorParser.parseFloat(reportRecord) * n;
    }

    @Override
    public void encode(final EncoderState encoderState) {
        final StringBuilder sb = new StringBuilder();
        while (encoderState.hasMoreCharacters()) {
            final char c = encoderState.getCurrentChar();
            ++encoderState.pos;
            int lastCharSize = this.encodeChar(c, sb);
            final int n = encoderState.getCodewordCount() + sb.length() / 3 * 2;
            encoderState.updateSymbolInfo(n);
            final int available = encoderState.symbolInfo.dataCapacity - n;
            if (!encoderState.hasMoreCharacters()) {
                // Back off characters that would not fit into the remaining capacity
                final StringBuilder removed = new StringBuilder();
                if (sb.length() % 3 == 2 && available != 2) {
                    lastCharSize = this.undoLastCharacter(encoderState, sb, removed, lastCharSize);
                }
                while (sb.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = this.undoLastCharacter(encoderState, sb, removed, lastCharSize);
                }
                break;
            }
            if (sb.length() % 3 == 0
                    && ModeLookahead.lookAhead(encoderState.message, encoderState.pos, this.getEncodingVersion()) != this.getEncodingVersion()) {
                encoderState.newEncoding = 0;
                break;
            }
        }
        this.finishEncoding(encoderState, sb);
    }

    public int undoLastCharacter(final EncoderState encoderState, final StringBuilder sb, final StringBuilder removed, final int lastCharSize) {
        final int length = sb.length();
        sb.delete(length - lastCharSize, length);
        --encoderState.pos;
        final int size = this.encodeChar(encoderState.getCurrentChar(), removed);
        encoderState.symbolInfo = null;
        return size;
    }

    public void finishEncoding(final EncoderState encoderState, final StringBuilder sb) {
        final int n = encoderState.getCodewordCount() + sb.length() / 3 * 2;
        encoderState.updateSymbolInfo(n);
        final int n2 = encoderState.symbolInfo.dataCapacity - n;
        final int n3 = sb.length() % 3;
        if (n3 == 2) {
            sb.append('\0');
            while (sb.length() >= 3) {
                writeEncodedChars(encoderState, sb);
            }
            if (encoderState.hasMoreCharacters()) {
                encoderState.codewords.append('\u00fe');
            }
        }
        else if (n2 == 1 && n3 == 1) {
            while (sb.length() >= 3) {
                writeEncodedChars(encoderState, sb);
            }
            if (encoderState.hasMoreCharacters()) {
                encoderState.codewords.append('\u00fe');
            }
            --encoderState.pos;
        }
        else {
            if (n3 != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            while (sb.length() >= 3) {
                writeEncodedChars(encoderState, sb);
            }
            if (n2 > 0 || encoderState.hasMoreCharacters()) {
                encoderState.codewords.append('\u00fe');
            }
        }
        encoderState.newEncoding = 0;
    }

    public int encodeChar(final char c, final StringBuilder sb) {
        final int n = c;
        int n2;
        if (n == 32) {
            n2 = 3;
        }
        else if (n >= 48 && n <= 57) {
            n2 = n - 48 + 4;
        }
        else if (n >= 65 && n <= 90) {
            n2 = n - 65 + 14;
        }
        else {
            // Characters outside the basic set take a shift value plus the character value
            if (n < 32) {
                sb.append('\0');
                n2 = n;
            }
            else if (n <= 47) {
                sb.append('\u0001');
                n2 = n - 33;
            }
            else if (n <= 64) {
                sb.append('\u0001');
                n2 = n - 58 + 15;
            }
            else if (n <= 95) {
                sb.append('\u0001');
                n2 = n - 91 + 22;
            }
            else {
                if (n <= 127) {
                    sb.append('\u0002');
                    sb.append((char)(n - 96));
                    return 2;
                }
                sb.append("");
                return this.encodeChar((char)(n - 128), sb) + 2;
            }
            sb.append((char)n2);
            return 2;
        }
        sb.append((char)n2);
        return 1;
    }

    public int getEncodingVersion() {
        return 1;
    }

    public static byte[] shiftBytes(final byte[] array, final int i) {
        if (array == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        final int length = array.length;
        int n = 0;
        while (true) {
            int n2;
            if ((n2 = n) >= length) {
                break;
            }
            if (i < 0) {
                array[n2] <<= -i;
            }
            else {
                array[n2] >>= i;
            }
            n = n2 + 1;
        }
        return array;
    }

    public static byte[] xorBytes(final byte[] array, final byte[] array2) {
        if (array2 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (array.length != array2.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        final byte[] array3 = new byte[array.length];
        for (int i = 0; i < array.length; ++i) {
            array3[i] = (byte)(array[i] ^ array2[i]);
        }
        return array3;
    }

    public static String readStreamToString(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            final byte[] array = new byte[1024];
            while (true) {
                final int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, read);
            }
            return byteArrayOutputStream.toString(StringDecoder.decode(""));
        } finally {
            closeQuietly(byteArrayOutputStream);
        }
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public static void writeStringToFile(final File file, final String s) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(s.getBytes(StringDecoder.decode("")));
            fileOutputStream.flush();
        } catch (FileNotFoundException ex) {
            AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IOException ex2) {
            AppLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    // Adds n to the counter, saturating at Long.MAX_VALUE; returns the previous value
    public static long addCapped(final AtomicLong requested, final long n) {
        long current;
        long next;
        do {
            current = requested.get();
            next = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            final long sum = current + n;
            if (sum >= 0L) {
                next = sum;
            }
        } while (!requested.compareAndSet(current, next));
        return current;
    }

    public static final boolean rangeEquals(final byte[] a, final int aOffset, final byte[] b, final int bOffset, final int byteCount) {
        AppLog.checkNotNullParameter(a, StringDecoder.decode(""));
        StringDecoder.decode("");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isIntentResolvable(final Context context, final Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }

    public static final void checkOffsetAndCount(final long size, final long offset, final long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(MathUtils.buildWithLong("",
                    new StringBuilder().append(StringDecoder.decode("")).append(size)
                    .append(StringDecoder.decode("")).append(offset), byteCount));
        }
    }

    public static final int compareValues(final Comparable first, final Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static final Object createFailure(final Throwable exception) {
        AppLog.checkNotNullParameter(exception, StringDecoder.decode(""));
        return new Result.Failure(exception);
    }

    public static int indexOfFirstNotIn(final char[] chars, int start, final Set set) {
        for (; start < chars.length; start++) {
            if (!set.contains(chars[start])) {
                return start;
            }
        }
        return chars.length;
    }

    public static void addRepeated(final List list, final int count, final int value) {
        for (int i = 0; i < count; i++) {
            list.add(Integer.valueOf(value));
        }
    }

    public static Intent getAppDetailsIntent(final Context context) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(getPackageUri(context));
        return intent;
    }

    public static float invert(final float value) {
        if (value == 0.0F) {
            return 1.0F;
        }
        return 0.0F;
    }

    public static final int lastIndex(final List list) {
        StringDecoder.decode("");
        return list.size() - 1;
    }

    public static Intent getOverlaySettingIntent(final Context context) {
        Intent intent;
        if (ActivityUtils.isAndroid6()) {
            intent = new Intent(StringDecoder.decode(""));
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !isIntentResolvable(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static Intent getNotificationSettingIntent(final Context context) {
        Intent intent;
        if (ActivityUtils.isAndroid6()) {
            intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
        } else {
            intent = null;
        }
        return intent == null || !isIntentResolvable(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static Uri getPackageUri(final Context context) {
        return Uri.parse(StringDecoder.decode("") + context.getPackageName());
    }

    public static final boolean isKnownMode(final int mode) {
        return mode == 1 || mode == 2;
    }

    public static Intent getPermissionSettingIntent(final Context context, final List list) {
        if (list != null && !list.isEmpty() && ActivityUtils.containsSpecialPermission(list)) {
            if (ActivityUtils.isAndroid11() && list.size() == 3
                    && list.contains(StringDecoder.decode(""))
                    && list.contains(StringDecoder.decode(""))
                    && list.contains(StringDecoder.decode(""))) {
                return getStorageSettingIntent(context);
            }
            if (list.size() == 1) {
                final String permission = (String) list.get(0);
                if (StringDecoder.decode("").equals(permission)) {
                    return getStorageSettingIntent(context);
                }
                if (StringDecoder.decode("").equals(permission)) {
                    return getOverlaySettingIntent(context);
                }
                if (StringDecoder.decode("").equals(permission)) {
                    return getSpecialAccessIntent(context);
                }
                if (StringDecoder.decode("").equals(permission)) {
                    return getNotificationSettingIntent(context);
                }
                if (StringDecoder.decode("").equals(permission)) {
                    return getInstallSettingIntent(context);
                }
            }
            return getAppDetailsIntent(context);
        }
        return getAppDetailsIntent(context);
    }

    public static String resolveRedirect(String url) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setInstanceFollowRedirects(false);
            String location;
            if (302 == connection.getResponseCode()) {
                location = connection.getHeaderField(StringDecoder.decode(""));
            } else {
                location = "";
            }
            if (location != null && !location.equals("")) {
                url = location;
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static float[] getTextureCoords(final ShaderConfig rotation, final boolean flipHorizontal, final boolean flipVertical) {
        final int ordinal = rotation.ordinal();
        float[] coords;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    coords = TEXTURE_NO_ROTATION;
                } else {
                    coords = TEXTURE_ROTATED_270;
                }
            } else {
                coords = TEXTURE_ROTATED_180;
            }
        } else {
            coords = TEXTURE_ROTATED_90;
        }
        if (flipHorizontal) {
            coords = new float[]{invert(coords[0]), coords[1], invert(coords[2]), coords[3], invert(coords[4]), coords[5], invert(coords[6]), coords[7]};
        }
        return flipVertical
                ? new float[]{coords[0], invert(coords[1]), coords[2], invert(coords[3]), coords[4], invert(coords[5]), coords[6],
                invert(coords[7])} : coords;
    }

    public static Intent getInstallSettingIntent(final Context context) {
        Intent intent;
        if (ActivityUtils.isAndroid8()) {
            intent = new Intent(StringDecoder.decode(""));
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !isIntentResolvable(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static Intent getStorageSettingIntent(final Context context) {
        Intent intent;
        if (ActivityUtils.isAndroid11()) {
            intent = new Intent(StringDecoder.decode(""));
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !isIntentResolvable(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static String findMatch(final String s) {
        final Matcher matcher = Pattern.compile(StringDecoder.decode(""), 2).matcher(s);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    public static Intent getSpecialAccessIntent(final Context context) {
        Intent intent;
        if (ActivityUtils.isAndroid8()) {
            intent = new Intent(StringDecoder.decode(""));
            if (!ActivityUtils.isAndroid11()) {
                intent.setData(getPackageUri(context));
            }
        } else {
            intent = null;
        }
        return intent == null || !isIntentResolvable(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static final Continuation intercepted(Continuation continuation) {
        AppLog.checkNotNullParameter(continuation, StringDecoder.decode(""));
        final InterceptableContinuation interceptable = (InterceptableContinuation) (!(continuation instanceof InterceptableContinuation) ? null : continuation);
        if (interceptable != null) {
            final Continuation<Object> interceptedContinuation = interceptable.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }
        return continuation;
    }

    public static final int mod(final int value, final int divisor) {
        final int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final List listOf(final Object... elements) {
        AppLog.checkNotNullParameter(elements, StringDecoder.decode(""));
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static final List listOfOne(final Object element) {
        final List list = Collections.singletonList(element);
        AppLog.checkNotNullExpressionValue(list, StringDecoder.decode(""));
        return list;
    }

    public static final List optimizeReadOnlyList(List list) {
        StringDecoder.decode("");
        final int size = list.size();
        if (size != 0) {
            if (size == 1) {
                list = listOfOne(list.get(0));
            }
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    public static boolean peekFullyAllowEnd(final MediaInput input, final byte[] buffer, final int offset, final int length, final boolean allowEndOfInput) throws IOException {
        try {
            return input.peekFully(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
    }

    public static int readUntilEnd(final MediaInput input, final byte[] buffer, final int offset, final int length) throws IOException {
        int total;
        int read;
        for (total = 0; total < length; total += read) {
            read = input.read(buffer, offset + total, length - total);
            if (read == -1) {
                break;
            }
        }
        return total;
    }

    // Subtracts n from the counter; a negative result is reported and clamped to zero
    public static long subtractCapped(final AtomicLong requested, final long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - n;
            if (next < 0L) {
                ErrorHandler.onError(new IllegalStateException(MathUtils.buildWithLong("", new StringBuilder(), next)));
                next = 0L;
            }
        } while (!requested.compareAndSet(current, next));
        return next;
    }

    public static final void resumeTask(final CacheExpiry task, final Continuation delegate, final boolean undispatched) {
        final Object state = task.takeState();
        final Throwable exception = task.getExceptionalResult(state);
        Object result;
        if (exception != null) {
            result = createFailure(exception);
        } else {
            result = task.getSuccessfulResult(state);
        }
        if (undispatched) {
            if (delegate == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            final ContinuationWrapper wrapper = (ContinuationWrapper) delegate;
            final CoroutineContext context = wrapper.getContext();
            final Object oldState = ThreadContexts.update(context, wrapper.threadState);
            try {
                wrapper.delegate.resumeWith(result);
            } finally {
                ThreadContexts.restore(context, oldState);
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    public static final void throwArithmetic() {
        throw new ArithmeticException(StringDecoder.decode(""));
    }

    public static final void throwOnFailure(final Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static final String toHex(final byte b) {
        final char[] chars = new char[2];
        final char[] digits = Utils.HEX_DIGITS;
        chars[0] = digits[b >> 4 & 0xf];
        chars[1] = digits[b & 0xf];
        return new String(chars);
    }

    public static byte[] xorWithKey(final byte[] array, final String s) {
        final int length = array.length;
        final int length2 = s.length();
        int i = 0;
        int n = 0;
        while (i < length) {
            if (n >= length2) {
                n = 0;
            }
            array[i] ^= (byte)s.charAt(n);
            ++i;
            ++n;
        }
        return array;
    }

    public static float easeInOutCubic(final float t, final float b, final float c, final float d) {
        final float progress = t / (d / 2.0f);
        final float n = c / 2.0f;
        float n2;
        if (progress < 1.0f) {
            n2 = n * progress * progress * progress + b;
        }
        else {
            final float n3 = progress - 2.0f;
            n2 = (n3 * n3 * n3 + 2.0f) * n + b;
        }
        return n2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
