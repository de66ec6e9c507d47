/*
 * A single throttling trigger whose flags say whether it fires on predicted time, on temperature,
 * or on both. Unused criteria are normalized to sentinels so that equality and hashing ignore
 * them.
 */
package unnamed;

public final class Trigger {
  final TriggerCallback callback;
  final int flags;
  final float threshold;
  final long timeoutMillis;

  public Trigger(float threshold, TriggerCallback triggerCallback, long timeoutMillis, int flags) {
    this.callback = triggerCallback;
    // Without bit 1 the threshold becomes Float.MIN_VALUE, and without bit 0 the timeout becomes
    // -1, so two triggers with the same flags compare equal regardless of the ignored argument.
    this.threshold = (flags & 2) != 0 ? threshold : Float.MIN_VALUE;
    this.timeoutMillis = (flags & 1) != 0 ? timeoutMillis : -1L;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Trigger) {
      Trigger trigger = (Trigger) obj;
      if (this.flags == trigger.flags && this.threshold == trigger.threshold && this.timeoutMillis == trigger.timeoutMillis && this.callback.equals(trigger.callback)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int floatToIntBits = Float.floatToIntBits(this.threshold);
    long j = this.timeoutMillis;
    return (((floatToIntBits + 31) * 31 + (int) (j ^ (j >>> 32))) * 31 + this.flags) * 31 + this.callback.hashCode();
  }
}
