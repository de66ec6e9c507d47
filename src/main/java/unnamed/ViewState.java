/*
 * Holds a view with a state that starts at 0 and a startTime that starts at -1.
 */
package unnamed;

import android.view.View;

public final class ViewState {
	int state = 0;
	long startTime = -1L;
	View view;

	public ViewState(View view) {
		this.view = view;
	}
}
