// Stand-in for the HMS framework SystemPropUtils: reads a system property through a static (key, default) method.
package com.huawei.hms.framework.common;

public class SystemPropUtils {

    public static String getProperty(String methodName, String key, String className, String defaultValue) {
        try {
            Class<?> cls = Class.forName(className);
            return (String) cls.getMethod(methodName, String.class, String.class).invoke(cls, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
