/*
 * Stands in for libinput_client, which InputClient and TextureAtlas load: the native keyboard
 * input client that receives their results and notifications. Nothing native waits on them
 * here, so each callback returns at once.
 */
#include <jni.h>

/* com.google.vr.internal.lullaby.keyboard.InputClient */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_keyboard_InputClient_nativeOnResult(
        JNIEnv *env, jclass clazz, jlong nativeContext, jlong nativeCallback, jint sequence,
        jint error, jobject data) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_keyboard_InputClient_nativeOnNotification(
        JNIEnv *env, jclass clazz, jlong nativeContext, jlong nativeCallback, jint sequence,
        jint error, jobject data) {}

/* com.google.vr.internal.lullaby.keyboard.TextureAtlas */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_keyboard_TextureAtlas_nativeOnResult(
        JNIEnv *env, jclass clazz, jlong context, jlong callback, jint opId, jobject atlas) {}
