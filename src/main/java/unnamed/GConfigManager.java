package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Arrays;

/**
 * This class provides access to gConfig flag values.
 */
public final class GConfigManager
{
/**
 * Converts a long to an int, inserting a check to make sure it fits first.
 */
   public static int checkedToInt(long i) {
      // Values outside int range fail the check instead of wrapping. For example, 3000000000L
      // would otherwise become -1294967296.
      Checks.checkArgument(i >= -2147483648L && i <= 2147483647L);
      return (int) i;
   }
   
   /**
    * Inside VrCoreApplication the app component's instance is shared. Otherwise each call builds a
    * new manager and resolver.
    */
   public static GConfigManager getInstance(Context context) {
      Context appCtx = context.getApplicationContext();
      if (!(appCtx instanceof VrCoreApplication))
         return new GConfigManager(context);

      return ((VrCoreApplication) appCtx).getAppComponent();
   }

   /** Bitmask for enabling or disabling various features of async reprojection. */
   public long getAsyncReprojectionFlags()
   {
      return this.resolver.getLong("async_reprojection_flags");
   }

   /** Returns change resolution intent string. */
   public String getChangeResolutionIntent()
   {
     return this.resolver.getString("change_resolution_intent");
   }

   /** Specifies whether VrCore loads Cardboard's SDK library. */
   public boolean isClientSdkLibraryLoadingEnabled()
   {
      return this.resolver.getBoolean("client_sdk_library_loading_enabled");
   }

   /**
    * Minimal controller RSSI in dBm.
    */
   public int getControllerMinimalRssiDbm()
   {
      // Narrowed through checkedToInt, so an out-of-range stored value fails the check rather than
      // wrapping.
      return checkedToInt(this.resolver.getLong("controller_minimal_rssi_dbm"));
   }

   /**
    * Sleep time in milliseconds after controller reboot, during OTA.
    */
   public long getControllerOtaPostRebootSleepMillis()
   {
      return this.resolver.getLong("controller_ota_post_reboot_sleep_millis");
   }

   /** Url for the page describing pairing error. */
   public String getControllerPairingErrorUrl()
   {
     return this.resolver.getString("controller_pairing_error_url");
   }

   /**
    * Returns whether the developer Dashboard is enabled or not.
    */
   public boolean isDashboardEnabled()
   {
      return this.resolver.getBoolean("dashboard_enabled");
   }

   /**
    * Returns the default headset idle timeout duration in milliseconds.
    */
   public long getHeadsetDefaultIdleTimeoutDurationMs()
   {
      return this.resolver.getLong("headset_default_idle_timeout_duration_ms");
   }

   /** Returns true if the UI layer should be dimmed. */
   public boolean isDimUiLayer()
   {
      return this.resolver.getBoolean("dim_ui_layer");
   }

   public boolean isDonAutoEnableBluetooth()
   {
      return this.resolver.getBoolean("don_auto_enable_bluetooth");
   }

   /** Returns true if the audio check is enabled in the DON flow. */
   public boolean isDonBluetoothAudioCheckEnabled()
   {
      return this.resolver.getBoolean("don_bluetooth_audio_check_enabled");
   }

   /** Returns true if the controller paired check is enabled in the DON flow. */
   public boolean isDonControllerPairedCheckEnabled()
   {
      return this.resolver.getBoolean("don_controller_paired_check_enabled");
   }

   /** Returns true if the DDR check is enabled in the DON flow. */
   public boolean isDonDdrCheckEnabled()
   {
     return this.resolver.getBoolean("don_ddr_check_enabled");
   }

   public boolean isDonIncompatibleHeadsetCheckEnabled()
   {
      return this.resolver.getBoolean("don_incompatible_headset_check_enabled");
   }

   /** Returns true if the Ithaca installation check is enabled in the DON flow. */
   public boolean isDonIthacaInstalledCheckEnabled()
   {
      return this.resolver.getBoolean("don_ithaca_installed_check_enabled");
   }

   public boolean isDonIthacaSetupCheckEnabled()
   {
      return this.resolver.getBoolean("don_ithaca_setup_check_enabled");
   }

   /** Returns true if metaworld calibration should be skipped for Ithaca. */
   public boolean isDonSkipMetaworldCalibrationForIthacaEnabled()
   {
     // The platform flag wins; when it is set, the gconfig value is never read.
     return !PlatformFlags.disableSkipMetaworldCalibration && this.resolver.getBoolean("don_skip_metaworld_calibration_for_ithaca_enabled");
   }

   /** Returns true if the target activity check is enabled in the DON flow. */
   public boolean isDonTargetActivityCheckEnabled()
   {
      return this.resolver.getBoolean("don_target_activity_check_enabled");
   }

   /** Returns true if the troublehsooting checks are enabled in the DON flow. */
   public boolean isDonTroubleshootingCheckEnabled()
   {
      return this.resolver.getBoolean("don_troubleshooting_check_enabled");
   }

   /** Returns true if the VR keyboard installation check is enabled in the DON flow. */
   public boolean isDonVrKeyboardInstalledCheckEnabled()
   {
     return this.resolver.getBoolean("don_vr_keyboard_installed_check_enabled");
   }

