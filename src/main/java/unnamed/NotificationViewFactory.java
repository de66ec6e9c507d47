/*
 * OverlayController that builds its view as a NotificationView from the second context, while the
 * first context goes to the base controller.
 */
package unnamed;

import android.content.Context;

import com.google.vr.vrcore.notification.NotificationView;

public final class NotificationViewFactory extends OverlayController
{
    private Context context2;
    
    public NotificationViewFactory(final Context context, final Context context2) {
        super(context);
        this.context2 = context2;
    }
    
    @Override
    public final OverlayView createView() {
        return new NotificationView(this.context2);
    }
}
