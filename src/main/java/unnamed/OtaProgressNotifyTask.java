package unnamed;

import com.google.vr.vrcore.daydream.OtaService;

/** Runnable called to notify progress listener to update the UI. */
public final class OtaProgressNotifyTask implements Runnable {

	public OtaProgressNotifyTask(OtaService paramOtaService, float paramFloat)
	{
		this.service = paramOtaService;
		this.progress = paramFloat;
	}
	  
	@Override
	public final void run()
	{
		// With no listener registered, this progress value is dropped, not stored for later.
		if (this.service.listener != null) {
			this.service.listener.onFraction(this.progress);
		}
	}
	  
	private OtaService service;
	  
	private float progress;
}
