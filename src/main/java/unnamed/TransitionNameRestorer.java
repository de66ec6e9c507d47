/*
 * Runnable that, for each view in the list, takes the string ju.m returns for it and passes ju.a
 * the map key whose value matches that string.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class TransitionNameRestorer implements Runnable {
    final ArrayList views;
    final Map namesMap;

    public TransitionNameRestorer(ArrayList views, Map namesMap) {
        this.views = views;
        this.namesMap = namesMap;
    }

    @Override
    public final void run() {
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View view = (View) views.get(i);
            String name = ju.m(view);
            // Views for which ju.m returns null are skipped, and ju.a is not called for them.
            if (name != null) {
                String shared = null;
                Iterator it = namesMap.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    // The first matching entry in iteration order wins; with no match, shared
                    // stays null and null is passed on.
                    if (name.equals(entry.getValue())) {
                        shared = (String) entry.getKey();
                        break;
                    }
                }
                ju.a(view, shared);
            }
        }
    }
}
