/*
 * Callback that receives each dispatched lullaby Event, for example from EventDispatchTask.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

public abstract interface EventListener {
    public abstract void onEvent(Event event);
}
