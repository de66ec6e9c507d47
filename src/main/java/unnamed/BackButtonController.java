/*
 * Sends show and hide back-button events to the lullaby event system and keeps a visibility flag
 * that is pushed to it as a BooleanListener. Building the controller sends a show event right
 * away, although the visible field starts false. onChanged only stores the new value and sends no
 * event, so the flag and the events sent are kept apart.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.SystemOverlayDummyActivity;

import java.util.Arrays;
import java.util.List;

public final class BackButtonController implements BooleanListener {
  /**
   * Six activity components, each given as a package plus a class name; all but the setup wizard
   * entry are in the vrcore package.
   */
  public static final List EXEMPT_COMPONENTS =
      Arrays.asList(
          new ComponentName("com.google.vr.vrcore",
              "com.google.vr.vrcore.daydream.PairingActivity"),
          new ComponentName("com.google.vr.vrcore",
              "com.google.vr.vrcore.daydream.ControllerTurnOnActivity"),
          new ComponentName("com.google.vr.vrcore",
              "com.google.vr.vrcore.daydream.ControllerUpdateActivity"),
          new ComponentName("com.google.vr.vrcore",
              "com.google.vr.vrcore.daydream.UpdatePromptActivity"),
          new ComponentName("com.google.vr.vrcore",
              SystemOverlayDummyActivity.class.getName()),
          new ComponentName("com.google.android.setupwizard",
              "com.google.android.setupwizard.user.WelcomeActivity"));
  public boolean visible = false;
  public final Context context;
  private final EventFactory lullaby;

  public BackButtonController(Context context2, EventFactory eventFactory) {
    this.context = context2;
    this.lullaby = eventFactory;
    // Announces the button as shown during construction; with a null eventFactory this only logs a
    // warning.
    sendBackButtonVisibility(true);
  }

  /**
   * True picks the show event name and false the hide event name, and the event goes out through
   * the factory's dispatcher; with no factory it logs and returns without sending.
   */
  public final void sendBackButtonVisibility(boolean z) {
    if (this.lullaby != null) {
      Event event = z
          ? this.lullaby.createEvent("vrcore::sysui::CompatibilityUiShowBackButtonEvent")
          : this.lullaby.createEvent("vrcore::sysui::CompatibilityUiHideBackButtonEvent");
      this.lullaby.getDispatcher().send(event);
      return;
    }
    Log.w("BackButtonUtils", "sendBackButtonVisibilityEvent() failed. lullaby is null.");
  }

  @Override
  public final void onChanged(boolean z) {
    this.visible = z;
  }
}
