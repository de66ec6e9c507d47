/*
 * Holds static resource-id constants only, with no behavior: xml preference screens, strings,
 * drawables, dimens, animators and one style.
 */
package unnamed;

import com.google.vr.vrcore.R;

/**
 * Resource ids (renamed R values) of the settings screens, the QR scanner and the notification
 * overlay.
 */
public final class AnimatorRes {
    /** Dimens: width and height of a notification bitmap. */
    public static final int dimenWidth = R.dimen.notification_bitmap_width;
    public static final int dimenHeight = R.dimen.notification_bitmap_height;
    /**
     * This is the same notification_settings xml as notificationSettings, so both names lead to
     * one screen.
     */
    public static final int advancedPreferences = R.xml.notification_settings;
    public static final int bodySize = R.dimen.notification_body_text_size;
    /**
     * QR scanner strings: the camera permission message and title, then the camera-unavailable
     * text.
     */
    public static final int cameraPermissionMessage = R.string.qr_camera_permission_message;
    public static final int cameraPermissionTitle = R.string.qr_camera_permission_title;
    public static final int cameraUnavailableText = R.string.qr_camera_unavailable;
    public static final int controllerIssueIcon = R.drawable.ic_notification_controller_issue;
    /**
     * controllerSettings and generalPreferences both point at controller_settings.
     */
    public static final int controllerSettings = R.xml.controller_settings;
    public static final int decodeErrorText = R.string.qr_decode_error;
    public static final int defaultViewerName = R.string.default_viewer_name;
    /**
     * developerPreferences and developerSettings are one id under two names.
     */
    public static final int developerPreferences = R.xml.developer_settings;
    public static final int developerSettings = R.xml.developer_settings;
    /**
     * This is SettingsDialogTheme; AnimatorConfig.dialogTheme is a different style under the same
     * field name.
     */
    public static final int dialogTheme = R.style.SettingsDialogTheme;
    public static final int generalPreferences = R.xml.controller_settings;
    public static final int headsetNotificationIcon = R.drawable.ic_notification_headset;
    public static final int iconAreaWidth = R.dimen.notification_icon_area_width;
    public static final int iconPadding = R.dimen.notification_icon_padding;
    public static final int invalidCodeText = R.string.qr_invalid_code;
    /**
     * mainPreferences and mainSettings hold the same main_settings id.
     */
    public static final int mainPreferences = R.xml.main_settings;
    public static final int mainSettings = R.xml.main_settings;
    /**
     * The multi-line and single-line notification sizes come as separate width and height dimens,
     * alongside the shared bitmap size above.
     */
    public static final int multiLineHeight = R.dimen.notification_multi_line_height;
    public static final int multiLineWidth = R.dimen.notification_multi_line_width;
    public static final int noActivityMessage = R.string.no_activity_to_open_link;
    public static final int notificationIcon = R.drawable.ic_notification_ota;
    public static final int notificationSettings = R.xml.notification_settings;
    /**
     * Go by the values: overlayExit names the overlay_hold animator, and overlayTransition names
     * the overlay_fade_out one.
     */
    public static final int overlayEnter = R.animator.overlay_fade_in;
    public static final int overlayExit = R.animator.overlay_hold;
    public static final int overlayTransition = R.animator.overlay_fade_out;
    public static final int paddingLeft = R.dimen.notification_padding_left;
    public static final int paddingTop = R.dimen.notification_padding_top;
    public static final int pairedToViewerText = R.string.paired_to_viewer;
    public static final int pairedViewerMessage = R.string.paired_viewer_dialog_message;
    public static final int pairedViewerTitle = R.string.paired_viewer_dialog_title;
    public static final int settingsButton = R.string.open_settings_button;
    public static final int singleLineHeight = R.dimen.notification_single_line_height;
    public static final int singleLineWidth = R.dimen.notification_single_line_width;
    public static final int specialPermissionsPreferences = R.xml.special_permissions;
    public static final int textGap = R.dimen.notification_text_gap;
    /**
     * The title and body text sizes are dimens, so they can differ by screen configuration.
     */
    public static final int titleSize = R.dimen.notification_title_text_size;
    public static final int titleTop = R.dimen.notification_title_top;
    public static final int vrNotificationIcon = R.drawable.ic_notification_vr;

    private AnimatorRes() {
    }
}
