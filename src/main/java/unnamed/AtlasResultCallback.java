package unnamed;

/** Where a texture atlas build reports its result; NativeCallbackRef passes it on to native code. */
public interface AtlasResultCallback {}
