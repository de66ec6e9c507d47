package unnamed;

import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;

/**
 * The system message's native scene: the message whose native methods draw into it, and the
 * scene handle they take.
 */
public final class NativeMessageBridge {
    public final SystemMessage owner;
    public final long handle;

    public NativeMessageBridge(SystemMessage owner, long handle) {
        this.owner = owner;
        this.handle = handle;
    }
}
