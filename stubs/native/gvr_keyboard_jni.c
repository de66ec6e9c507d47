/*
 * Stands in for libgvr_keyboard_jni, which GvrKeyboard loads after libgvr_keyboard: the JNI side
 * of the keyboard. Initialization keeps nothing.
 */
#include <jni.h>

/* com.google.vr.keyboard.GvrKeyboard */
JNIEXPORT void JNICALL Java_com_google_vr_keyboard_GvrKeyboard_nativeInitialize(
        JNIEnv *env, jclass clazz, jobject context, jobject classLoader) {}
