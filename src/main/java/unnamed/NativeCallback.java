package unnamed;

/**
 * Where an InputClient delivers the input service's results and notifications; NativeCallbackTarget
 * passes them on to native code.
 */
public interface NativeCallback {}
