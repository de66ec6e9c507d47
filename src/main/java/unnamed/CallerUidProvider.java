/*
 * Wraps Binder.getCallingUid so other code can get the UID of the current binder caller through an
 * object.
 */
package unnamed;

import android.os.Binder;

public class CallerUidProvider
{
    public int getCallerUid()
    {
        return Binder.getCallingUid();
    }

}
