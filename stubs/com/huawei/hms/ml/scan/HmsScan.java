// Stand-in for the HMS scan kit's HmsScan: a scan result with the forms its content can take and its contact details.
package com.huawei.hms.ml.scan;

import android.graphics.Point;

import com.huawei.hms.scankit.ResultDetail;

public class HmsScan extends HmsScanBase {
    public static final int ARTICLE_NUMBER_FORM = 1001;
    public static final int EMAIL_CONTENT_FORM = 1002;
    public static final int TEL_PHONE_NUMBER_FORM = 1003;
    public static final int PURE_TEXT_FORM = 1004;
    public static final int SMS_FORM = 1005;
    public static final int URL_FORM = 1006;
    public static final int WIFI_CONNECT_INFO_FORM = 1007;
    public static final int EVENT_INFO_FORM = 1008;
    public static final int CONTACT_DETAIL_FORM = 1009;
    public static final int DRIVER_INFO_FORM = 1010;
    public static final int LOCATION_COORDINATE_FORM = 1011;
    public static final int ISBN_NUMBER_FORM = 1012;

    public String originalValue;
    public String showResult;

    /**
     * Keeps only the type, the two values and the form; the kit's HmsScan also keeps the raw
     * bytes, corner points and details.
     */
    public HmsScan(int scanType, String originalValue, String showResult, int scanTypeForm, byte[] rawBytes,
            Point[] cornerPoints, Object options, ResultDetail detail) {
        this.scanType = scanType;
        this.originalValue = originalValue;
        this.showResult = showResult;
        this.scanTypeForm = scanTypeForm;
    }

    public static class PeopleName {
        public String fullName;
        public String spelling;
        public String givenName;
        public String familyName;

        /**
         * Title, middle name and suffix are dropped, where the kit keeps them.
         */
        public PeopleName(String fullName, String title, String givenName, String middleName, String familyName,
                String suffix, String spelling) {
            this.fullName = fullName;
            this.givenName = givenName;
            this.familyName = familyName;
            this.spelling = spelling;
        }
    }

    public static class TelPhoneNumber {
        public static final int OTHER_USE_TYPE = -1;

        /**
         * Ignores both arguments; the kit's class stores them.
         */
        public TelPhoneNumber(int useType, String telPhoneNumber) {
        }
    }

    public static class EmailContent {
        public static final int OTHER_USE_TYPE = -1;

        public EmailContent(String addressInfo, String subjectInfo, String bodyInfo, int addressType) {
        }
    }

    public static class AddressInfo {
        public static final int OTHER_USE_TYPE = -1;

        public AddressInfo(String[] addressDetails, int addressType) {
        }
    }

    public static class ContactDetail {
        public PeopleName peopleName;

        /**
         * Only the name is kept; the kit also keeps the phones, emails, addresses and the rest.
         */
        public ContactDetail(PeopleName peopleName, String title, String company, TelPhoneNumber[] telPhoneNumbers,
                EmailContent[] emailContents, AddressInfo[] addressesInfos, String[] contactLinks, String note) {
            this.peopleName = peopleName;
        }
    }
}
