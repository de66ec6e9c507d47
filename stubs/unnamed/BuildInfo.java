// Stand-in for the maker's remote configuration of service bulletins (server-side flags and
// texts), which may not be fetched. No server is reached, so it holds what a device holds before
// any configuration arrives: no bulletin, no URL, an empty version and no server texts.
package unnamed;

import javax.inject.Provider;

public final class BuildInfo {
    private static final BuildInfo current = new BuildInfo("", false, 0);
    private static final TextResolver textResolver = new TextResolver();

    /** The bulletin configuration as last received. */
    public static final Provider<BuildInfo> config = new Provider<BuildInfo>() {
        @Override
        public BuildInfo get() {
            return current;
        }
    };

    private final String bulletinUrl;
    private final boolean serviceBulletinEnabled;
    private final int notificationColor;

    private BuildInfo(String bulletinUrl, boolean serviceBulletinEnabled, int notificationColor) {
        this.bulletinUrl = bulletinUrl;
        this.serviceBulletinEnabled = serviceBulletinEnabled;
        this.notificationColor = notificationColor;
    }

    /** The version of the current bulletin: it names the bulletin in the seen key. */
    public static String getVersion() {
        return "";
    }

    /** The server texts, looked up by key. */
    public static TextResolver getTextResolver() {
        return textResolver;
    }

    public String getBulletinUrl() {
        return bulletinUrl;
    }

    public boolean isServiceBulletinEnabled() {
        return serviceBulletinEnabled;
    }

    public int getNotificationColor() {
        return notificationColor;
    }
}
