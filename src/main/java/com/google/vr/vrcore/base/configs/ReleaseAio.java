/*
 * Declares an empty public class with no fields or methods.
 */
package com.google.vr.vrcore.base.configs;

public class ReleaseAio {}
