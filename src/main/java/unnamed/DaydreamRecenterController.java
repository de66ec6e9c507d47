/*
 * Drives the recenter screen. It owns the entity under "recenter/root" and a dispatcher on the
 * same native provider handle, and feeds orientation results to that entity. Detection is enabled
 * when the screen shows or calibration becomes visible, and disabled when it hides or calibration
 * is hidden. When DaydreamHelper.isBootVr is set at construction no detector exists, so every
 * start and stop call does nothing.
 */
package unnamed;

import android.content.Context;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.MetaworldActivity;

public final class DaydreamRecenterController extends VrScreen {
    public final EntityRoot recenterNode;
    private final Dispatcher dispatcher;
    /**
     * Stays null when isBootVr was true at construction; both helper methods check for that.
     */
    private OrientationDetectorListener orientationDetector;
    private final Context context;
  
    // initialize recenterNode, dispatcher and the orientation detector
	  public DaydreamRecenterController(long nativeFullscreenProviderRef, MetaworldActivity metaworldActivity) {
	        this.recenterNode = EntityRoot.create(nativeFullscreenProviderRef, "recenter/root");
	        this.dispatcher = new Dispatcher(nativeFullscreenProviderRef);
	        this.context = metaworldActivity;
	        if (!DaydreamHelper.isBootVr) {
		          this.orientationDetector = new OrientationDetectorListener(this, metaworldActivity);
		          // Detection starts right at construction, before onShow is ever called.
		          this.orientationDetector.startListening();
		          Event requireCorrectOrientationEvent = new Event("RequireCorrectOrientation");
		          // The require_correct_orientation flag is read once from the app component's
		          // resolver and sent as the requireCorrect value, only on this construction path.
		          boolean requireCorrectOrientation = VrCoreApplication.fromActivity(metaworldActivity).getAppComponent().resolver.getBoolean("require_correct_orientation");
		          requireCorrectOrientationEvent.setValue("requireCorrect", Boolean.valueOf(requireCorrectOrientation));
		          this.dispatcher.send(requireCorrectOrientationEvent);
	        }
	  }
  

	@Override
	public final void onHide() {
		stopOrientationDetection();
	}

	@Override
	public final void onShow() {
		// State is reset before the optional title event and before show, so each showing starts
		// from the entity's reset state.
		this.recenterNode.reset();
	    Context context = this.context;
	    // The title event is only sent when the dashboard is enabled; otherwise no title text is
	    // sent.
	    if (DaydreamApi.isDashboardEnabled(context)) {
	      Event setTitleText = new Event("SetRecenterTitleText");
	      setTitleText.setValue("text", context.getString(2131755073));
	      this.dispatcher.send(setTitleText);
	    }
	    this.recenterNode.show();
	    startOrientationDetection();
	}

	// Orientation is only tracked while the calibration is shown.
	@Override
	public final void setCalibrationVisible(boolean recenteringMode) {
		if(recenteringMode) {
			startOrientationDetection();
			Event showCalibrationEvent = new Event("ShowCalibration");
			this.recenterNode.sendEvent(showCalibrationEvent);
		} else {
			stopOrientationDetection();
			Event hideCalibrationEvent = new Event("HideCalibration");
			this.recenterNode.sendEvent(hideCalibrationEvent);
		}
		
	}

	private final void stopOrientationDetection() {
		OrientationDetectorListener orientationDetector = this.orientationDetector;
		if (orientationDetector != null) {
				// Stopping only disables the detector; startListening enables the same detector
				// again, so one detector is reused across show and hide.
				orientationDetector.detector.disable();
	    }
	}
	  
	private final void startOrientationDetection() {
		OrientationDetectorListener orientationDetector = this.orientationDetector;
	    if (orientationDetector != null) {
	    	orientationDetector.startListening();
	    }
	}

}
