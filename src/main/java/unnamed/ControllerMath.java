/*
 * Controller event math: one helper rotates an orientation event's quaternion in place, and the
 * other turns a raw battery reading into a new event packet carrying a single battery event. The
 * two helpers share no state, and the rotation works directly on the event's public quaternion
 * fields.
 */
package unnamed;

import android.os.SystemClock;

final class ControllerMath {
    /**
     * 60 degrees expressed in radians, about 1.047.
     */
    static final float MAX_TILT_RADIANS = ((float) Math.toRadians(60.0d));

    /**
     * Left-multiplies the event's quaternion in place by the rotation of radians about the Y axis,
     * taking x, y, z as the vector part and w as the scalar part; a null event is ignored.
     */
    static void applyRotation(float radians, ControllerOrientationEvent controllerOrientationEvent) {
        if (controllerOrientationEvent != null) {
            double halfAngle = ((double) radians) / 2.0d;
            float sin = (float) Math.sin(halfAngle);
            float cos = (float) Math.cos(halfAngle);
            float x = controllerOrientationEvent.quaternionX;
            float y = controllerOrientationEvent.quaternionY;
            float z = controllerOrientationEvent.quaternionZ;
            float w = controllerOrientationEvent.quaternionW;
            // Example: radians = pi gives sin 1 and cos 0, turning (x, y, z, w) into (z, w, -x,
            // -y).
            controllerOrientationEvent.quaternionX = sin * z + cos * x;
            controllerOrientationEvent.quaternionY = sin * w + cos * y;
            float negSin = -sin;
            controllerOrientationEvent.quaternionZ = x * negSin + z * cos;
            controllerOrientationEvent.quaternionW = negSin * y + cos * w;
        }
    }

    public static ControllerEventMessageFactory makeBatteryEvent(Integer batValue, boolean isCharging) {
        if (batValue == null) {
            return null;
        }
        ControllerEventMessageFactory out = ControllerEventMessageFactory.create();
        new StringBuilder(String.valueOf(batValue).length() + 42).append("Controller battery event: ").append(batValue).append(" charging: ").append(isCharging);

        // A packet holds at most one battery event, so one already set makes this throw rather
        // than be overwritten.
        if (out.hasBatteryEvent) {
            throw new IllegalStateException("ControllerEventPacket already has battery event.");
        } else {
            out.hasBatteryEvent = true;
            out.batteryEvent.timestamp = SystemClock.elapsedRealtimeNanos();
            out.batteryEvent.charging = isCharging;
            // 80 -> 5
            // 60 -> 4
            // 40 -> 3
            // 20 -> 2
            // else -> 1
            out.batteryEvent.batteryLevel = batValue < 20 ? 1 : (batValue < 40 ? 2 : (batValue < 60 ? 3 : (batValue < 80 ? 4 : 5)));
            return out;
        }
    }
}
