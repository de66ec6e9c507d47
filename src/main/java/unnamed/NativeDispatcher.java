/*
 * Binder interface for a dispatcher: it connects remote event handlers by event name and tag,
 * disconnects them by name and tag, by key alone, or by event, and reports its native id.
 */
package unnamed;

import android.os.IInterface;

public interface NativeDispatcher extends IInterface
{
  public abstract long getId();

  public abstract void registerHandler(String eventName, String tag, EventHandler handler);

  public abstract void unregisterAll(String key);

  public abstract void unregisterEvent(NativeEvent event);

  public abstract void unregisterHandler(String key, String tag);
}
