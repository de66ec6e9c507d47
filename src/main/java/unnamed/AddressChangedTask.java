/*
 * Runs on the manager's worker thread after a settings change and reconnects only when the new
 * address differs from the one the last connect used; TextUtils.equals treats two nulls as equal.
 */
package unnamed;

import android.text.TextUtils;

final class AddressChangedTask implements Runnable {
    private ControllerManager manager;
    private String address;

    AddressChangedTask(ControllerManager manager, String address) {
        this.manager = manager;
        this.address = address;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!TextUtils.equals(this.manager.emulatorAddress, this.address)) {
            String strValueOf = String.valueOf(this.address);
            if (strValueOf.length() != 0) {
                "Restarting because controller emulator address changed: ".concat(strValueOf);
            } else {
                new String("Restarting because controller emulator address changed: ");
            }
            // connect rereads the address from the settings store itself, not from this task.
            this.manager.connect();
        }
    }
}
