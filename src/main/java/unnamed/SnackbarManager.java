/*
 * Connects snackbar content to its animator. show passes the coordinator layout, the content info
 * and the current value of the state's source to SnackbarAnimator.update. The static fields expose
 * resource ids of the design library's menu item and snackbar views.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;

import com.google.vr.vrcore.R;

import java.lang.ref.WeakReference;

public class SnackbarManager implements ContentCallback {
    public static final int menuItemActionAreaStubId = R.id.design_menu_item_action_area_stub;
    public static final int menuItemTextId = R.id.design_menu_item_text;
    public static final int snackbarActionId = R.id.snackbar_action;
    public static final int snackbarTextId = R.id.snackbar_text;
    public final SnackbarAnimator animator;
    public final CoordinatorLayout layout;
    public final SnackbarContent contentInfo;
    WeakReference targetRef;

    SnackbarManager(SnackbarAnimator animator, CoordinatorLayout layout, SnackbarContent contentInfo) {
        this.animator = animator;
        this.layout = layout;
        this.contentInfo = contentInfo;
    }

    @Override
    public void show(SnackbarState snackbarState) {
        // The source value is read at each call, so every show uses the state current at that
        // moment.
        this.animator.update(this.layout, this.contentInfo,
                snackbarState.source.getValue());
    }
}
