package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Logs VR analytics events that the app builds as lite messages. Each event goes to the process's
 * analytics logger (the application's componentRegistry) under its type's code, so it is enriched,
 * gated by the opt-in and sent like the events logged there directly.
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private final PackageManager packageManager;
    private final AppInfoClient analyticsLogger;

    public EventLogger(Context context, AppInfoClient analyticsLogger) {
        this.packageManager = context.getPackageManager();
        this.analyticsLogger = analyticsLogger;
    }

    /** Logs an event that carries nothing but its type. */
    public final void log(DaydreamEventType type) {
        log(type, (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder());
    }

    /** Logs an event whose only detail is the error code. */
    public final void log(DaydreamEventType type, CaptureError error) {
        CaptureInfoBuilder infoBuilder = (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();
        infoBuilder.copyOnWrite();
        CaptureInfo info = (CaptureInfo) infoBuilder.instance;
        info.error = error.number;
        info.bitField0 |= 2;
        CaptureEventBuilder eventBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        eventBuilder.copyOnWrite();
        CaptureEventProto event = (CaptureEventProto) eventBuilder.instance;
        event.captureInfo = (CaptureInfo) infoBuilder.build();
        event.bitField0 |= 0x2000;
        log(type, eventBuilder);
    }

    /**
     * Logs the event built so far. The builder stays usable: later writes go to a copy. The lite
     * bytes are read as the nano event the analytics logger takes; fields the nano form does not
     * declare travel along as its unknown fields.
     */
    public final void log(DaydreamEventType type, CaptureEventBuilder eventBuilder) {
        byte[] bytes = ((CaptureEventProto) eventBuilder.build()).toByteArray();
        ControllerEvent event;
        try {
            event = MessageNano.mergeFrom(new ControllerEvent(), bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "Could not log event " + type, e);
            return;
        }
        analyticsLogger.logEvent(type.code, event);
    }

    /** Whether events are sent at all: the user has opted in to usage reporting. */
    public final boolean isEnabled() {
        return analyticsLogger.optedIn;
    }

    /** Names the app in the foreground, whose package is added to the events logged from now on. */
    public final void setCurrentComponent(ComponentName component) {
        analyticsLogger.setComponent(component);
    }

    /** The installed version code of the package, or 0 when it is not installed. */
    public final int getVersionCode(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info == null ? 0 : info.versionCode;
    }

    /** The installed version name of the package, or null when it is not installed or has none. */
    public final String getVersionName(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info == null ? null : info.versionName;
    }

    private PackageInfo getPackageInfo(String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Describes the component's package and class and the given version; a null name is left out. */
    public final PackageInfoProto createPackageInfo(ComponentName component, int versionCode, String versionName) {
        PackageInfoBuilder builder = (PackageInfoBuilder) PackageInfoProto.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        PackageInfoProto info = (PackageInfoProto) builder.instance;
        info.packageName = component.getPackageName();
        info.bitField0 |= 1;
        info.className = component.getClassName();
        info.bitField0 |= 2;
        if (versionName != null) {
            info.versionName = versionName;
            info.bitField0 |= 4;
        }
        info.versionCode = versionCode;
        info.bitField0 |= 8;
        return (PackageInfoProto) builder.build();
    }
}
