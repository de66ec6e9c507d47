/*
 * Click listener that closes the given CilantroUpdateActivity by calling finish when its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.google.vr.vrcore.controller.devices.cilantro.CilantroUpdateActivity;

public final class CilantroUpdateCloseListener implements View.OnClickListener {
    private final CilantroUpdateActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public CilantroUpdateCloseListener(CilantroUpdateActivity activity) {
        this.activity = activity;
    }
}
