/*
 * Wraps the system audio service for stream 3: reads the current level, maximum and mute state,
 * and changes them through adjustStreamVolume. raiseVolume and toggleMute build on these getters
 * and on stepVolume, and raiseVolume also checks two VrSettings flags.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioVolumeController {
   public final AudioManager audioManager;
   public final VrSettings vrSettings;

   public AudioVolumeController(Context context) {
      this(context, new VrSettings(context));
   }

   public AudioVolumeController(Context context, VrSettings vrSettings) {
      this.audioManager = (AudioManager)context.getSystemService("audio");
      this.vrSettings = vrSettings;
   }

   public final int getVolume() {
      return this.audioManager.getStreamVolume(3);
   }

   public final int getMaxVolume() {
      return this.audioManager.getStreamMaxVolume(3);
   }

   public final boolean isMuted() {
      return this.audioManager.isStreamMute(3);
   }

   public final void raiseVolume() {
      // Does nothing while the stream is muted and isAutoUpdateEnabled is true.
      if(!this.isMuted() || !this.vrSettings.isAutoUpdateEnabled()) {
         if(this.getVolume() == 0) {
            this.stepVolume(false);
         }

         // Raises by one step, passing flag 1024 only when isSupportedByDevice is true and 0
         // otherwise.
         this.audioManager.adjustStreamVolume(3, 1, this.vrSettings.isSupportedByDevice()?1024:0);
      }
   }

   public final void stepVolume(boolean decreaseVolume) {
      byte direction = 100;
      if(decreaseVolume) {
         direction = -100;
      }

      this.audioManager.adjustStreamVolume(3, direction, 0);
   }

   public final void toggleMute() {
      boolean wasMuted = this.isMuted();
      this.audioManager.adjustStreamVolume(3, 101, 0);
      // raiseVolume is called only when the stream was muted before the toggle and now reads zero.
      if(wasMuted && this.getVolume() == 0) {
         this.raiseVolume();
      }

   }
}
