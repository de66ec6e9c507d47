package unnamed;

/** Told by PoseState when head poses become available. */
public interface PoseListener {
  void onPoseChanged();
}
