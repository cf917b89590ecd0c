// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): one sharing/sign-in platform, only the members this app calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Sign-in and share run at once and report to the listener set before the call. The platform's
 * client app counts as installed when ShareSDK.setClientUser gave this platform an account.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;
    private boolean ssoDisabled;
    private ShareParams lastShareParams;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** True while an account is signed in on this platform. */
    public boolean isAuthValid() {
        return db.hasUser();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    /** Signs in through the client app and reports its account to the listener. */
    public void showUser(String account) {
        PlatformActionListener listener = platformActionListener;
        PlatformDb user = ShareSDK.clientUser(name);
        if (user == null || !user.hasUser()) {
            if (listener != null) listener.onError(this, ACTION_USER_INFO, clientMissing());
            return;
        }
        db.copyFrom(user);
        if (listener != null) listener.onComplete(this, ACTION_USER_INFO, db.toMap());
    }

    /** Hands the params to the client app; with none installed the listener gets onError. */
    public void share(ShareParams params) {
        lastShareParams = params;
        PlatformActionListener listener = platformActionListener;
        if (listener == null) return;
        if (ShareSDK.clientUser(name) == null) listener.onError(this, ACTION_SHARE, clientMissing());
        else listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    /** The params of the last share on this platform (for a test to read). */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    private Throwable clientMissing() {
        return new IllegalStateException(name + " client is not installed");
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private Bitmap imageData;
        private int shareType;
        private int wxMiniProgramType;
        private String wxPath;
        private String wxUserName;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
        public void setWxMiniProgramType(int wxMiniProgramType) { this.wxMiniProgramType = wxMiniProgramType; }
        public String getWxPath() { return wxPath; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public String getWxUserName() { return wxUserName; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
    }
}
