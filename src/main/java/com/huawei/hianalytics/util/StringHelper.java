/*
 * String and JSON helpers for splitting, joining and naming values, many of which compare against
 * or insert constants obtained from StringDecoder. splitPair divides text at its last separator,
 * joinParts and appendSuffix build combined strings through PathBuilder, expandKeys derives
 * several key variants per column, and putValues fills a JSONObject. Failures are logged and a
 * default result returned instead of throwing.
 */
package com.huawei.hianalytics.util;

import app.url.Util;

import paths.PathBuilder;

import android.support.v4.media.session.SharedSteps;
import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import com.huawei.hianalytics.core.common.log.Logger2;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringHelper {

    /**
     * Formats time with the given pattern and parses it back, dropping every field the pattern
     * omits; for example the pattern yyyyMMdd turns any moment of a day into that day's midnight
     * in the default time zone. Returns 0 when the round trip cannot be parsed.
     */
    public static long parseTime(final String format, final long time) {
        long result = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date tempDate = sdf.parse(sdf.format(time));
            result = tempDate.getTime();
        } catch (ParseException e) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Content other than the decoded constant must contain the separator, because with a single
     * piece type[1] is out of range. String.split treats the separator as a regular expression and
     * drops trailing empty pieces.
     */
    public static Pair<String, String> splitPair(String content) {
        if (!StringDecoder.decode("").equals(content)) {
            String[] type = content.split(StringDecoder.decode(""));
            String firstContent;
            String secondContent;
            // For pieces a, b, c the second value is c and the first is everything before it minus
            // one character, which assumes a one-character separator.
            if (type.length > 2) {
                secondContent = type[type.length - 1];
                int lastType = secondContent.length();
                firstContent = content.substring(0, content.length() - lastType - 1);
            } else {
                firstContent = type[0];
                secondContent = type[1];
            }
            return new Pair<>(firstContent, secondContent);
        }
        return new Pair<>(content, "");
    }

    /**
     * Levels 0 to 3 each select their own entry and any other level falls to the default; the
     * chosen entry is decoded before returning.
     */
    public static String levelName(int level) {
        String levelName;
        switch (level) {
            case 0:
                levelName = "";
                break;
            case 1:
                levelName = "";
                break;
            case 2:
                levelName = "";
                break;
            case 3:
                levelName = "";
                break;
            default:
                levelName = "";
                break;
        }
        return StringDecoder.decode(levelName);
    }

    /**
     * When prefix equals the decoded constant it is returned unchanged and suffix is ignored.
     */
    public static String appendSuffix(String prefix, String suffix) {
        if (StringDecoder.decode("").equals(prefix)) {
            return prefix;
        }
        return SharedSteps.join("", PathBuilder.newBuilder(prefix), suffix);
    }

    /**
     * String.valueOf turns a null partTwo into the text "null" in the first branch.
     */
    public static String joinParts(String partOne, String separator, String partTwo) {
        if (StringDecoder.decode("").equals(partOne)) {
            return StringDecoder.decode("").concat(String.valueOf(partTwo));
        }
        return PathBuilder.newBuilder(partOne).append(StringDecoder.decode("")).append(separator).append(StringDecoder.decode("")).append(partTwo).toString();
    }

    /**
     * A null or empty input gives a new empty set rather than null.
     */
    public static Set<String> expandKeys(Set<String> uniqueColumn) {
        if (uniqueColumn == null || uniqueColumn.size() == 0) {
            return new HashSet<String>();
        }
        Set<String> uniqueColumnSet = new HashSet<String>();
        Iterator<String> iterator = uniqueColumn.iterator();

        while (iterator.hasNext()) {
            String column = iterator.next();
            String finalColumn = StringDecoder.decode("");
            // Columns equal to the decoded constant contribute only the decoded default; every
            // other column adds two variants plus itself with a decoded suffix. The HashSet
            // collapses duplicates across columns.
            if (!StringDecoder.decode("").equals(column)) {
                String firstVariant = Util.appendString("", PathBuilder.newBuilder(column));
                String secondVariant = Util.appendString("", PathBuilder.newBuilder(column));
                finalColumn = PathBuilder.newBuilder(column).append(StringDecoder.decode("")).toString();
                uniqueColumnSet.add(firstVariant);
                uniqueColumnSet.add(secondVariant);
            }

            uniqueColumnSet.add(finalColumn);
        }

        return uniqueColumnSet;
    }

    /**
     * A null result is replaced by a new object, and the same object is returned, so callers can
     * chain calls.
     */
    public static JSONObject putValues(JSONObject result, String isAnalysisHAEventColumnsKey, String isAnalysisHAEventColumnsValue, String isAnalysisHAEventColumnsMapFlag) {
        if (result == null) {
            result = new JSONObject();
        }
        try {
            // The value entry is written only when the flag matches the decoded constant; the key
            // entry is always written, and if put throws, the object keeps whatever was added
            // before.
            if (StringDecoder.decode("").equals(isAnalysisHAEventColumnsMapFlag)) {
                result.put(StringDecoder.decode(""), isAnalysisHAEventColumnsValue);
            }
            result.put(StringDecoder.decode(""), isAnalysisHAEventColumnsKey);
        } catch (JSONException e) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return result;
    }
}
