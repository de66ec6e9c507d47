package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.daydream.PairingActivity;

/** Listens for bond state change events and forwards them to the main thread. */
public final class BondStateReceiver extends BroadcastReceiver {

	public BondStateReceiver(PairingActivity paramPairingActivity)
	{
		this.activity = paramPairingActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		// Handled on the UI thread, so PairingActivity fields are read and changed there only.
		this.activity.runOnUiThread(new BondStateChangeTask(this, intent));
	}

	final PairingActivity activity;
	
}
