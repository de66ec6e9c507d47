/*
 * Binder interface for submitting one VrEvent or a batch of them to a logging service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface LoggingService extends IInterface
{
    void logEvent(final VrEvent event) throws RemoteException;
    
    void logEvents(final VrEvent[] events) throws RemoteException;
}
