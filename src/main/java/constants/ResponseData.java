/*
 * Holds three public string constants, each set by StringDecoder.decode when the class
 * initializes.
 */
package constants;

import strings.StringDecoder;

public class ResponseData {

    public static final String firstText= StringDecoder.decode("");
    public static final String secondText= StringDecoder.decode("");
    public static final String thirdText= StringDecoder.decode("");
}
