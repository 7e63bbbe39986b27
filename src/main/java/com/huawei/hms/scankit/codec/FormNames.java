/*
 * Maps HmsScan form constants to names decoded once at construction, so callers can look a form up
 * by its integer code.
 */
package com.huawei.hms.scankit.codec;

import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScan;

import strings.StringDecoder;

final class FormNames extends SparseArray<String> {
    public FormNames() {
        put(HmsScan.ARTICLE_NUMBER_FORM, StringDecoder.decode(""));
        put(HmsScan.EMAIL_CONTENT_FORM, StringDecoder.decode(""));
        put(HmsScan.TEL_PHONE_NUMBER_FORM, StringDecoder.decode(""));
        put(HmsScan.PURE_TEXT_FORM, StringDecoder.decode(""));
        put(HmsScan.SMS_FORM, StringDecoder.decode(""));
        put(HmsScan.URL_FORM, StringDecoder.decode(""));
        put(HmsScan.WIFI_CONNECT_INFO_FORM, StringDecoder.decode(""));
        put(HmsScan.EVENT_INFO_FORM, StringDecoder.decode(""));
        put(HmsScan.CONTACT_DETAIL_FORM, StringDecoder.decode(""));
        put(HmsScan.DRIVER_INFO_FORM, StringDecoder.decode(""));
        put(HmsScan.LOCATION_COORDINATE_FORM, StringDecoder.decode(""));
        put(HmsScan.ISBN_NUMBER_FORM, StringDecoder.decode(""));
        // Key -1 takes the shared fallback name from BaseDeviceInfo; any other unlisted key
        // returns null from SparseArray.get.
        put(-1, BaseDeviceInfo.defaultValueName);
    }
}
