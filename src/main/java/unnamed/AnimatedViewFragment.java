/*
 * Inflates a layout and attaches an animation loaded from resources to one view inside it, so the
 * animation is bound to that view as soon as the fragment's view is created.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Fragment to show an animated view. */
public class AnimatedViewFragment extends Fragment
{
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

	// attachToRoot is false because the fragment manager adds the returned view to the container
	// itself.
	View localView = paramLayoutInflater.inflate(StringIds.animatedViewFragmentLayout, paramViewGroup, false);
	Animation localAnimation = AnimationUtils.loadAnimation(localView.getContext(), AnimationCallback.viewAnimation);
	localView.findViewById(ViewIds.animatedView).setAnimation(localAnimation);
	return localView;
  }
}
