/*
 * Every callback has an empty body, so a subclass overrides only the ones it needs.
 */
package unnamed;

public class NoOpStateListener {

  public void onStateChanged(boolean paramBoolean) {
    
  }
  
  public void onError() {
    
  }
  
  public void onDisconnected() {
    
  }
  
  public void onConnected() {
    
  }
}
