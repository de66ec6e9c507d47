package unnamed;

/** Links the Daydream manager to the "are you still there" prompt that is showing, if any. */
public final class StillThereHelper {
    /** The prompt that is started; null while none is. */
    public StillThereListener listener;
}
