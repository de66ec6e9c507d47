/*
 * Binder stub that gives remote callers a NativeGvrLibraryLoader. Context arguments arrive as
 * IObjectWrapper values and are unwrapped with ObjectWrapper.unwrap, and an
 * IllegalArgumentException from unwrapping is rethrown as IllegalStateException.
 */
package com.google.vr.vrcore.library;

import android.content.Context;

import com.google.vr.vrcore.library.api.IVrCreator$Stub;
import com.google.vr.vrcore.library.api.IVrNativeLibraryLoader;

import unnamed.IObjectWrapper;
import unnamed.NativeGvrLibraryLoader;
import unnamed.ObjectWrapper;

public class VrCreator extends IVrCreator$Stub {
    @Override
    public IVrNativeLibraryLoader DEPRECATED_newNativeLibraryLoader(IObjectWrapper iObjectWrapper) {
        try {
            // The unwrapped value is discarded, and the loader below is built without a context.
            ObjectWrapper.unwrap(iObjectWrapper, Context.class);
            return new NativeGvrLibraryLoader();
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IVrNativeLibraryLoader newNativeLibraryLoader(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) {
        try {
            // Both wrappers are unwrapped as Context in argument order and passed to the
            // two-argument constructor.
            return new NativeGvrLibraryLoader(ObjectWrapper.unwrap(iObjectWrapper, Context.class), ObjectWrapper.unwrap(iObjectWrapper2, Context.class));
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }
}
