// Stand-in for the fragment manager of the maker's support library, which may not be fetched: it
// runs its transactions on the platform's own fragment manager.
package unnamed;

import android.app.FragmentManager;
import java.util.ArrayList;

public final class SupportFragmentManager {
    private final FragmentManager manager;

    public SupportFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction2 beginTransaction() {
        return new Transaction();
    }

    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }

    public BaseFragment findFragmentById(int id) {
        return (BaseFragment) manager.findFragmentById(id);
    }

    /** Collects the ops, then hands them to the platform as one transaction. */
    private final class Transaction extends FragmentTransaction2 {
        private final ArrayList<Integer> frameIds = new ArrayList<>();
        private final ArrayList<String> tags = new ArrayList<>();

        @Override
        public void addFragment(int frameId, BaseFragment newFragment, String tag, int type) {
            frameIds.add(frameId);
            tags.add(tag);
            addOp(new FragmentState(type, newFragment));
        }

        @Override
        public void commit() {
            // An empty transaction changes nothing.
            if (ops.isEmpty()) {
                return;
            }
            android.app.FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < ops.size(); i++) {
                FragmentState op = ops.get(i);
                // Op 2 is a replace; any other adds.
                if (op.index == 2) {
                    transaction.replace(frameIds.get(i), op.fragment, tags.get(i));
                } else {
                    transaction.add(frameIds.get(i), op.fragment, tags.get(i));
                }
            }
            transaction.commit();
        }
    }
}
