package unnamed;

/** Thrown when the codec offers an input buffer index that the encoder already holds. */
public final class InputBufferRejectedException extends RuntimeException {}
