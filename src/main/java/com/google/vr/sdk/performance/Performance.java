/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.vr.sdk.performance;

public final class Performance {}
