// Stand-in for the activity base of the maker's support library (AppCompat: an Activity with a
// compat delegate that owns the action bar, and the Up callback), which may not be fetched. The
// delegate hands out the platform's own action bar.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

public class BaseActivity extends Activity {
    private final CompatDelegate delegate = new CompatDelegate();

    public CompatDelegate getDelegate() {
        return delegate;
    }

    /** Called when Up is chosen in the action bar; by default it goes to the parent activity. */
    public boolean handleNavigateUp() {
        return onNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && handleNavigateUp()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The part of the activity that owns its action bar. */
    public final class CompatDelegate {
        /** Null when the activity's theme has no action bar. */
        public ActionBar getSupportActionBar() {
            return getActionBar();
        }
    }
}
