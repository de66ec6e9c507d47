/*
 * Turns automation broadcasts into controller events for the owner device's listener. The intent
 * carries an ArrayList under paprika-data, and each Bundle element is read as a button,
 * orientation or touch sample according to its event-type. The sample goes into one reused
 * ControllerEventMessageFactory, which is delivered with onControllerEvent. Non-Bundle elements
 * are skipped, but a Bundle of any other type still delivers the freshly reset, empty builder.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Objects;

public final class PaprikaEventReceiver extends BroadcastReceiver {
    final AutomatedControllerDevice owner;
    final ControllerEventMessageFactory eventBuilder = new ControllerEventMessageFactory();

    protected PaprikaEventReceiver(AutomatedControllerDevice owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceListener listener = owner.listener;
        // Nothing is delivered before addListener has set a listener.
        if (listener != null) {
            Object extra = intent.getSerializableExtra("paprika-data");
            if (!(extra instanceof ArrayList)) {
                return;
            }
            ArrayList list = (ArrayList) extra;

            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(i) instanceof Bundle)) {
                    continue;
                }
                Bundle data = (Bundle) list.get(i);

                // The same builder is reset for every Bundle, so each delivery holds at most one
                // sample.
                eventBuilder.reset();
                String eventType = data.getString("event-type");
                if (Objects.equals(eventType, "button")) {
                    int button = data.getInt("button", 2);
                    // Indexes outside 0 to 8 are ignored, so the list lookups cannot throw.
                    if (button >= 0 && button < owner.buttonStates.size()) {
                        // Missing fields default to button 2, the opposite of its stored state,
                        // and the current time. Example: with slot 2 false, a Bundle holding only
                        // event-type button presses it, and sending the same Bundle again releases
                        // it.
                        boolean pressing = data.getBoolean("pressing", !((Boolean) owner.buttonStates.get(button)));
                        long delayNanos = data.getLong("delay-nanos", SystemClock.elapsedRealtimeNanos());

                        // Only report actual changes of the button state.
                        if ((Boolean) owner.buttonStates.get(button) != pressing) {
                            ControllerButtonEvent buttonEvent = eventBuilder.addButtonEvent();
                            buttonEvent.pressed = pressing;
                            buttonEvent.buttonId = button;
                            buttonEvent.timestamp = delayNanos;
                            owner.buttonStates.set(button, pressing);
                        }
                    }
                }
                if (Objects.equals(eventType, "orientation")) {
                    ControllerOrientationEvent orientationEvent = eventBuilder
                            .addOrientationEvent();

                    // Missing components and time default to 0.
                    orientationEvent.quaternionX = data.getFloat("qx", 0f);
                    orientationEvent.quaternionY = data.getFloat("qy", 0f);
                    orientationEvent.quaternionZ = data.getFloat("qz", 0f);
                    orientationEvent.quaternionW = data.getFloat("qw", 0f);
                    orientationEvent.timestamp = data.getLong("time-nanos", 0);
                }

                if (Objects.equals(eventType, "touch")) {
                    ControllerTouchEvent touchEvent = eventBuilder.addTouchEvent();
                    touchEvent.touchY = data.getInt("touch-action", 0);
                    touchEvent.normalizedX = data.getFloat("touch-x", 0f);
                    touchEvent.normalizedY = data.getFloat("touch-y", 0f);
                    touchEvent.timestamp = data.getLong("time-nanos", 0);
                }

                // The listener is read again for each Bundle, and delivery is skipped if it has
                // become null.
                DeviceListener currentListener = owner.listener;
                if (currentListener != null) {
                    currentListener.onControllerEvent(eventBuilder);
                }
            }
        }
    }
}
