// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): only the members this app calls, plus the test hook setClientUser.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();
    private static final HashMap<String, PlatformDb> clientUsers = new HashMap<>();

    private ShareSDK() {
    }

    /** The platform of that name (one instance per name, so its account stays between calls); null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (!QQ.NAME.equals(name) && !QZone.NAME.equals(name)
                    && !Wechat.NAME.equals(name) && !WechatMoments.NAME.equals(name)) {
                return null;
            }
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Sets the account the platform's client app reports when the user signs in (showUser), or
     * null for "client app not installed": then sign-in and sharing on that platform end in onError.
     */
    public static synchronized void setClientUser(String platformName, PlatformDb user) {
        if (user == null) clientUsers.remove(platformName);
        else clientUsers.put(platformName, user);
    }

    static synchronized PlatformDb clientUser(String platformName) {
        return clientUsers.get(platformName);
    }
}
