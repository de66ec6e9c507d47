// Stand-in for the VR SDK's VrContextWrapper (com.google.vr.cardboard), which may not be fetched: a
// context wrapper that names the VR component a GvrLayout built on it belongs to.
package com.google.vr.cardboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;

public class VrContextWrapper extends ContextWrapper {
    public VrContextWrapper(Context base) {
        super(base);
    }

    /** The VR component this context stands for; subclasses name it. */
    public ComponentName getVrComponent() {
        return null;
    }
}
