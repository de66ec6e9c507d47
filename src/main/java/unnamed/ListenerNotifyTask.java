package unnamed;

/**
 * Carries a listener registration from a binder thread to the service's work thread. There it
 * calls the service's registerListener with the prefixed key, the listener and the caller uid,
 * which is stored here as requestId.
 */
final class ListenerNotifyTask implements Runnable {
  private ListenerBinder binder;
  
  private String key;
  
  private ControllerListener listener;
  
  private int requestId;
  
  ListenerNotifyTask(ListenerBinder binder, String key, ControllerListener listener, int requestId) {
    this.binder = binder;
    this.key = key;
    this.listener = listener;
    this.requestId = requestId;
  }
  
  @Override
  public final void run() {
    this.binder.service.registerListener(this.key, this.listener, this.requestId);
  }
}
