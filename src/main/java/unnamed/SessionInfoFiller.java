package unnamed;

/**
 * Interface for classes that want to log session information. Classes that implement this interface
 * can fill any session information directly into a capture event client builder.
 */
public interface SessionInfoFiller {

  /**
   * Implementations write their fields into the given builder instead of returning a new event.
   */
  void fillSessionInfo(CaptureEventBuilder b);
}
