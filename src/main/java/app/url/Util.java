/*
 * Gathers static helpers that decode string arguments with StringDecoder and push them into
 * builders, maps, request query parameters, logs or the Morse table. It also holds thin wrappers
 * that forward to ExoPlayer TrackOutput sampling. The shared instance acts as a Parser by handing
 * parse straight to ParserUtil. Builder helpers that return a String return the builder's entire
 * contents, including text appended before the call.
 */
package app.url;

import logging.AppLog;

import xml.XmlSchema;

import android.content.ClipData;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.app.MorseCodeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.upstream.DataReader;

import app.net.request.HttpRequest;

import app.color2.FileUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;
import common.StringMap;

import com.google.android.exoplayer2.extractor.TrackOutput;

import parser.Parser;
import parser.ParserUtil;

import org.xml.sax.Attributes;

/**
 * Shared helper methods; also serves as the default {@link Parser}.
 */
public final class       Util implements Parser
{

  /**
   * The class has no fields, so this one instance can serve every caller as the default parser.
   */
  static public final Util _default = new Util ();

  @Override
  public List parse (String string, boolean shouldValidate, boolean namespaceAware)
    throws ParserUtil.ParseException
  { return ParserUtil.parse (string, shouldValidate, namespaceAware); }

    /**
     * Passes 0 as the sample data part and returns sampleData's result unchanged.
     */
    public static int readBytes(TrackOutput output, DataReader input, int i, boolean allowEnd) throws IOException {
        return output.sampleData(input, i, allowEnd, 0);
    }

    public static void writeBuffer(TrackOutput output, ParsableByteArray buffer, int i) {
        output.sampleData(buffer, i, 0);
    }

    /**
     * Appends in fixed order: decoded str, then i, then decoded str2, then i2.
     */
    public static String appendFormatted(String str, StringBuilder sb, int i, String str2, int i2) {
        sb.append(StringDecoder.decode(str));
        sb.append(i);
        sb.append(StringDecoder.decode(str2));
        sb.append(i2);
        return sb.toString();
    }

    /**
     * The returned value is just i + i2 (3 and 1 give 4) and has nothing to do with the path added
     * to the list.
     */
    public static int collectUri(ClipData.Item item, Context context, ArrayList list, int i, int i2) {
        list.add(FileUtils.getPath(context, item.getUri()));
        return i + i2;
    }

    /**
     * Registers decoded str as the code for ch, then returns c boxed; the returned character is
     * independent of the registration.
     */
    public static Character appendMorseChar(String str, Character ch, char c) {
        MorseCodeActivity.MorseTable.addCode(ch, StringDecoder.decode(str));
        return Character.valueOf(c);
    }

    /**
     * Maps the attribute's local name to an XmlSchema.Attribute constant and returns its position,
     * so reordering that enum changes the results.
     */
    public static int getElementOrdinal(Attributes attributes, int i) {
        return XmlSchema.Attribute.fromName(attributes.getLocalName(i)).ordinal();
    }

    public static String appendString(String str, StringBuilder sb) {
        sb.append(StringDecoder.decode(str));
        return sb.toString();
    }

    public static String appendStringInt(String str, StringBuilder sb, int i) {
        sb.append(StringDecoder.decode(str));
        sb.append(i);
        return sb.toString();
    }

    public static String appendFragment(String str, StringBuilder sb, Fragment fragment, String str2) {
        sb.append(StringDecoder.decode(str));
        sb.append(fragment);
        sb.append(StringDecoder.decode(str2));
        return sb.toString();
    }

    /**
     * The map gets decoded str under key str2, while the return value is decoded str3; the two are
     * unrelated.
     */
    public static String putAndGet(String str, HashMap hashMap, String str2, String str3) {
        hashMap.put(str2, StringDecoder.decode(str));
        return StringDecoder.decode(str3);
    }

    /**
     * Works like putAndGet, with the decoded value added as a query parameter named str2.
     */
    public static String putAndGetProperty(String str, HttpRequest httpRequest, String str2, String str3) {
        httpRequest.addQueryParam(str2, StringDecoder.decode(str));
        return StringDecoder.decode(str3);
    }

    /**
     * Unlike its neighbours, this appends both strings without decoding them.
     */
    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String putAndGetMap(String str, StringMap map, String str2, String str3) {
        map.put(str2, StringDecoder.decode(str));
        return StringDecoder.decode(str3);
    }

    /**
     * The resource id is resolved to a colour value, and the background is set before show is
     * called.
     */
    public static void applyColor(Context context, int i, Alerter alerter) {
        alerter.setBackgroundColor(context.getResources().getColor(i));
        alerter.show();
    }

    /**
     * Logs decoded str with str2, then decoded str3 with str4, in that order.
     */
    public static void applyStrings(String str, String str2, String str3, String str4) {
        AppLog.logInfo(str2, StringDecoder.decode(str));
        AppLog.logInfo(str4, StringDecoder.decode(str3));
    }

    /**
     * Whitespace-only text counts as not empty, since nothing is trimmed.
     */
    public static boolean isTextEmpty(TextInputEditText textInputEditText) {
        return TextUtils.isEmpty(textInputEditText.getText().toString());
    }

    /**
     * Appends "true" or "false" and then decoded str; the caller reads the result from the
     * builder.
     */
    public static void appendBooleanString(StringBuilder sb, boolean value, String str) {
        sb.append(value);
        sb.append(StringDecoder.decode(str));
    }
}
