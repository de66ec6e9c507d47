/*
 * Ends an OTA run. It posts a final notification chosen by the status code, passes the code to the
 * service's listener if one is set, then releases the service and stops it. Code 3 gets its own
 * message, other error codes share one, and every non-error code shows success.
 */
package unnamed;

import android.app.Notification;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.daydream.OtaService;

/** Runnable called when the OTA reaches a completion state. */
public final class OtaCompletionTask implements Runnable {

	public OtaCompletionTask(OtaService paramOtaService, int paramInt)
	{
		this.service = paramOtaService;
		this.status = paramInt;
	}

	@Override
	public final void run()
	{
		OtaService service = this.service;
		int otaStatusCode = this.status;
		Notification localNotification;
		if (!OtaStatusHelper.isError(otaStatusCode)) {
			localNotification = service.buildNotification(service.getString(StringIds.otaNotificationTitle), service.getString(StringIds.otaSuccessNotificationText));
		}
		else if (otaStatusCode == 3) {
			localNotification = service.buildNotification(service.getString(StringIds.otaNotificationTitle), service.getString(StringIds.otaError3NotificationText));
		}
		else {
			localNotification = service.buildNotification(service.getString(StringIds.otaNotificationTitle), service.getString(StringIds.otaErrorNotificationText));
		}
		
		// Fixed id, so each completion replaces the previous notification.
		service.notificationManager.notify(Consts.OTA_SERVICE_ONGOING_NOTIFICATION_ID, localNotification);
		// With no listener attached, the notification is the only report of the result.
		if (this.service.listener != null) {
			this.service.listener.onCode(this.status);
		}
		
		// release runs after the listener has seen the code and before the service stops itself.
		this.service.release();
		this.service.stopSelf();
	}
	  
	  private OtaService service;
	  
	  private int status;
}
