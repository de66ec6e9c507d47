/*
 * Forwards activity lifecycle stages as LifecycleEvents to whatever registry the activity exposes.
 * install attaches a headless fragment under a fixed tag. On API 29 and above it also registers
 * LifecycleCallbacks. The fragment's own callbacks dispatch only below API 29.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

public final class LifecycleFragment extends Fragment {

	public static void install(Activity activity) {
		if (Build.VERSION.SDK_INT >= 29) {
			activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
		}

		FragmentManager fm = activity.getFragmentManager();
		if (fm.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
			// The tag check keeps one fragment per activity. Executing pending transactions
			// attaches it at once instead of whenever the transaction would otherwise be
			// processed.
			fm.beginTransaction().add(new LifecycleFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
			fm.executePendingTransactions();
		}
	}

	private final void dispatch(LifecycleEvent event) {
		// On API 29 and above this does nothing, which leaves events to the callbacks registered
		// in install.
		if (Build.VERSION.SDK_INT < 29) {
			dispatchEvent(getActivity(), event);
		}
	}

	static void dispatchEvent(Activity activity, LifecycleEvent event) {
		// A RegistryProvider takes precedence. A LifecycleProvider is used only when its holder is
		// an EventRegistry, and any other activity gets no event.
		if (activity instanceof RegistryProvider) {
			((RegistryProvider) activity).getRegistry().handleEvent(event);
		} else if (activity instanceof LifecycleProvider) {
			LifecycleHolder lifecycle = ((LifecycleProvider) activity).getLifecycleHolder();
			if (lifecycle instanceof EventRegistry) {
				((EventRegistry) lifecycle).handleEvent(event);
			}
		}

	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dispatch(LifecycleEvent.ON_CREATE);
	}

	@Override
	public final void onStart() {
		super.onStart();
		dispatch(LifecycleEvent.ON_START);
	}

	@Override
	public final void onResume() {
		super.onResume();
		dispatch(LifecycleEvent.ON_RESUME);
	}

	@Override
	public final void onPause() {
		super.onPause();
		dispatch(LifecycleEvent.ON_PAUSE);
	}

	@Override
	public final void onStop() {
		super.onStop();
		dispatch(LifecycleEvent.ON_STOP);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		dispatch(LifecycleEvent.ON_DESTROY);
	}
}