   /**
    * Returns true if the GVR platform library is enabled.
    */
   public boolean isGvrPlatformLibraryEnabled()
   {
      return this.resolver.getBoolean("gvr_platform_library_enabled");
   }

   public int getOtaRetryCountBeforeSkipShown()
   {
      // Narrowed through checkedToInt like the RSSI value.
      return checkedToInt(
              this.resolver.getLong("ota_retry_count_before_skip_shown")
      );
   }

   /** Returns if the positional tracking notifications feature is enabled. */
   public boolean isPositionalTrackingNotificationsEnabled()
   {
     return this.resolver.getBoolean("positional_tracking_notifications_enabled");
   }

   /** Returns the user's global safety cylinder parameters, if found. */
   public Preferences$SafetyCylinderParams getSafetyCylinderParams()
   {
     byte[] proto = this.resolver.getBytes("serialized_safety_cylinder_parameters");
     // No stored bytes means no parameters, so the result is null.
     if(proto != null)
     {
       try {
               return Preferences$SafetyCylinderParams.parseFrom(proto
                  , ExtensionRegistryLite.getEmptyRegistry());
       }
       catch(InvalidProtoException e) {
          String msg = String.valueOf(e);
          Log.e("GConfigManager", (new StringBuilder(44 + msg.length()))
                .append("Failed to parse SafetyCylinderParams proto: ").append(msg).toString());
          return null;
       }
     }

    return null;
   }

   /**
    * Returns true if the thermal exit flow is enabled.
    */
   public boolean isThermalExitFlowEnabled()
   {
      return this.resolver.getBoolean("thermal_exit_flow_enabled");
   }

   /**
    * Returns true if controllerless daydream is enabled.
    */
   public boolean isControllerlessDaydreamEnabled()
   {
      return this.resolver.getBoolean("controllerless_daydream_enabled");
   }

   /** Whether the packageName is in the comma-separated list stored in the given flag. */
   public boolean isPackageListed(String gconfigFlag, String packageName)
   {
      // A null or empty package name is never listed.
      if(packageName != null && !packageName.isEmpty())
      {
         String packageString = this.resolver.getString(gconfigFlag);
         // An unset or empty flag lists nothing.
         if(packageString != null && !packageString.isEmpty())
         {
            // Spaces are dropped and comma runs collapsed. For example, "a, b,,c" becomes "a,b,c",
            // giving [a, b, c]. Matching is exact and case-sensitive.
            String[] packages = packageString.replaceAll(" ", "")
                    .replaceAll(",+", ",").split(",");
            // A flag of only commas splits to length 0 and yields false.
            return packages != null && packages.length != 0?
                Arrays.asList(packages).contains(packageName):false;
         }
         else
            return false;
      }
      else
         return false;
   }

	/**
   * Whether the given package is included in the record_package_blacklist flag. If the flag is
   * unset or empty, then no apps are blacklisted.
   */
   public boolean isRecordPackageBlacklisted(String packageName)
   {
      return this.isPackageListed("record_package_blacklist", packageName);
   }

   /**
    * Whether the given package is included in the client_sdk_library_loading_package_blacklist flag.
    */
   public boolean isClientSdkLibraryLoadingPackageBlacklisted(String packageName)
   {
      return this.isPackageListed("client_sdk_library_loading_package_blacklist", packageName);
   }

   /**
    * Returns true if accelerometer stiction detection is enabled.
    */
   public boolean isP6AccelStictionDetectionEnabled()
   {
     return this.resolver.getBoolean("enable_p6_accel_stiction_detection");
   }

	/**
   * Returns whether to allow environments to show the performance overlay.
   */
   public boolean isPerformanceOverlayAllowed()
   {
      return this.resolver.getBoolean("allow_performance_overlay");
   }

   /**
    * Returns true if a virtual display should be used for 2d apps.
    */
   public boolean isUseVirtualDisplayFor2dEnabled()
   {
     return this.resolver.getBoolean("use_virtual_display_for_2d_enabled");
   }

   /** Returns true if the prepare flow checks the controller's firmware before VR entry. */
   public boolean isControllerUpdateCheckEnabled()
   {
      return this.resolver.getBoolean("don_controller_update_check_enabled");
   }

   /** Returns true if the prepare flow may start VR Home's launcher directly, without the controller turn-on screen. */
   public boolean isDirectExitEnabled()
   {
      return this.resolver.getBoolean("direct_exit_enabled");
   }

   /** Returns true if the VR DND button should be visible in VR shell. */
   public boolean isVrDndButtonEnabled()
   {
      return this.resolver.getBoolean("vr_dnd_button_enabled");
   }

   public GConfigManager(Context context)
   {
      // The main process reads shared preferences directly; other processes go through the content
      // provider.
      if(VrUtils.isMainProcess(context))
         this.resolver = new SharedPreferencesConfigResolver(context);
      else
         this.resolver = new ContentProviderConfigResolver(context);

   }

   /**
    * Public so callers such as GaiaLoggingPolicy can read flags that have no getter here.
    */
   public final ConfigResolver resolver;

}
