package unnamed;

/** Told by AppCardDragController what a drag ends in: a pin, an uninstall or a dismiss. */
public interface AppDragCallback {
}
