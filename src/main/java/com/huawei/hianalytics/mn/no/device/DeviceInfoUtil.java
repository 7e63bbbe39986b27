/*
 * Reads device and application details: system properties, the build display string, the package
 * name and version, the settings id and a manifest metadata value. System properties are fetched
 * by reflection. readSystemProperty calls invokeStaticByName, which loads a class by name, and
 * invokeStatic then checks the arguments and calls a two-String static getter. Reflection errors
 * are logged and become null, which readSystemProperty replaces with the caller's default, so
 * callers get a string instead of an exception.
 */
package com.huawei.hianalytics.mn.no.device;

import ui.TextUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringDecoder;
import com.huawei.hianalytics.core.common.log.Logger2;

public abstract class DeviceInfoUtil {
    /**
     * Thrown only by invokeStatic for bad arguments and caught in invokeStaticByName, so it never
     * leaves this class.
     */
    public static class ReflectionException extends Exception {
        public ReflectionException(String message) {
            super(message);
        }
    }

    private static Object invokeStatic(Class clazz, String name, Class[] paramTypes, Object[] args) throws ReflectionException {
        if (clazz == null) {
            throw new ReflectionException(StringDecoder.decode(""));
        }
        // paramTypes and args must be both null or both non-null; a null pair looks up a method
        // with no parameters.
        if (paramTypes != null) {
            if (args == null) {
                throw new ReflectionException(StringDecoder.decode(""));
            }
        } else if (args != null) {
            throw new ReflectionException(StringDecoder.decode(""));
        }
        // The counts must match before any lookup. For example, two parameter types with one
        // argument throws, and both counts go into the message.
        if (paramTypes != null && paramTypes.length != args.length) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
            TextUtil.appendIntText(builder, paramTypes.length, "");
            throw new ReflectionException(builder.append(args.length).toString());
        }
        try {
            // getMethod finds only public methods, including inherited ones, and invoke with a
            // null receiver suits only static methods.
            Method method = clazz.getMethod(name, paramTypes);
            try {
                return method.invoke(null, args);
            } catch (IllegalAccessException e) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return null;
            } catch (IllegalArgumentException e) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return null;
            } catch (InvocationTargetException e) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return null;
            }
        } catch (NoSuchMethodException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }

    private static Object invokeStaticByName(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Class<?> cls = Class.forName(className);
            // A missing class and an argument problem both end as a logged null, the same value a
            // failed invocation gives.
            return invokeStatic(cls, methodName, paramTypes, args);
        } catch (ClassNotFoundException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (ReflectionException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }

    public static String getBuildProperty() {
        return getPropertyOrDefault(StringDecoder.decode(""), "");
    }

    public static String getBuildDisplay() {
        // Build.DISPLAY is used only when the reflective lookup returns empty, whether because the
        // property is unset or because reflection failed.
        String display = readSystemProperty(StringDecoder.decode(""), StringDecoder.decode(""), "");
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + display);
        if (TextUtils.isEmpty(display)) {
            display = Build.DISPLAY;
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + display);
        }
        return display;
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static String getPropertyOrDefault(String name, String defaultName) {
        // An empty name returns the default without any reflection.
        if (TextUtils.isEmpty(name)) {
            return defaultName;
        }
        String pro = readSystemProperty(StringDecoder.decode(""), name, defaultName);
        // The second class is tried only when the first result is empty. With a non-empty default,
        // a failed first lookup returns that default and the second lookup is skipped.
        if (TextUtils.isEmpty(pro)) {
            pro = readSystemProperty(StringDecoder.decode(""), name, defaultName);
        }
        return pro;
    }

    // Reads a property through a static getter of the given class, found by reflection.
    private static String readSystemProperty(String systemClass, String name, String defaultName) {
        Object ret = invokeStaticByName(systemClass, StringDecoder.decode(""), new Class[]{String.class, String.class}, new Object[]{name, defaultName});
        // A null result, from a failed reflective call or a getter that returned null, falls back
        // to the default; otherwise the result is cast to String.
        if (ret != null) {
            return (String) ret;
        }
        return defaultName;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        if (context == null) {
            return versionName;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                String packageName = getPackageName(context);
                // Flag 0 asks for no optional package details. A package the manager cannot find
                // leaves the empty default.
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return versionName;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
    }

    public static String getMetaDataValue(Context context) {
        // This StringDecoder default is kept when the package is not found or the metadata, bundle
        // or key is missing.
        String channelId = StringDecoder.decode("");
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    Object value = bundle.get(StringDecoder.decode(""));
                    if (value != null) {
                        // toString lets non-string metadata such as numbers through; a result over
                        // 256 characters is replaced by another StringDecoder value.
                        channelId = value.toString();
                        if (channelId.length() > 256) {
                            channelId = StringDecoder.decode("");
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return channelId;
    }

}
