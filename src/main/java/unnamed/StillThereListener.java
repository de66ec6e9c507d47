package unnamed;

/** Told when the "are you still there" prompt is dismissed. */
public interface StillThereListener {
    void onDismiss();
}
