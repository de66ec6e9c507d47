/*
 * A frame layout whose children are the recording dot view, the volume indicator view and the
 * heads-up view. Its draw paints the three directly onto the canvas in that order, so the heads-up
 * view ends on top. Because super.draw is never called, the normal child drawing pass and child
 * offsets are not applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.google.vr.vrcore.modules.sysui.systemoverlay.HeadsUpNotificationOverlay;

public final class OverlayContainerView extends FrameLayout {
  public final PulseRingView dotView;
  public final NotificationView2 notificationView;
  public final HeadsUpNotificationOverlay headsUpView;

  public OverlayContainerView(Context context, PulseRingView dotView, NotificationView2 notificationView, HeadsUpNotificationOverlay headsUpView) {
    super(context);
    this.dotView = dotView;
    this.notificationView = notificationView;
    this.headsUpView = headsUpView;
    addView(dotView);
    addView(notificationView);
    addView(headsUpView);
  }

  @Override
  public final void draw(Canvas canvas) {
    dotView.draw(canvas);
    notificationView.draw(canvas);
    headsUpView.draw(canvas);
  }
}
