package unnamed;

/** Owner of the capture listeners that CaptureTargetState tells about its active target. */
public interface ListenerHost {
}
