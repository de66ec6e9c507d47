/*
 * Wraps one Context and hands each request to start a single activity or several straight to it,
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
  private final Context context;

  public ActivityStarter(Context context) {
    this.context = context;
  }

  public final void startActivities(Intent... intents) {
    context.startActivities(intents);
  }

  public final void startActivity(Intent intent) {
    context.startActivity(intent);
  }
}
