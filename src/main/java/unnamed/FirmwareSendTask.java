package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

/** Runnable to start sending firmware to the controller. */
public final class FirmwareSendTask implements Runnable {
	
	public FirmwareSendTask(OtaService paramOtaService, ChunkedPayload paramFirmwareImage)
	{
		this.service = paramOtaService;
		this.firmware = paramFirmwareImage;
	}
	
	@Override
	public final void run() {
		// Stays false unless the driver accepts the send; any false path ends
		// the OTA with status 4.
		boolean success = false;
		
		Log.i(OtaService.TAG, "Connected to controller, initiating OTA transfer.");
		// STATE_IN_PROGRESS is set before queuing, even if sending then fails.
		this.service.otaState = OtaService.STATE_IN_PROGRESS;
		SuotaController driver = this.service.otaController;
		ChunkedPayload fw = this.firmware;
		// Sending needs an idle driver; leftover queued work makes this attempt fail. The driver
		// queues every block in turn, then the finishing step, and starts the send operation.
		success = driver.sendFirmware(fw);
		
		if (!success) {
			this.service.finishOta(4);
		}
	}
	
	private OtaService service;
	
	private ChunkedPayload firmware;
}
