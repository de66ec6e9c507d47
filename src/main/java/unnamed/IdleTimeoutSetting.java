package unnamed;

/**
 * The headset idle timeout, in milliseconds, that a SET_IDLE_TIMEOUT_ACTION broadcast gives the
 * head tracking service through IdleTimeoutActionHandler.
 */
public final class IdleTimeoutSetting {
    public long idleTimeoutMs;

    public final void setIdleTimeout(long idleTimeoutMs) {
        this.idleTimeoutMs = idleTimeoutMs;
    }
}
