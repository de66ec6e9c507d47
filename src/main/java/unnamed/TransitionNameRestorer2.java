package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/** Sets each view's transition name to the one mapped from its current name. */
final class TransitionNameRestorer2 implements Runnable {
  final ArrayList views;
  final Map transitionNames;

  public TransitionNameRestorer2(ArrayList views, Map transitionNames) {
    this.views = views;
    this.transitionNames = transitionNames;
  }

  @Override
  public final void run() {
    // Looks up by each view's current name. Views with no mapping get a null transition name.
    int i = views.size();

    for(int j = 0; j < i; ++j) {
      View view = (View) views.get(j);
      String s = ViewCompat.getTransitionName(view);
      ViewCompat.setTransitionName(view, (String) transitionNames.get(s));
    }

  }
}
