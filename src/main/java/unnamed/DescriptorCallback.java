package unnamed;

/**
 * Callback for operations on a descriptor.
 */
public abstract class DescriptorCallback {
  protected DescriptorCallback() {}

  /**
   * Override to return true to get the result posted to the dispatcher.
   */
  public boolean isAsync() {
    return false;
  }

  public abstract void onDescriptorWritten(int status);
}
