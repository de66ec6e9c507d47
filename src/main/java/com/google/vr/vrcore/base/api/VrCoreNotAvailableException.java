package com.google.vr.vrcore.base.api;

/** Thrown when the VrCore package is not installed, or its details can't be read. */
public class VrCoreNotAvailableException extends Exception {
    public VrCoreNotAvailableException(String message) {
        super(message);
    }
}
