package unnamed;

import android.os.IInterface;

/**
 * Binder interface "com.google.vr.internal.lullaby.IObjectWrapper": a handle that carries an
 * object across a binder call inside one process. It has no calls of its own; see
 * {@link ObjectWrapper}.
 */
public interface IObjectWrapper extends IInterface {}
