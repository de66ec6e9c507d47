/*
 * Binder interface for reading and setting a long handle on the keyboard loader.
 */
package unnamed;

import android.os.IInterface;

public interface IGvrKeyboardLoader extends IInterface {
    long getHandle();
    void setHandle(long handle);
}
