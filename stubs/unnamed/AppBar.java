// Stand-in for the action bar of the maker's support library (AppCompat's ActionBar), which may
// not be fetched: it drives the platform action bar of its activity.
package unnamed;

import android.app.ActionBar;

public class AppBar {
    private final ActionBar actionBar;

    public AppBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }

    /** Shows or hides the Up arrow. */
    public void setBackButtonShown(boolean shown) {
        actionBar.setDisplayHomeAsUpEnabled(shown);
    }
}
