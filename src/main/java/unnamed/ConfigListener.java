package unnamed;

/** Told, on the tracker's handler, when the tracking configurations or the active one change. */
public interface ConfigListener {
    void onConfigChanged();
}
