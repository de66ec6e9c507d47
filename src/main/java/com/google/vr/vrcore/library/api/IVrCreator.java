package com.google.vr.vrcore.library.api;

import android.os.IInterface;

import unnamed.IObjectWrapper;

/**
 * Binder interface "com.google.vr.vrcore.library.api.IVrCreator": the entry point that a GVR
 * app's SDK loads from this package by class loading and asks for a native library loader, handing
 * in its contexts wrapped in {@link IObjectWrapper}s.
 */
public interface IVrCreator extends IInterface {
    IVrNativeLibraryLoader DEPRECATED_newNativeLibraryLoader(IObjectWrapper context);

    IVrNativeLibraryLoader newNativeLibraryLoader(IObjectWrapper vrCoreContext, IObjectWrapper clientContext);
}
