/*
 * Holds a context, plus the compositor crash count and last crash time that
 * ServiceConnectionHandler updates on each disconnect.
 */
package unnamed;

import android.content.Context;

public final class CompositorKeepalive {
  public long lastCrashTimeMillis;
  public final Context context;
  public int crashCount;

  public CompositorKeepalive(Context _context) {
    context = _context;
  }
}
