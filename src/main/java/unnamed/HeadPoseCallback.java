package unnamed;

/**
 * The request a head pose result belongs to; HeadPoseResultReceiver hands the pose to it.
 */
public interface HeadPoseCallback {
}
