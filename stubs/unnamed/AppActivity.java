// Stand-in for the activity base of the maker's support library (AppCompat's activity), which may
// not be fetched: its action bar is the platform's own.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

public class AppActivity extends Activity {
    /** Null when the activity's theme has no action bar. */
    public AppBar getAppBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new AppBar(actionBar);
    }
}
