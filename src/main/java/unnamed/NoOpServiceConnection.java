/*
 * Satisfies the ServiceConnection contract for a bind whose connection events need no handling;
 * both callbacks do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** A placeholder ServiceConnection that ignores all connection events. */
public final class NoOpServiceConnection implements ServiceConnection {
  @Override
  public final void onServiceConnected(ComponentName className, IBinder service) {}

  @Override
  public final void onServiceDisconnected(ComponentName name) {}
}
