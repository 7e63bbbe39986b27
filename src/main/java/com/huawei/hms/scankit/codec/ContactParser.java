/*
 * Parses a decoded barcode's text as a contact card. A case-insensitive pattern must match the
 * whole text, its first group is split into lines, and each field is looked up by a decoded
 * prefix. A name field is required; phones, emails, addresses and links may repeat, while
 * pronunciation, organization and comment take only the first match. The raw strings are wrapped
 * into HmsScan detail objects, each tagged with the generic "other" use type. The result is a
 * contact-detail scan whose display value is the built full name.
 */
package com.huawei.hms.scankit.codec;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class ContactParser extends ResultParser {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so markers in the text match regardless of letter case.
     */
    private static final Pattern contactPattern = Pattern.compile(StringDecoder.decode(""), 2);

    @Override
    public HmsScan parse(com.huawei.hms.scankit.aiscan.common.DecodeResult result) {
        String text = ResultParser.extractText(result);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = ContactParser.contactPattern.matcher(text);
        // matches() requires the whole text to fit the pattern, not just a substring; on any
        // mismatch this parser declines by returning null.
        if (!matcher.matches()) {
            return null;
        }

        String[] lines = matcher.group(1).split(StringDecoder.decode(""));
        String name = ContactParser.findFirstValue(lines, StringDecoder.decode(""));
        // A card with no name line, or an empty one, is rejected because the full name becomes the
        // scan's display value.
        if (name.length() == 0) {
            return null;
        }

        String[] phones = ContactParser.findAllValues(lines, StringDecoder.decode(""));
        String[] emails = ContactParser.findAllValues(lines, StringDecoder.decode(""));
        String[] addresses = ContactParser.findAllValues(lines, StringDecoder.decode(""));
        String[] links = ContactParser.findAllValues(lines, StringDecoder.decode(""));
        String pronunciation = ContactParser.findFirstValue(lines, StringDecoder.decode(""));
        String organization = ContactParser.findFirstValue(lines, StringDecoder.decode(""));
        String comment = ContactParser.findFirstValue(lines, StringDecoder.decode(""));

        // Name and pronunciation are combined first so the returned scan can reuse the derived
        // full name as its display value.
        HmsScan.ContactDetail contactDetail = new HmsScan.ContactDetail(
            ContactParser.parseName(name, pronunciation),
            "", organization, ContactParser.parsePhones(phones), ContactParser.parseEmails(emails),
            ContactParser.parseAddresses(addresses), links, comment);
        return new HmsScan(result.getScanType(), ResultParser.toOriginalValue(result.getText()),
            contactDetail.peopleName.fullName, HmsScan.CONTACT_DETAIL_FORM, result.getRawBytes(),
            ResultParser.toCornerPoints(result.getResultPoints()), null,
            new com.huawei.hms.scankit.ResultDetail(contactDetail));
    }


    
    /**
     * Splits the raw name in one of two ways. Without the decoded separator, the whole string is
     * the full name and spaces divide it: "Ann Lee" gives given name "Ann" and family name "Lee",
     * and tokens past the second are ignored. With the separator, the text before it is the family
     * name and the text up to the next separator, or the end, is the given name. The full name is
     * then rebuilt as given name, space, family name.
     */
    private static HmsScan.PeopleName parseName(String fullName, String pronounce) {
        HmsScan.PeopleName peopleName = new HmsScan.PeopleName("", "", "", "", "", "", "");
        peopleName.spelling = pronounce;
        int splitPos = fullName.indexOf(StringDecoder.decode(""));
        if (splitPos < 0) {
            peopleName.fullName = fullName;
            // A name with no spaces splits into one element, so givenName takes the whole string
            // and familyName stays empty.
            String[] names = fullName.split(" ");
            if (names.length > 0) {
                peopleName.givenName = names[0];
            }
            if (names.length > 1) {
                peopleName.familyName = names[1];
            }
        } else {
            peopleName.familyName = fullName.substring(0, splitPos);
            // For a separator at index 3, characters 0 to 2 form the family name and the given
            // name starts at index 4.
            int start = splitPos + 1;
            int end = fullName.indexOf(StringDecoder.decode(""), start);
            peopleName.givenName = end < 0 ? fullName.substring(start) : fullName.substring(start, end);
            StringBuilder builder = new StringBuilder();
            builder.append(peopleName.givenName);
            builder.append(" ");
            builder.append(peopleName.familyName);
            peopleName.fullName = builder.toString();
        }
        return peopleName;
    }

    /**
     * Returns the unescaped remainder of the first line that starts with prefix, or an empty
     * string when none does; the prefix test is case-sensitive.
     */
    private static String findFirstValue(String[] infos, String prefix) {
        for (String item : infos) {
            if (item.startsWith(prefix)) {
                return ResultParser.unescape(item.substring(prefix.length()));
            }
        }
        return "";
    }

    
    /**
     * Each address string becomes a one-element line array; null or empty input yields an empty
     * array rather than null.
     */
    private static HmsScan.AddressInfo[] parseAddresses(String[] addresses) {
        if (addresses == null || addresses.length == 0) {
            return new HmsScan.AddressInfo[0];
        }
        int length = addresses.length;
        HmsScan.AddressInfo[] addressesArray = new HmsScan.AddressInfo[length];
        for (int i = 0; i < length; i++) {
            String[] contents = {addresses[i]};
            addressesArray[i] = new HmsScan.AddressInfo(contents, HmsScan.AddressInfo.OTHER_USE_TYPE);
        }
        return addressesArray;
    }

    /**
     * Only the address part of each email is filled; the two other text fields stay empty.
     */
    private static HmsScan.EmailContent[] parseEmails(String[] emails) {
        if (emails == null || emails.length == 0) {
            return new HmsScan.EmailContent[0];
        }
        int length = emails.length;
        HmsScan.EmailContent[] emailsArray = new HmsScan.EmailContent[length];
        for (int i = 0; i < length; i++) {
            emailsArray[i] = new HmsScan.EmailContent(emails[i], "", "", HmsScan.EmailContent.OTHER_USE_TYPE);
        }
        return emailsArray;
    }

    /**
     * Collects every line starting with prefix, in input order, with the prefix removed and the
     * rest unescaped; duplicates are kept.
     */
    private static String[] findAllValues(String[] infos, String prefix) {
        List<String> matches = new ArrayList(5);
        for (String line : infos) {
            if (line.startsWith(prefix)) {
                matches.add(ResultParser.unescape(line.substring(prefix.length())));
            }
        }
        return (String[]) matches.toArray(ResultParser.emptyStrings);
    }

    /**
     * Null or empty input gives an empty array; otherwise numbers keep their original order.
     */
    private static HmsScan.TelPhoneNumber[] parsePhones(String[] phones) {
        if (phones == null || phones.length == 0) {
            return new HmsScan.TelPhoneNumber[0];
        }
        int length = phones.length;
        HmsScan.TelPhoneNumber[] phonesArray = new HmsScan.TelPhoneNumber[length];
        for (int i = 0; i < length; i++) {
            phonesArray[i] = new HmsScan.TelPhoneNumber(HmsScan.TelPhoneNumber.OTHER_USE_TYPE, phones[i]);
        }
        return phonesArray;
    }
}
