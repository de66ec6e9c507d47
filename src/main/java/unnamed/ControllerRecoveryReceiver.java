/*
 * Broadcast receiver for a combined volume up-and-down user action that starts controller
 * recovery. On receipt it logs a recovery-mode event whose capture info carries a
 * controller-not-found error, then starts the PAIR_NEW activity in the service's own package with
 * automatic retry. register and unregister attach and detach it through the service's context, and
 * the registered flag keeps repeat calls from registering or unregistering twice.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerRecoveryReceiver extends BroadcastReceiver {
    final ControllerService service;
    private boolean registered = false;

    public ControllerRecoveryReceiver(ControllerService controllerService) {
        this.service = controllerService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ControllerService controllerService = this.service;
        Log.i("VrCtl.ControllerService", "Starting controller recovery.");
        // Starts from the capture event built from the headset listener's current info; an unset
        // captureInfo falls back to the default instance so the error can still be attached.
        CaptureEventBuilder proto = ControllerInfo.toProto(controllerService.application.headsetListener.info);
        CaptureInfo captureInfo = ((CaptureEventProto) proto.instance).captureInfo;
        if (captureInfo == null) {
            captureInfo = CaptureInfo.DEFAULT_INSTANCE;
        }
        CaptureInfoBuilder builder = (CaptureInfoBuilder) captureInfo.toBuilder();
        CaptureError captureError = CaptureError.CONTROLLER_NOT_FOUND;
        // Each direct write to a builder's instance is preceded by copyOnWrite, as the
        // message-lite builder pattern requires; proto follows the same rule below before
        // captureInfo is replaced with the built copy.
        builder.copyOnWrite();
        CaptureInfo captureInfo2 = (CaptureInfo) builder.instance;
        captureInfo2.error = captureError.number;
        // Bit 2 of bitField0 marks error as set, and bit 0x2000 of bitField0 marks captureInfo
        // as set.
        captureInfo2.bitField0 |= 2;
        proto.copyOnWrite();
        CaptureEventProto captureEventProto = (CaptureEventProto) proto.instance;
        captureEventProto.captureInfo = (CaptureInfo) builder.build();
        captureEventProto.bitField0 |= 0x2000;
        controllerService.eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_RECOVERY_MODE, proto);
        Intent intent2 = new Intent("com.google.intent.action.vr.controller.PAIR_NEW");
        // setPackage limits resolution of the pairing intent to this service's own package.
        intent2.setPackage(controllerService.getPackageName());
        intent2.setFlags(268435456);
        intent2.putExtra("extraAutoRetry", true);
        // extraNoText is added only while DaydreamHelper.isSetupComplete reports that setup is not
        // finished.
        if (!DaydreamHelper.isSetupComplete(controllerService)) {
            intent2.putExtra("extraNoText", true);
        }
        controllerService.startActivity(intent2);
    }

    /**
     * With a null context, both methods do nothing. Otherwise the flag makes repeats harmless: a
     * second register is skipped, and unregister without a prior register is skipped, which
     * matters because unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered. synchronized keeps the flag and the real registration in step across
     * threads.
     */
    public final synchronized void register() {
        if (this.service.context != null && !this.registered) {
            this.service.context.registerReceiver(this, new IntentFilter("com.google.vr.internal.action.USER_VOL_UP_AND_DOWN"));
            this.registered = true;
        }
    }

    public final synchronized void unregister() {
        if (this.service.context != null && this.registered) {
            this.service.context.unregisterReceiver(this);
            this.registered = false;
        }
    }
}
