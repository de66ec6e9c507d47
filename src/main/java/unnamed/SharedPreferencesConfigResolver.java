/*
 * Answers flag lookups from shared preferences under keys mapped by toConfigFlagsKey. getBytes
 * stores no blobs itself: for the two serialized proto keys it assembles a proto from several
 * scalar and list flags and returns its bytes, and for any other key it returns null. List flags
 * arrive as strings and are used only when their element count matches the proto fields they fill.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.vr.sdk.proto.Preferences$FrameReuseMonitoringParams;
import com.google.vr.sdk.proto.Preferences$FrameReuseMonitoringParams$Builder;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams$Builder;

/**
 * Reads flag values from the shared preferences, falling back to their default values if missing.
 **/
public final class SharedPreferencesConfigResolver implements ConfigResolver {

  private final SharedPreferences prefs;
  private final DaydreamFlags defaults;

  public SharedPreferencesConfigResolver(Context context) {
      this.prefs = VrSettingsStorage.getSettings(context);
      this.defaults = new DaydreamFlags(context);
  }

  /**
   * Returns null when the string is null or empty, or when the parsed count differs from
   * expectedCount, logging the mismatch; a flag parsed to 2 floats with expectedCount 3 is logged
   * and yields null.
   */
  protected final float[] getFloatArray(String key, int expectedCount) {
      String data = this.getString(key);
      if(data != null && !data.isEmpty()) {
          float[] array = VrManagerHelper.parseFloatList(data);
          int arrayLength = array.length;
          if(arrayLength != expectedCount) {
              int keyLength = key.length();
              StringBuilder sb = new StringBuilder(49 + keyLength);
              Log.e("GConfigSharedPreferencesResolver", sb.append("expected ").append(expectedCount).append(" floats for ").append(key)
                            .append(", got ").append(arrayLength).toString());
              return null;
          } else {
              return array;
          }
      } else {
          return null;
      }
   }

  @Override
  public byte[] getBytes(String key) {
      Object bytes;
      // Dispatches on the key: the safety cylinder key goes to the else branch below, the frame
      // reuse key builds its proto here, and every other key returns null.
      if(!key.equals("serialized_safety_cylinder_parameters")) {
          if(key.equals("serialized_frame_reuse_monitoring")) {
             // With monitoring disabled the key yields null rather than a proto of defaults.
             if(this.getBoolean("frame_reuse_monitoring_enabled")) {
                Preferences$FrameReuseMonitoringParams$Builder paramsBuilder = Preferences$FrameReuseMonitoringParams.newBuilder();
                paramsBuilder.setFrameWindowMs(this.getLong("frame_reuse_monitoring_window_duration_ms"));
                float[] array = this.getFloatArray("frame_reuse_monitoring_failure_recovery_proportion", 2);
                // The proportions are set only when the flag parses to exactly two floats, failure
                // first and recovery second; otherwise those proto fields stay unset.
                if(array != null) {
                   paramsBuilder.setFailureProportion(array[0]);
                   paramsBuilder.setRecoveryProportion(array[1]);
                }

                String value = this.getString("frame_reuse_monitoring_fog_fade_in_out_duration_ms");
                long[] fadeInOutArray = null;
                // Same count rule as getFloatArray but for longs: exactly two values, fade in then
                // fade out, or the fields are left unset.
                if (value != null && !value.isEmpty()) {
                    long[] longs = VrManagerHelper.parseLongList(value);
                    int size = longs.length;
                    if (size != 2) {
                        Log.e("GConfigSharedPreferencesResolver",
                                new StringBuilder(98)
                                        .append("expected 2 longs for frame_reuse_monitoring_fog_fade_in_out_duration_ms, got ")
                                        .append(size)
                                        .toString());
                    } else {
                        fadeInOutArray = longs;
                    }
                }
                if (fadeInOutArray != null) {
                    paramsBuilder.setFadeInDurationMs(fadeInOutArray[0]);
                    paramsBuilder.setFadeOutDurationMs(fadeInOutArray[1]);
                }

                paramsBuilder.setPromptUserToKillDelayMs(this.getLong("frame_reuse_monitoring_kill_delay_ms"));
                bytes = ((Preferences$FrameReuseMonitoringParams)paramsBuilder.build()).toByteArray();
             } else {
                bytes = null;
             }

             return (byte[])bytes;
          } else {
            return null;
          }
      } else{
          // A disabled safety cylinder yields null.
          if(this.getBoolean("safety_cylinder_enabled")) {
            Preferences$SafetyCylinderParams$Builder paramsBuilder = Preferences$SafetyCylinderParams.newBuilder();
            // Float.parseFloat throws NullPointerException for a null string and
            // NumberFormatException for a non-numeric one, and neither is caught here, so this
            // flag and the anchor warning distance must hold numbers.
            paramsBuilder.setCollisionSphereRadius(Float.parseFloat(this.getString("safety_cylinder_collision_sphere_radius")));
            float[] array = this.getFloatArray("safety_cylinder_inner_outer_radii", 2);

            if(array != null) {
               paramsBuilder.setInnerRadius(array[0]);
               paramsBuilder.setOuterRadius(array[1]);
            }

            // The array variable is reused; each list flag is checked separately, so one malformed
            // list leaves only its own fields unset.
            array = this.getFloatArray("safety_cylinder_enter_exit_events_radii", 2);

             if(array != null) {
                paramsBuilder.setEnterEventRadius(array[0]);
                paramsBuilder.setExitEventRadius(array[1]);
             }

            // The fog color flags take exactly three floats, added as a list to the repeated
            // field.
            array = this.getFloatArray("safety_cylinder_inner_fog_color", 3);

          if(array != null) {
                paramsBuilder.addAllInnerFogColor(ArrayUtils.toFloatList(array));
          }

          array = this.getFloatArray("safety_cylinder_outer_fog_color", 3);

           if(array != null) {
               paramsBuilder.addAllOuterFogColor(ArrayUtils.toFloatList(array));
           }

            paramsBuilder.setAnchorWarningDistance(Float.parseFloat(this.getString("safety_cylinder_anchor_warning_distance")));
            bytes = ((Preferences$SafetyCylinderParams)paramsBuilder.build()).toByteArray();
          } else{
           bytes = null;
          }

          return (byte[])bytes;
      }
   }


  @Override
  public boolean getBoolean(String key) {
      // The flag name goes through toConfigFlagsKey; the DaydreamFlags default applies when no
      // preference is stored.
      return this.prefs.getBoolean(VrManagerHelper.toConfigFlagsKey(key), this.defaults.getBoolean(key));
  }

  @Override
  public long getLong(String key) {
      // Same key mapping and default fallback as getBoolean.
      return this.prefs.getLong(VrManagerHelper.toConfigFlagsKey(key), this.defaults.getLong(key));
  }

  @Override
  public String getString(String key) {
      // A stored string wins over the default, which is used only when no preference exists under
      // the mapped key.
      return this.prefs.getString(VrManagerHelper.toConfigFlagsKey(key), this.defaults.getString(key));
  }
}
