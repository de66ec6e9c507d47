/*
 * Base view host tied to an activity. It keeps the activity, its context and a Handler created on
 * the constructing thread, and subclasses supply createContent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CastScreenBase extends ViewHost {
  public final Activity activity;
  public final Context context;
  public final Handler handler;
  final LifecycleHelper lifecycleHelper = new LifecycleHelper(null);

  public CastScreenBase(BaseActivity activity) {
    super();
    Activity basicActivity = activity;
    // new Handler() binds to the constructing thread's Looper, so the constructor must run on a
    // thread that has one, such as the main thread.
    Handler handler = new Handler();
    this.activity = basicActivity;
    // Both checks run on the values just assigned, so a null activity fails here, when the object
    // is built.
    this.context = (Context) DeviceUtils.checkNotNull(basicActivity, "context == null");
    this.handler = (Handler) DeviceUtils.checkNotNull(handler, "handler == null");
  }

  public abstract Object createContent();

  @Override
  public View findViewById(int id) {
    throw null;
  }

  public LayoutInflater getLayoutInflater() {
    throw null;
  }

  public boolean isReadyToShow() {
    throw null;
  }

  @Override
  public boolean isVisible() {
    throw null;
  }

  public void cleanUpView() {}

  public void prepareView() {}
}
