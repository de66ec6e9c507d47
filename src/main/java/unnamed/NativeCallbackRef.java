/*
 * Holds two native handles. AtlasBuildTask casts its callback to this type to pass them to
 * nativeOnResult.
 */
package unnamed;

public final class NativeCallbackRef implements AtlasResultCallback {
    final long nativeContext;
    final long nativeCallback;

    public NativeCallbackRef(long context, long callback) {
        this.nativeContext = context;
        this.nativeCallback = callback;
    }
}
