/*
 * Overlay manager whose overlay is a NotificationView built with a separately supplied context,
 * which may differ from the application context given to the manager.
 */
package unnamed;

import android.content.Context;

import com.google.vr.vrcore.notification.NotificationView;

final class NotificationViewCreator extends UiOverlayManager {
    final Context viewContext;

    public NotificationViewCreator(Context applicationContext, String name, Context context) {
        super(applicationContext, name);
        this.viewContext = context;
    }

    @Override // unnamed.UiOverlayManager
    public final OverlayView createOverlayView() {
        return new NotificationView(this.viewContext);
    }
}
