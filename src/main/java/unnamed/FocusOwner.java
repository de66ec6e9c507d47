package unnamed;

/** What the quick-settings bar hands its settings button's clicks to (see PanelFocusListener). */
public interface FocusOwner {
}
