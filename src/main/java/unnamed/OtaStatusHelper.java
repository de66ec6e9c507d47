/*
 * Turns integer OTA status codes into text and into a second set of error codes. Codes 0 to 8 are
 * known; 0 alone counts as success, and isError treats every other value, known or not, as an
 * error.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class OtaStatusHelper {

    private static final String TAG = OtaStatusHelper.class.getSimpleName();

    /**
     * Raw map keyed by autoboxed Integer, so get(code) with an int boxes to an equal key; every
     * value is a String, which keeps the cast in getStatusMessage valid.
     */
    private static HashMap STATUS_MESSAGES = new HashMap();

    static {
        STATUS_MESSAGES.put(0, "Operation succeeded");
        STATUS_MESSAGES.put(1, "Operation stopped");
        STATUS_MESSAGES.put(2, "Invalid internal state");
        STATUS_MESSAGES.put(3, "Battery too low");
        STATUS_MESSAGES.put(4, "Bluetooth error");
        STATUS_MESSAGES.put(5, "Controller not found");
        STATUS_MESSAGES.put(6, "Protocol failure");
        STATUS_MESSAGES.put(7, "Firmware file error");
        STATUS_MESSAGES.put(8, "Battery missing");
    }

    public static String getStatusMessage(int code) {

        String msg = (String) STATUS_MESSAGES.get(code);

        if (msg == null) {
            // Unknown codes get a built message, such as "Invalid status code: 12", so the method
            // never returns null.
            msg = new String("Invalid status code: " + code);
        }

        return msg;

    }

    public static boolean isError(int code) {
        return code != 0;
    }

    /**
     * Several statuses share a result: 3 and 8 both give 101, and 1 and 2 both give 115. Status 0
     * and any unmapped code return 0 after logging.
     */
    public static int toErrorCode(int code) {

        int result = 0;

        switch (code) {

        case 0:
            Log.e(TAG, "No VrCore.ErrorCode for SUCCESS, defaulting to UNKNOWN_ERROR.");

            break;

        case 7:
            result = 113;

            break;

        case 3:
        case 8:
            result = 101;

            break;

        case 4:
            result = 102;

            break;

        case 5:
            result = 110;

            break;

        case 6:
            result = 111;

            break;

        case 2:
        case 1:
            result = 115;

            break;

        default:
            Log.e(TAG,
                    "Invalid OtaStatus " + code + ", defaulting to UNKNOWN_ERROR");

        }

        return result;

    }

}
