/*
 * Finishes a fragment's hide animation. It ends the container's transition on the view, detaches
 * itself from the animator, and sets the fragment's current view to GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class FragmentHideListener extends AnimatorListenerAdapter {
    final ViewGroup container;

    final View view;

    final BaseFragment fragment;

    public FragmentHideListener(ViewGroup viewgroup, View view, BaseFragment fragment)
    {
        super();
        this.container = viewgroup;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // Ends the container's transition hold on the view.
        this.container.endViewTransition(this.view);
        // Removing the listener keeps a reused animator from running this again.
        animator.removeListener(this);
        View view = this.fragment.getView();
        // Applied only if the fragment is still hidden when the animation ends.
        if(view != null)
            if(this.fragment.isHidden())
                view.setVisibility(View.GONE);
    }
}
