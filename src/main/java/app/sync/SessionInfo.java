/*
 * Holds session fields, all defaulting to empty strings except userId, and serializes them into a
 * JSONObject under decoded key names.
 */
package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 会话信息
 */
public class SessionInfo implements JsonSource {

    public String token = "";
    public String userId;
    public String account = "";
    public String phone = "";
    public String email = "";
    public String nickname = "";
    public String avatar = "";

    /**
     * 转换为JSON对象
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject lambda = new JSONObject();
        lambda.put(StringDecoder.decode(""), token);
        // userId stays null unless set, and JSONObject.put with a null value removes the key, so
        // an unset userId is left out of the output.
        lambda.put(StringDecoder.decode(""), userId);
        lambda.put(StringDecoder.decode(""), avatar);
        lambda.put(StringDecoder.decode(""), nickname);
        lambda.put(StringDecoder.decode(""), account);
        lambda.put(StringDecoder.decode(""), phone);
        lambda.put(StringDecoder.decode(""), email);
        return lambda;
    }
}
