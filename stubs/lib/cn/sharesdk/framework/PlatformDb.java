// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): the signed-in platform user's record.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Values of one platform account. A test builds one, fills it (userId, userName, userIcon, userGender,
 * or any key via put, e.g. "unionid") and hands it to ShareSDK.setClientUser as the account the
 * platform's client app reports.
 */
public class PlatformDb {
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_ICON = "userIcon";
    private static final String USER_GENDER = "userGender";

    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getUserIcon() {
        return get(USER_ICON);
    }

    public void setUserIcon(String userIcon) {
        put(USER_ICON, userIcon);
    }

    public String getUserGender() {
        return get(USER_GENDER);
    }

    public void setUserGender(String userGender) {
        put(USER_GENDER, userGender);
    }

    /** All values as one JSON object text. */
    public String exportData() {
        return new JSONObject(values).toString();
    }

    boolean hasUser() {
        String id = getUserId();
        return id != null && !id.isEmpty();
    }

    void copyFrom(PlatformDb other) {
        values.clear();
        values.putAll(other.values);
    }

    void clear() {
        values.clear();
    }

    HashMap<String, Object> toMap() {
        return new HashMap<>(values);
    }
}
