/*
 * Collects fragment operations and per-transaction settings for subclasses to apply in commit.
 * addOp copies the current animation values onto each op as it is queued.
 */
package unnamed;

import com.google.vr.vrcore.R;
import java.util.ArrayList;

/**
 * Representation of an update to the fragment state.
 */
public abstract class FragmentTransaction2 {
	final ArrayList<FragmentState> ops = new ArrayList<>();
	boolean allowReordering = false;
	int transitionStyle;
	int breadCrumbTitleRes;
	int breadCrumbShortTitleRes;
	CharSequence breadCrumbShortTitle;
	CharSequence breadCrumbTitle;
	String name;
	int enterAnim;
	int exitAnim;
	int popEnterAnim;
	int popExitAnim;
	boolean addToBackStack;
	ArrayList sharedElementSourceNames;
	ArrayList sharedElementTargetNames;

	/**
	 * Animations are copied when the op is added, so they must be set first; later changes do not
	 * reach ops already queued.
	 */
	final void addOp(FragmentState op) {
		ArrayList array = this.ops;
		array.add(op);
		op.pendingFlags = this.enterAnim;
		op.savedFlags = this.exitAnim;
		op.lifecycleFlags = this.popEnterAnim;
		op.retainFlags = this.popExitAnim;
	}

	public final void checkNotCommitted() {
		if (addToBackStack) {
			throw new IllegalStateException("This transaction is already being added to the back stack");
		}
	}

	/**
	 * Always targets the ota_fragment_container frame, with no tag and operation type 2.
	 */
	public final void replace(BaseFragment fragment) {
		int frame = R.id.ota_fragment_container;
		addFragment(frame, fragment, null, 2);
	}

	public abstract void commit();

	public void addFragment(int frameId, BaseFragment newFragment, String tag, int type) {
		throw null;
	}
}
