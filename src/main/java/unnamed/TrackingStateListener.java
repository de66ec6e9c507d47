package unnamed;

/** Told when the headset is donned or doffed and when VR is paused, resumed or active again. */
public interface TrackingStateListener {
    void onActive();

    void onPaused();

    void onDoffed();

    void onDonned();

    void onResumed();
}
