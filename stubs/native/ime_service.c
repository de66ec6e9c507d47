/*
 * Stands in for libime_service, which ImeService loads: the native input method service behind
 * its requests. It holds no callbacks, and a request gets no reply bundle (null).
 */
#include <jni.h>

/* com.google.vr.internal.lullaby.keyboard.ime.ImeService */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_keyboard_ime_ImeService_nativeOnDebugRequest(
        JNIEnv *env, jclass clazz, jlong debugContext, jlong debugCallback) {}

JNIEXPORT jobject JNICALL Java_com_google_vr_internal_lullaby_keyboard_ime_ImeService_nativeOnRequest(
        JNIEnv *env, jclass clazz, jlong requestContext, jlong requestCallback, jstring sessionKey,
        jint sessionId, jobject bundle) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_keyboard_ime_ImeService_nativeResetCallback(
        JNIEnv *env, jclass clazz, jlong requestCallback, jlong debugContext) {}
