/*
 * Runs on the main looper and turns the render loop's pose-visibility messages into state changes:
 * a gain marks PoseState active and notifies every listener, a loss marks it inactive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PoseMessageHandler implements Handler.Callback {
   private final PoseState state;

   public PoseMessageHandler(PoseState state) {
      this.state = state;
   }

   // 345 is sent when the pose becomes visible, 346 when it is lost.
   @Override
   public final boolean handleMessage(Message msg) {
      PoseState poseState = this.state;

      boolean handled;
      result: {
         int what = msg.what;
         if (what != 345) {
            if (what == 346) {
               poseState.active = false;
               handled = true;
               break result;
            }
         } else {
            // A gain arriving while paused is false is still reported as handled but changes
            // nothing.
            if (poseState.paused) {
               poseState.active = true;
               ListenerSet listeners = poseState.listeners;
               // Copies the listeners first, so a listener that adds or removes itself during
               // onPoseChanged does not disturb the loop.
               PoseListener[] snapshot = listeners.toArray(new PoseListener[listeners.size]);
               int count = snapshot.length;

               for(int i = 0; i < count; ++i) {
                  snapshot[i].onPoseChanged();
               }
            }

            handled = true;
            break result;
         }

         // Any other message code returns false, so the Handler's own handleMessage runs.
         handled = false;
      }

      return handled;
   }
}
