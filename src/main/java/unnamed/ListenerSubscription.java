package unnamed;

/** Keeps a listener until unsubscribe() drops it. */
public final class ListenerSubscription {
    private ServiceReference listener;

    public ListenerSubscription(ServiceReference listener) {
        this.listener = listener;
    }

    public final void unsubscribe() {
        listener = null;
    }
}
