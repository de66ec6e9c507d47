package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.keyboard.ime.ImeService;

/**
 * Runs when the debug broadcast arrives and logs the static native handles and the current IME
 * state.
 */
public final class ImeDebugReceiver extends BroadcastReceiver {
    final ImeService imeService;

    public ImeDebugReceiver(ImeService service) {
        super();
        imeService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Checks2.log("Nativie callback: %d, object : %d, deleter: %d, debugger: %d", ImeService.requestCallback,
                ImeService.requestContext, ImeService.debugContext, ImeService.debugCallback);
        Checks2.log("Ime state %s", imeService.state.toString());
        // The native debug request is sent only when both the request context and the debug
        // callback handles are nonzero. Otherwise the receiver only logs.
        if (ImeService.requestContext != 0 && ImeService.debugCallback != 0) {
            ImeService.nativeOnDebugRequest(ImeService.requestContext, ImeService.debugCallback);
        }
    }
}
