/*
 * Shared by the native stand-ins in this folder. Each .c file here stands in for one native
 * library that the app loads with System.loadLibrary; the engine, renderer, sensor fusion and
 * drivers behind those libraries are not rebuilt. The stand-ins only define the JNI functions
 * that the Java side declares native, with plain answers that let it go on.
 */
#ifndef STAND_IN_H
#define STAND_IN_H

#include <jni.h>
#include <stdatomic.h>

/*
 * A fresh non-zero handle on each call, for a Java field that keeps a native pointer and checks
 * it against 0. It points at nothing, so destroying it has nothing to free.
 */
static inline jlong stand_in_new_handle(void) {
    static atomic_long last_handle;
    return (jlong) atomic_fetch_add(&last_handle, 1) + 1;
}

#endif
