/*
 * Claim step for a CilantroDriver. It requests two streams through a(1) and a(3), stores them in g
 * and h, and succeeds only if both exist and both return true from a(). On either failure it logs,
 * then passes d() to runThenClose on the driver's f, and returns false.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.controller.cilantro.CilantroDriver;

public final class StreamStartupCheck implements InterfaceClaimer {
    private final CilantroDriver driver;

    public StreamStartupCheck(CilantroDriver driverIn) {
        this.driver = driverIn;
    }

    @Override
    public final boolean claim() {
        CilantroDriver cilantroDriver = this.driver;
        cilantroDriver.g = cilantroDriver.a(1);
        cilantroDriver.h = cilantroDriver.a(3);
        // Both streams must exist before either is checked. The && short-circuits, so h.a() is not
        // called when g.a() returns false.
        if (cilantroDriver.g != null && cilantroDriver.h != null) {
            if (cilantroDriver.g.a() && cilantroDriver.h.a()) {
                return true;
            }
            Log.e("CilantroDriver", "Unable to open serial streams for operation.");
            // d() runs first and the USB connection is closed after it, inside runThenClose.
            cilantroDriver.f.runThenClose(() -> {
                cilantroDriver.d();
            });
            return false;
        }
        Log.e("CilantroDriver", "Unable to create serial streams.");
        cilantroDriver.f.runThenClose(() -> {
            cilantroDriver.d();
        });
        return false;
    }
}
