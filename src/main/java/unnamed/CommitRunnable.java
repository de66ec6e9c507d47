/*
 * Walks count index-aligned pairs and passes each source view with its name, then each target view
 * with its name, to ju.a.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

final class CommitRunnable implements Runnable {
  final int count;
  final ArrayList sourceViews;
  final ArrayList sourceNames;
  final ArrayList targetViews;
  final ArrayList targetNames;

  public CommitRunnable(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews,
      ArrayList targetNames) {
    this.count = count;
    this.sourceViews = sourceViews;
    this.sourceNames = sourceNames;
    this.targetViews = targetViews;
    this.targetNames = targetNames;
  }

  @Override
  public final void run() {
    // count must not exceed the size of any of the four lists, or get(i) throws
    // IndexOutOfBoundsException.
    for (int i = 0; i < count; i++) {
      ju.a((View) sourceViews.get(i), (String) sourceNames.get(i));
      ju.a((View) targetViews.get(i), (String) targetNames.get(i));
    }
  }
}
