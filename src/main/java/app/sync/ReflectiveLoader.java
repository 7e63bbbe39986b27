/*
 * Reads a string by reflectively calling a public static method that takes two Strings, found by
 * decoded class and method names, and falls back to a default when the call fails. loadSavedValue
 * feeds invokeStringMethod, which resolves the class and leaves argument checks, lookup and
 * invocation to invokeStatic. The reflective failures caught along the way are logged and become a
 * null result or the caller's default instead of propagating.
 */
package app.sync;

import ui.TextUtil;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.AppLog;
import strings.StringDecoder;

/**
 * 反射加载器
 */
public abstract class ReflectiveLoader {
    /**
     * Returns an empty string unless the decoded library name is non-empty; then one class is
     * tried and, only if it yields an empty string, a second one, each time with the library name
     * as first argument and an empty default.
     */
    public static String loadSavedValue() {
        String lib = StringDecoder.decode("");
        String defaultValue = "";
        if (!TextUtils.isEmpty(lib)) {
            defaultValue = invokeStringMethod(StringDecoder.decode(""), lib, "");
            if (TextUtils.isEmpty(defaultValue)) {
                defaultValue = invokeStringMethod(StringDecoder.decode(""), lib, "");
            }
        }
        return defaultValue;
    }

    /**
     * 方法调用
     *
     * @param fullClassName 类名称
     * @param arg1          参数1
     * @param defaultValue  默认值
     * @return 结果值
     **/
    public static String invokeStringMethod(String fullClassName, String arg1, String defaultValue) {
        // Two String parameter types paired with two values; invokeStatic requires the arrays to
        // be equally long.
        Class[] paramtypes = new Class[]{String.class, String.class};
        Object[] paramvalues = new Object[]{arg1, defaultValue};
        String methodName = StringDecoder.decode("");
        Object result = null;
        try {
            Class<?> targetclass = Class.forName(fullClassName);
            result = invokeStatic(targetclass, methodName, paramtypes, paramvalues);
        } catch (ClassNotFoundException exception) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvocationException exception) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // A null from invokeStatic, whether from a logged failure or the target returning null,
        // becomes the caller's default.
        return result != null ? (String) result : defaultValue;
    }

    /**
     * 静态调用
     *
     * @param targetclass 目标类
     * @param methodname  方法名称
     * @param paramtypes  参数类型
     * @param paramvalues 参数值
     * @return 调用结果，失败时为null
     * @throws InvocationException 参数类型与参数值不匹配时抛出
     */
    public static Object invokeStatic(Class targetclass, String methodname, Class[] paramtypes, Object[] paramvalues) throws InvocationException {
        Method method = null;
        StringBuilder sb = null;
        Object result = null;
        // Null types need null values, and non-null types need a values array of the same length;
        // two types with one value throws, with a message built from both counts.
        if (paramtypes == null) {
            if (paramvalues != null) {
                throw new InvocationException(StringDecoder.decode(""));
            }
        } else {
            if (paramvalues == null) {
                throw new InvocationException(StringDecoder.decode(""));
            }
            if (paramtypes.length != paramvalues.length) {
                sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                TextUtil.appendIntText(sb, paramtypes.length, "");
                sb.append(paramvalues.length);
                throw new InvocationException(sb.toString());
            }
        }
        try {
            // getMethod matches only public methods, inherited ones included, with exactly these
            // parameter types.
            method = targetclass.getMethod(methodname, paramtypes);
            try {
                // The null receiver makes this a static call; an exception thrown inside the
                // target arrives wrapped in InvocationTargetException, is logged below and leaves
                // result null.
                result = method.invoke(null, paramvalues);
            } catch (IllegalAccessException exception) {
                AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (IllegalArgumentException exception) {
                AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (InvocationTargetException exception) {
                AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (NoSuchMethodException exception) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * 调用异常
     */
    public static class InvocationException extends Exception {
        public InvocationException(String message) {
            super(message);
        }
    }
}
