/*
 * Fixed set built from four decoded names; it is unmodifiable, so adding or removing throws
 * UnsupportedOperationException, leaving membership checks as its use.
 */
package app.grs.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import strings.StringDecoder;

// The places a service's country policy may name as the source of the country to route by (names hidden).
public final class CountryCodes {
    public static final String TAG = StringDecoder.decode("");
    public static final Set<String> COUNTRY_SOURCES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))));

    private CountryCodes() {
    }
}
