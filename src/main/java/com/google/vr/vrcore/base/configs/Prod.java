/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.google.vr.vrcore.base.configs;

public class Prod {
}
