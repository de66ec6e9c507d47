package unnamed;

/**
 * A callback and up to four values carried together as a Message's obj. Instances come from a
 * small pool: obtain one, fill it, and recycle it once the receiver has read it.
 */
public final class MessagePayload {
    private static final int MAX_POOL_SIZE = 10;
    private static final Object poolLock = new Object();
    private static MessagePayload pool;
    private static int poolSize;

    private MessagePayload next;
    public Object callback;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    private MessagePayload() {}

    public static MessagePayload obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                MessagePayload payload = pool;
                pool = payload.next;
                payload.next = null;
                poolSize--;
                return payload;
            }
        }
        return new MessagePayload();
    }

    /** Clears the payload and returns it to the pool; it must not be read afterwards. */
    public final void recycle() {
        callback = null;
        first = null;
        second = null;
        third = null;
        fourth = null;
        synchronized (poolLock) {
            if (poolSize < MAX_POOL_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }
}
