/*
 * Turns a Status into an exception whose message is the status code, a colon and space, then the
 * message. For example, code 8 with message "x" gives "8: x", and a null message gives "8: ".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public ApiException(final Status status) {
        super(describe(status));
    }

    private static String describe(final Status status) {
        final int statusCode = status.f;
        final String statusMessage = status.g == null ? "" : status.g;
        final int length = statusMessage.length();
        return new StringBuilder(length + 13 /* Max length of int is 11 + 2 for ": " */)
                .append(statusCode)
                .append(": ")
                .append(statusMessage).toString();
    }
}
