/*
 * Declares an empty class with no fields or methods.
 */
package com.google.vr.sdk.performance.nano;

public class Performance {}
