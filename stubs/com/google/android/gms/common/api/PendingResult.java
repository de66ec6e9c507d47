// Stand-in for the Play services client library's PendingResult: a call's Result, handed to a
// callback once it is known.
package com.google.android.gms.common.api;

public class PendingResult {
    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    /** A result that is known at once. */
    public static PendingResult immediate(Result result) {
        return new PendingResult(result);
    }

    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}
