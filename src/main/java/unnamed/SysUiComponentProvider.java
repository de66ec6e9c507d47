package unnamed;

import android.content.Context;

/**
 * Hands out the system UI's object graph of this process, made on first use from the application
 * context.
 */
public final class SysUiComponentProvider {
  private static AppComponent component;

  private SysUiComponentProvider() {}

  public static synchronized AppComponent from(Context context) {
    Context application = context.getApplicationContext();
    // A new application (a new process) gets a new graph.
    if (component == null || component.context != application) {
      component = new AppComponent(application);
    }
    return component;
  }
}
