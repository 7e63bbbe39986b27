/*
 * Resolves two device values, each by trying a configured value first and falling back to one read
 * from the device. resolveValue returns the configured id. When none is set and
 * ConfigChecker.isAndroidIdEnabled agrees, it returns an id read from the system settings instead.
 * resolveByType accepts only certain type strings and resolves a channel from configuration or,
 * failing that, from application metadata. Values read from the device are stored through
 * setAndroidId or setChannel before they are returned.
 */
package com.huawei.hianalytics.mn.no.device;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.mn.mn.ConfigAccessor;
import com.huawei.hianalytics.mn.mn.ConfigChecker;
import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.mn.no.op.mn.mn;
import com.huawei.hianalytics.route.ValueHolder;
import com.huawei.hianalytics.util.ValueChecker;

import strings.StringDecoder;
import com.huawei.hianalytics.core.common.log.Logger2;

public abstract class CacheResolver {
    public static String resolveValue(Context context, String key, String iv) {
        if (!TextUtils.isEmpty(ConfigChecker.getAndroidId(key, iv))) {
            return ConfigChecker.getAndroidId(key, iv);
        }
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        return resolveFromSource(context, key, iv);
    }

    public static String resolveByType(Context context, String data, String iv) {
        if (iv.equals(StringDecoder.decode(""))) {
            return resolveFromStore(context, data, iv);
        }

        if (iv.equals(StringDecoder.decode(""))) {
            return resolveFromStore(context, data, iv);
        }

        if (iv.equals(StringDecoder.decode(""))) {
            return resolveFromStore(context, data, iv);
        }

        if (iv.equals(StringDecoder.decode(""))) {
            return resolveFromStore(context, data, iv);
        }

        // Any type outside the four accepted values is logged with the value appended and gives an
        // empty string.
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + iv);
        return "";
    }

    private static String resolveFromSource(Context context, String data, String iv) {
        if (ConfigChecker.isAndroidIdEnabled(data, iv)) {
            // The settings id is read only while ContextHolder2 reports none. The value returned
            // is always ContextHolder2's, not the local one.
            if (TextUtils.isEmpty(ContextHolder2.getAndroidId())) {
                String mac = DeviceInfoUtil.getAndroidId(context);
                mn.mn().op().setAndroidId(mac);
            }
            return ContextHolder2.getAndroidId();
        }
        return "";
    }

    private static String resolveFromStore(Context context, String data, String iv) {
        if (!TextUtils.isEmpty(ConfigAccessor.getChannel(data, iv))) {
            return ConfigAccessor.getChannel(data, iv);
        }

        ValueHolder serviceTag = mn.mn().op();
        if (TextUtils.isEmpty(serviceTag.getChannel())) {
            String channel = DeviceInfoUtil.getMetaDataValue(context);
            // A value that ValueChecker.isLengthWithin rejects against the limit 256 is replaced
            // by an empty string before it is stored.
            if (!ValueChecker.isLengthWithin(StringDecoder.decode(""), channel, 256)) {
                channel = "";
            }
            serviceTag.setChannel(channel);
        }
        return serviceTag.getChannel();
    }

}
