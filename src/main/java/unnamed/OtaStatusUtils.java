package unnamed;

import android.util.Log;

import java.util.HashMap;

/**
 * Turns numeric OTA status codes into capture error codes, and into readable messages from a table
 * filled when the class loads.
 */
public final class OtaStatusUtils {
    private static final String tag = OtaStatusUtils.class.getSimpleName();
    private static final HashMap<Integer, String> errorMessages = new HashMap<>();

    /**
     * Several statuses share a result: 3 and 8 both map to a low battery error, and 1 and 2 both
     * map to an OTA service error. Any value outside 0 to 8 is logged and yields UNKNOWN_ERROR.
     */
    public static CaptureError toErrorCode(int otaStatus) {
        CaptureError errorCode = CaptureError.UNKNOWN_ERROR;

        switch (otaStatus) {
            case 5:
                errorCode = CaptureError.CONTROLLER_NOT_FOUND;
                break;
            case 6:
                errorCode = CaptureError.CONTROLLER_PROTOCOL_FAILURE;
                break;
            case 8:
            case 3:
                errorCode = CaptureError.CONTROLLER_BATTERY_TOO_LOW;
                break;
            case 7:
                errorCode = CaptureError.CONTROLLER_FIRMWARE_ERROR;
                break;
            // Status 0 means success and has no error code of its own. It is logged as an error
            // and reported as UNKNOWN_ERROR.
            case 0:
                errorCode = CaptureError.UNKNOWN_ERROR;
                Log.e(tag, "No VrCore.ErrorCode for SUCCESS, defaulting to UNKNOWN_ERROR.");
                break;
            case 4:
                errorCode = CaptureError.CONTROLLER_BLUETOOTH_ERROR;
                break;
            case 1:
            case 2:
                errorCode = CaptureError.CONTROLLER_OTA_SERVICE_ERROR;
                break;
            default:
                Log.e(tag,
                        new StringBuilder(58)
                                .append("Invalid OtaStatus ")
                                .append(otaStatus)
                                .append(", defaulting to UNKNOWN_ERROR")
                                .toString());
        }

        return errorCode;
    }

    /**
     * Looks the code up in the message table. A missing code such as 42 gives "Invalid status
     * code: 42" instead of null.
     */
    public static String describeStatus(int ovrStatus) {
        String description = errorMessages.get(ovrStatus);
        if (description == null) {
            description = new StringBuilder(32)
                    .append("Invalid status code: ")
                    .append(ovrStatus)
                    .toString();
        }

        return description;
    }

    public static boolean isErrorStatus(int ovrStatus) {
        // Only 0 counts as success. Every other value, even one outside the table, is an error.
        return ovrStatus != 0;
    }

    static {
        // Codes 0 to 8 here use the same numbering as the switch in toErrorCode.
        errorMessages.put(0, "Operation succeeded");
        errorMessages.put(1, "Operation stopped");
        errorMessages.put(2, "Invalid internal state");
        errorMessages.put(3, "Battery too low");
        errorMessages.put(4, "Bluetooth error");
        errorMessages.put(5, "Controller not found");
        errorMessages.put(6, "Protocol failure");
        errorMessages.put(7, "Firmware file error");
        errorMessages.put(8, "Battery missing");
    }
}
