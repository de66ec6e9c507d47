/*
 * Turns a click on the pair button into a new controller scan on the pairing activity; the clicked
 * view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairButtonClickListener implements View.OnClickListener {
  
  // Class: PairButtonClickListener
  public PairButtonClickListener(PairingActivity paramPairingActivity) {

    this.activity = paramPairingActivity;
  }
  
  @Override
  public final void onClick(View paramView) {

    this.activity.startScan();
  }
  
  private PairingActivity activity;
}
