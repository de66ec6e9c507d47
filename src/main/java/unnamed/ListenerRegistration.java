package unnamed;

/**
 * Record for one registered listener: its target API version, options, owning uid and whether it
 * is currently enabled. toString prints these fields for logs, with enabled shown as ENABLED or
 * DISABLED.
 */
public final class ListenerRegistration {
  public int targetApiVersion;
  
  public ControllerCapabilities options;
  
  public ControllerListener listener;
  
  public int ownerUid;
  
  public boolean enabled;
  
  @Override
  public final String toString() {
    String state;
    if (this.enabled) {
      state = "ENABLED";
    } else {
      state = "DISABLED";
    } 
    return String.format("[%s, targetApiVersion: %d, ownerUid: %d, options: %s]", new Object[] { state, Integer.valueOf(this.targetApiVersion), Integer.valueOf(this.ownerUid), this.options });
  }
}
