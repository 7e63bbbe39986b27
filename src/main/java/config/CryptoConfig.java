/*
 * Two constants produced by StringDecoder at class load; the class cannot be instantiated.
 */
package config;

import strings.StringDecoder;

// Log tag and key-derivation algorithm of the token crypto.
public final class CryptoConfig {
    public static final String tag = StringDecoder.decode("");
    public static final String algorithm = StringDecoder.decode("");

    private CryptoConfig() {
    }
}
