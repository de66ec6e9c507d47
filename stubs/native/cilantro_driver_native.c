/*
 * Stands in for libcilantro_driver_native, which NativeLibraryLoader2 loads for CilantroDriver:
 * the Cilantro controller driver, its client and head pose provider. None of that is rebuilt.
 * The driver, client, subscription and head pose provider calls give fresh handles; the remote,
 * haptics and auto-connect calls report false, and no bonded remotes are listed.
 */
#include "stand_in.h"

/* com.google.vr.internal.controller.cilantro.CilantroDriver */
JNIEXPORT jlong JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_initializeNativeDriver(
        JNIEnv *env, jobject thiz, jbyteArray paramArrayOfByte1, jbyteArray paramArrayOfByte2,
        jbyteArray paramArrayOfByte3, jbyteArray paramArrayOfByte4, jobject paramUsbSerialStream1,
        jobject paramUsbSerialStream2, jlong paramLong) {
    return stand_in_new_handle();
}

JNIEXPORT jlong JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_initializeNativeClient(
        JNIEnv *env, jobject thiz, jboolean paramBoolean, jdouble paramDouble1,
        jdouble paramDouble2) {
    return stand_in_new_handle();
}

JNIEXPORT jlong JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_subscribeToNativeClient(
        JNIEnv *env, jobject thiz, jlong paramLong) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_unsubscribeFromNativeClient(
        JNIEnv *env, jobject thiz, jlong paramLong1, jlong paramLong2) {}

JNIEXPORT jlong JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_initializeAndRegisterProxyHeadPoseProvider(
        JNIEnv *env, jobject thiz, jlong paramLong, jboolean paramBoolean) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_destroyJni(
        JNIEnv *env, jobject thiz, jlong paramLong1, jlong paramLong2, jlong paramLong3) {}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeEnableAutoConnect(
        JNIEnv *env, jobject thiz, jlong paramLong) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeRegisterRemote(
        JNIEnv *env, jobject thiz, jlong paramLong, jint paramInt, jbyteArray paramArrayOfByte1,
        jbyteArray paramArrayOfByte2, jbyteArray paramArrayOfByte3) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeStartRemoteSetup(
        JNIEnv *env, jobject thiz, jlong paramLong, jint paramInt) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeCancelRemoteSetup(
        JNIEnv *env, jobject thiz, jlong paramLong) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeForgetRemote(
        JNIEnv *env, jobject thiz, jlong paramLong, jint paramInt) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeForgetAllRemotes(
        JNIEnv *env, jobject thiz, jlong paramLong) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeBleBondedRemotes(
        JNIEnv *env, jobject thiz, jlong paramLong, jobject paramByteBuffer) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeHapticsEffect(
        JNIEnv *env, jobject thiz, jlong paramLong, jint paramInt1, jint paramInt2,
        jint paramInt3) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_internal_controller_cilantro_CilantroDriver_nativeHapticsVibrate(
        JNIEnv *env, jobject thiz, jlong paramLong, jint paramInt1, jint paramInt2, jint paramInt3,
        jdouble paramDouble) {
    return JNI_FALSE;
}
