/*
 * Runs one frame of a fling on a CoordinatorLayout child. It advances the behavior's scroller,
 * moves the child to the new offset and reposts itself for the next animation frame. Once the
 * scroller stops, it ends the fling through the behavior. With a null child or scroller it does
 * nothing and is not reposted.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * Fling runnable.
 */
final class FlingRunnable implements Runnable {

    private final CoordinatorLayout parent;
    private final View child;
    private VerticalDragBehavior behavior;

    FlingRunnable( VerticalDragBehavior behavior, CoordinatorLayout parent, View child )
    {
        this.behavior = behavior;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final void run()
    {
        if ( child != null && behavior.scroller != null )
        {
            if ( behavior.scroller.delegate.computeScrollOffset() )
            {
                behavior.clampViewTop( parent, child, behavior.scroller.delegate.getCurrY() );
                ViewHelper.postOnAnimation( child, this );
            }
            else
            {
                behavior.onFlingFinished( parent, child );
            }
        }
    }
}
