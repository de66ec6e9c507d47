package unnamed;

/** Receives the new value of the setting a SettingsChangeListener watches. */
public interface PreferenceOwner {
    void onValueChanged(String value);
}
