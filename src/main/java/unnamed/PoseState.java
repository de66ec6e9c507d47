/*
 * Tracks whether the camera pose is usable, shared between the render thread and the main thread.
 * The render loop sets visible under lock and posts messages to handler; PoseMessageHandler then
 * sets active and notifies listeners. isActive needs both flags, and setPaused resets them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.vr.ndk.base.GvrApi;

public final class PoseState {
   public boolean active;
   public final ListenerSet listeners;
   /**
    * The render loop samples pose visibility only while this is true, and the handler reports
    * gains only then.
    */
   public boolean paused;
   public final Object lock;
   public final PoseHolder holder;
   public boolean visible;
   public final Handler handler;

   public PoseState(GvrApi api) {
      PoseHolder poseHolder = new PoseHolder(api);
      this.listeners = new ListenerSet();
      this.lock = new Object();
      this.holder = poseHolder;
      this.handler = new Handler(Looper.getMainLooper(), new PoseMessageHandler(this));
   }

   public final void addListener(PoseListener listener) {
      // A listener added while active is told at once, and only when add returns true.
      if (this.listeners.add(listener) && this.active) {
         listener.onPoseChanged();
      }

   }

   public final void removeListener(PoseListener listener) {
      this.listeners.remove(listener);
   }

   public final void setPaused(boolean paused) {
      synchronized(this.lock) {
         this.paused = paused;
         this.visible = false;
      }

      // isActive stays false until the render loop sees the pose again and the handler marks it
      // active.
      this.active = false;
   }

   public final boolean isActive() {
      boolean result;
      if (this.visible && this.active) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
