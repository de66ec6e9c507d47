// Stand-in for the activity base of the maker's support library (AppCompat's activity), which may
// not be fetched: its action bar, toolbar and fragment manager are the platform's own.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class AppActivity extends Activity {
    private Toolbar toolbar;

    @Override
    public void setActionBar(Toolbar toolbar) {
        super.setActionBar(toolbar);
        this.toolbar = toolbar;
    }

    /** The toolbar set as the action bar, or null. */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public SupportFragmentManager getSupportFragmentManager() {
        return new SupportFragmentManager(getFragmentManager());
    }

    /** Null when the activity's theme has no action bar. */
    public AppBar getAppBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new AppBar(actionBar);
    }
}
