// Stand-in for the Play services client library's Result: what a Play services call answers.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
