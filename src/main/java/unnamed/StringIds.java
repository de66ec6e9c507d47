/*
 * Gathers resource ids under short field names so setup, pairing, OTA and notification code can
 * share them without naming R directly. Fields are listed in alphabetical order of field name, so
 * related ids such as the four permission keys sit apart. An id is only meaningful to the lookup
 * of its own kind: the Layout fields go to inflation, the Color fields to colour lookups, and all
 * other fields to string lookups.
 */
package unnamed;

import com.google.vr.vrcore.R;

/** String, layout and colour resource ids used by setup, pairing and OTA screens. Each id is the matching R value. */
public final class StringIds {
  /**
   * The field name does not match the resource name, so search for fragment_animated_view to find
   * where the layout is defined.
   */
  public static final int animatedViewFragmentLayout = R.layout.fragment_animated_view;
  /**
   * Its resource is fragment_daydream_button, not a name containing the field's wording.
   */
  public static final int buttonFragmentLayout = R.layout.fragment_daydream_button;
  public static final int controllerIssueText2d = R.string.controller_issue_text_2d;
  public static final int controllerIssueTextVr = R.string.controller_issue_text_vr;
  public static final int controllerIssueTitle2d = R.string.controller_issue_title_2d;
  public static final int controllerIssueTitleVr = R.string.controller_issue_title_vr;
  public static final int crashNotificationFormat = R.string.crash_notification_format;
  public static final int daydreamSetupMessage = R.string.daydream_setup_message;
  public static final int daydreamSetupTitle = R.string.daydream_setup_title;
  /**
   * A colour resource, not a string; its resource name is notification_icon_default.
   */
  public static final int defaultColor = R.color.notification_icon_default;
  public static final int defaultExitText = R.string.default_exit_text;
  /**
   * Its resource is activity_don_prepare; the related overlayTitle and overlayMessage also come
   * from the don_overlay strings.
   */
  public static final int donLayout = R.layout.activity_don_prepare;
  /**
   * The permission keys are numbered nfc first, location second, coarse location third and
   * bluetooth fourth, which differs from their alphabetical place in this list.
   */
  public static final int firstPermissionKey = R.string.nfc_permission_key;
  public static final int fourthPermissionKey = R.string.bluetooth_permission_key;
  public static final int headsetNotificationText = R.string.headset_notification_text;
  public static final int headsetNotificationTitle = R.string.headset_notification_title;
  public static final int helpButton = R.string.help_button;
  public static final int helpCenterUnavailable = R.string.help_center_unavailable;
  public static final int initBluetoothLayout = R.layout.activity_init_bluetooth;
  public static final int inputMethodMessage = R.string.input_method_message;
  public static final int inputMethodTitle = R.string.input_method_title;
  public static final int marketNotFound = R.string.market_not_found;
  public static final int notDaydreamReadyMessage = R.string.not_daydream_ready_message;
  public static final int notDaydreamReadyTitle = R.string.not_daydream_ready_title;
  /**
   * Holds the battery variant of the OTA error notification text, whose resource is
   * ota_error_battery_notification_text.
   */
  public static final int otaError3NotificationText = R.string.ota_error_battery_notification_text;
  public static final int otaErrorBoldText = R.string.ota_error_bold_text;
  /**
   * A layout id, unlike the OTA error strings around it.
   */
  public static final int otaErrorFragmentLayout = R.layout.fragment_ota_error;
  public static final int otaErrorNotificationText = R.string.ota_error_notification_text;
  public static final int otaErrorText = R.string.ota_error_text;
  public static final int otaLayout = R.layout.activity_ota;
  public static final int otaMissingFilesBoldText = R.string.ota_missing_files_bold_text;
  public static final int otaMissingFilesText = R.string.ota_missing_files_text;
  public static final int otaNotificationText = R.string.ota_notification_text;
  public static final int otaNotificationTitle = R.string.ota_notification_title;
  /**
   * Its resource is ota_progress_complete, without the Text suffix.
   */
  public static final int otaProgressCompleteText = R.string.ota_progress_complete;
  /**
   * A layout id placed among the progress strings by alphabetical order.
   */
  public static final int otaProgressFragmentLayout = R.layout.fragment_ota_progress;
  public static final int otaProgressPercentText = R.string.ota_progress_percent;
  public static final int otaPromptMessage = R.string.ota_prompt_message;
  public static final int otaPromptTitle = R.string.ota_prompt_title;
  public static final int otaSuccessNotificationText = R.string.ota_success_notification_text;
  /**
   * Its resource is ota_activity_title, so searching for ota_title finds nothing.
   */
  public static final int otaTitle = R.string.ota_activity_title;
  /**
   * Both overlay fields read the don_overlay strings, so their resource names carry a prefix the
   * field names lack.
   */
  public static final int overlayMessage = R.string.don_overlay_message;
  public static final int overlayTitle = R.string.don_overlay_title;
  /**
   * A layout id, the only pairing entry in this class.
   */
  public static final int pairingLayout = R.layout.activity_pairing;
  public static final int qrScanMessage = R.string.qr_scan_message;
  public static final int qrScanTitle = R.string.qr_scan_title;
  public static final int recenterIntroFirstText = R.string.recenter_intro_first;
  public static final int recenterIntroText = R.string.recenter_intro;
  public static final int retryButton = R.string.retry_button;
  public static final int retryMessage = R.string.retry_message;
  public static final int retryTitle = R.string.retry_title;
  public static final int scanButton = R.string.scan_button;
  public static final int secondPermissionKey = R.string.location_permission_key;
  public static final int skipButton = R.string.skip_button;
  /**
   * Its resource is store_unavailable, without the Message suffix.
   */
  public static final int storeUnavailableMessage = R.string.store_unavailable;
  public static final int systemUpdateMessage = R.string.system_update_message;
  public static final int systemUpdateTitle = R.string.system_update_title;
  public static final int systemUpdateUnavailable = R.string.system_update_unavailable;
  public static final int thirdPermissionKey = R.string.coarse_location_permission_key;
  /**
   * A colour resource named notification_title_text, not a string.
   */
  public static final int titleColor = R.color.notification_title_text;
  public static final int troubleshootMessage = R.string.troubleshoot_message;
  public static final int troubleshootTitle = R.string.troubleshoot_title;
  public static final int updateButton = R.string.update_button;
  public static final int updateVrCoreButton = R.string.update_vrcore_button;
  public static final int vrCoreUpdateMessage = R.string.vrcore_update_message;
  public static final int vrCoreUpdateTitle = R.string.vrcore_update_title;
  public static final int vrHomeInstallMessage = R.string.vr_home_install_message;
  public static final int vrHomeInstallTitle = R.string.vr_home_install_title;
  public static final int vrNotificationTitle = R.string.vr_notification_title;

  /**
   * Only static ids are held here, so the private constructor keeps the class from being
   * instantiated.
   */
  private StringIds() {}
}
