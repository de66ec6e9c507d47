package unnamed;

/** What the settings dialog hands its buttons' clicks to (see StateListener). */
public interface SettingsDialogListener {
}
