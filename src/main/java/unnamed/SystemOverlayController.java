/*
 * initialize adds the overlay window and subscribes once to the recording and volume indicator
 * broadcasts. destroy removes the window and clears both subscriptions, and refresh re-adds the
 * window. Broadcasts and important notifications all go through showOverlayContent, which picks
 * the dot pulse, the heads-up view or the volume bitmap by position and does nothing while the
 * window is not added.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.WindowManager;

/**
 * Controller for the system overlay window.
 * <p>
 * This adds and removes the composite overlay view and shows the recording dot, the volume
 * indicator and heads-up notifications in response to broadcasts and notifications.
 */
public final class SystemOverlayController implements SystemOverlayLifecycle, IntentActionHandler {
  private final Context context;
  private final WindowManager windowManager;
  public final OverlayContainerView compositeView;
  private final ReceiverRegistrar dispatcher;
  private final VrSettings overlayBinder;
  /**
   * Null until initialize creates it and again after destroy, which lets initialize run more than
   * once without subscribing twice.
   */
  private ReceiverRegistration recordingSubscription;
  private ReceiverRegistration volumeSubscription;
  /**
   * True while compositeView is added to the window manager; it keeps the view from being added
   * twice or removed when absent.
   */
  private boolean visible;
  private final NotificationListener listener = new NotificationEventListener(this);

  public SystemOverlayController(Context context, WindowManager windowManager, VrSettings overlayBinder, OverlayContainerView compositeView, ReceiverRegistrar dispatcher) {
    this.context = context;
    this.windowManager = windowManager;
    this.overlayBinder = overlayBinder;
    this.compositeView = compositeView;
    this.dispatcher = dispatcher;
  }

  private void addOverlayView() {
    if (visible) {
      return;
    }

    overlayBinder.isDaydreamSupported();

    // Layout params are created fresh on each add, and the title names the window.
    WindowManager.LayoutParams layoutParams = UiOverlayManager.createLayoutParams();
    layoutParams.setTitle("SystemOverlayCompositeView");
    windowManager.addView(compositeView, layoutParams);
    // Set only after addView returns, so a failed add leaves the flag false.
    visible = true;
  }

  private void removeOverlayView() {
    if (!visible) {
      return;
    }
    // The view is removed before this call returns, so refresh can add it straight back.
    windowManager.removeViewImmediate(compositeView);
    visible = false;
  }

  @Override
  public final void onIntentAction(String action, Intent intent) {
    String valueOf = String.valueOf(action);
    if (valueOf.length() != 0) {
      "Received broadcast: ".concat(valueOf);
    } else {
      new String("Received broadcast: ");
    }

    int hashCode = action.hashCode();
    int i = 0;
    // Matches the action by hash, then confirms with equals; any other action maps to -1 and is
    // ignored.
    if (hashCode != -1869966955) {
      if (hashCode == 893183734 && action.equals("com.google.vr.vrcore.action.DISPLAY_VOLUME_INDICATOR")) {
        i = 1;
      } else {
        i = -1;
      }
    } else if (action.equals("com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR")) {
      i = 0;
    } else {
      i = -1;
    }
    if (i != 0) {
      if (i != 1) {
        return;
      }
      // The volume broadcast has no hide path: it always shows the indicator.
      showOverlay(2);
      return;
    }

    // A recording broadcast without the visible extra counts as false and hides the dot.
    if (intent.getBooleanExtra("visible", false)) {
      showOverlay(0);
      return;
    }

    // Hiding only stops the pulse; the window stays added. Cancelling first stops the animator
    // from writing alpha after it is set to 0.
    if (this.visible) {
      PulseRingView dotView = this.compositeView.dotView;
      dotView.animator.cancel();
      dotView.setAlpha(0.0f);

      Log.i("SystemOverlayView", new StringBuilder(27).append("Hiding overlay: 0").toString());
      return;
    }
  }

  @Override
  public final void refresh() {
    // Removes and re-adds the composite view with new layout params; if the view was not added,
    // this only adds it.
    removeOverlayView();
    addOverlayView();
  }

  /**
   * Broadcasts carry no content object, so data is null.
   */
  private void showOverlay(int position) {
    showOverlayContent(position, null);
  }

  public final void showOverlayContent(int position, Object data) {
    // Every kind of content is dropped while the window is not added, so initialize must run
    // first.
    if (!this.visible) {
      return;
    }

    OverlayContainerView compositeView = this.compositeView;
    // Position 0 is the recording dot, 1 a heads-up notification, and any other value the volume
    // indicator.
    if (position != 0) {
      if (position != 1) {
        NotificationView2 view = compositeView.notificationView;
        NotificationRenderState renderState = view.renderState;
        if (renderState.bitmap == null) {
          // positionIcons needs the bitmap's size, so it runs after createBitmap; 0.169 inch moves
          // both copies down.
          renderState.bitmap = renderState.createBitmap();
          renderState.layout.positionIcons(renderState.leftPosition, renderState.rightPosition, renderState.deviceParams, renderState.bitmap, 0.169f);
          view.postInvalidate();
        } else {
          int lastWidth = renderState.lastWidth;
          boolean lastPortrait = renderState.lastPortrait;
          // The bitmap is rendered again only when the volume or mute state changed since the last
          // render. The positions from the first render are kept.
          if (lastWidth != renderState.displayInfo.getVolume() || lastPortrait != renderState.displayInfo.isMuted()) {
            renderState.bitmap = renderState.createBitmap();
            view.postInvalidate();
          }
        }
        // False plays the hold once before fading out. A call during fade-out or idle restarts
        // from fade-in, a call while holding restarts the hold, and a call while fading in lets it
        // continue.
        view.animationController.start(false);
      } else {
        // data must be a StatusBarNotification here, or the cast throws.
        compositeView.headsUpView.show((StatusBarNotification) data);
      }
    } else {
      compositeView.dotView.animator.start();
    }

    new StringBuilder(28).append("Showing overlay: ").append(position).toString();

    if (data != null) {
      String valueOf = String.valueOf(data);
      int length = String.valueOf(valueOf).length();
      new StringBuilder(length + 5).append("data=").append(valueOf).toString();
    }
  }

  @Override
  public final void initialize() {
    addOverlayView();
    if (recordingSubscription == null) {
      recordingSubscription = VrUtils.newSession(this, "com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR");
      // The recording subscription registers with the dispatcher's context, while the volume one
      // uses this controller's context.
      recordingSubscription.register(dispatcher.context);
    }
    if (volumeSubscription == null) {
      volumeSubscription = VrUtils.newSession(this, "com.google.vr.vrcore.action.DISPLAY_VOLUME_INDICATOR");
      volumeSubscription.register(context);
    }
  }

  @Override
  public final void destroy() {
    removeOverlayView();
    ReceiverRegistration receiverRegistration = this.recordingSubscription;
    if ((receiverRegistration) != null) {
      // Each registration goes to dispatcher.attachTo and is then nulled, so a later initialize
      // creates a fresh one.
      dispatcher.attachTo(receiverRegistration);
      recordingSubscription = null;
    }
    receiverRegistration = this.volumeSubscription;
    if (receiverRegistration != null) {
      dispatcher.attachTo(receiverRegistration);
      volumeSubscription = null;
    }
  }

  @Override
  public final NotificationListener getListener() {
    // Always the same listener instance, bound to this controller.
    return listener;
  }
}
