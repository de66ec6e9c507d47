/*
 * Stands in for libvrcore_native, the platform library that NativeLibraryLoader,
 * MetaworldActivity, DonPrepareActivity, VrNotificationService, VrPaymentsApiImpl and
 * HeadTrackingController load: the compositor, head tracking, controller fusion and decoding,
 * system UI and payments renderers, perf HUD, screen capture and the Lullaby entity runtime.
 * Classes that load no library themselves (Lullaby, system UI, capture, perf HUD) have their
 * functions here, since the activities and services that use them load this one. None of that
 * is rebuilt. Each JNI function gives a plain answer: a fresh handle where the Java
 * side keeps a native pointer, a hash of the name for HashValue, an identity pose where a pose
 * array is read, an event's own values back, and otherwise the argument or zero, false or null.
 */
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>

#include "stand_in.h"

/* FNV-1a over the name's modified UTF-8 bytes, so that different names get different hashes. */
static jlong hash_name(JNIEnv *env, jstring name) {
    uint64_t hash = 14695981039346656037ULL;
    const char *chars;
    size_t i;
    if (name == NULL) {
        return 0;
    }
    chars = (*env)->GetStringUTFChars(env, name, NULL);
    if (chars == NULL) {
        return 0;
    }
    for (i = 0; chars[i] != '\0'; i++) {
        hash ^= (unsigned char) chars[i];
        hash *= 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return (jlong) hash;
}

/* A quaternion (x, y, z, w) then a position, as the pose getters' callers read them. */
static jfloatArray identity_pose(JNIEnv *env) {
    static const jfloat pose[7] = {0, 0, 0, 1, 0, 0, 0};
    jfloatArray array = (*env)->NewFloatArray(env, 7);
    if (array != NULL) {
        (*env)->SetFloatArrayRegion(env, array, 0, 7, pose);
    }
    return array;
}

/* com.google.ar.persistence.NativeServerCallbackHandler */
JNIEXPORT void JNICALL Java_com_google_ar_persistence_NativeServerCallbackHandler_nativeOnResponse(
        JNIEnv *env, jclass clazz, jlong anchorHandle, jlong callbackHandle, jbyteArray response) {}

/* com.google.ar.video.MediaCodecEncoder */
JNIEXPORT void JNICALL Java_com_google_ar_video_MediaCodecEncoder_nativeOnEncodedData(
        JNIEnv *env, jclass clazz, jlong ndkEncoderClient, jobject encodedData, jint codecFlags,
        jint byteCount, jlong presentationTimeUs, jboolean deviceZoomEnabled, jboolean shouldStop) {}

/* com.google.vr.gvr.platform.android.VrAppActivity */
JNIEXPORT void JNICALL Java_com_google_vr_gvr_platform_android_VrAppActivity_nativeOnPause(
        JNIEnv *env, jobject thiz) {}

JNIEXPORT void JNICALL Java_com_google_vr_gvr_platform_android_VrAppActivity_nativeOnResume(
        JNIEnv *env, jobject thiz) {}

JNIEXPORT void JNICALL Java_com_google_vr_gvr_platform_android_VrAppActivity_nativeSetApplicationState(
        JNIEnv *env, jclass clazz, jobject classLoader, jobject context) {}

/* com.google.vr.internal.lullaby.AssetUtils */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_AssetUtils_nativeRegisterAssetTag(
        JNIEnv *env, jclass clazz, jlong registry, jstring assetTag, jobject context,
        jstring jarPath) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_AssetUtils_nativeLoadTextureAtlas(
        JNIEnv *env, jclass clazz, jlong registry, jstring filename) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_AssetUtils_nativeAddReplacementFile(
        JNIEnv *env, jclass clazz, jlong registry, jstring filename, jstring replacementFilename) {}

/* com.google.vr.internal.lullaby.BatteryInfo */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_BatteryInfo_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_BatteryInfo_nativeSetBatteryInfo(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jint batteryLevel, jint batteryState) {}

/* com.google.vr.internal.lullaby.Event */
/*
 * An event's values, as the engine's events keep them: the Java object set under each key, held
 * by a global reference until the event is destroyed. Buckets by event handle.
 */
typedef struct event_value {
    jlong event;
    jlong key;
    jobject value;
    struct event_value *next;
} event_value;

#define EVENT_BUCKETS 1024
static event_value *event_values[EVENT_BUCKETS];
static pthread_mutex_t event_values_lock = PTHREAD_MUTEX_INITIALIZER;

static event_value **event_bucket(jlong event) {
    return &event_values[(uint64_t) event % EVENT_BUCKETS];
}

static event_value *find_event_value(jlong event, jlong key) {
    event_value *entry;
    for (entry = *event_bucket(event); entry != NULL; entry = entry->next) {
        if (entry->event == event && entry->key == key) {
            return entry;
        }
    }
    return NULL;
}

static void put_event_value(JNIEnv *env, jlong event, jlong key, jobject value) {
    event_value *entry = find_event_value(event, key);
    if (entry != NULL) {
        (*env)->DeleteGlobalRef(env, entry->value);
    } else {
        entry = malloc(sizeof(event_value));
        if (entry == NULL) {
            return;
        }
        entry->event = event;
        entry->key = key;
        entry->next = *event_bucket(event);
        *event_bucket(event) = entry;
    }
    entry->value = (*env)->NewGlobalRef(env, value);
}

JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_Event_nativeCreate(
        JNIEnv *env, jobject thiz, jstring type) {
    return stand_in_new_handle();
}

/* A new event with the same values. */
JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_Event_nativeClone(
        JNIEnv *env, jobject thiz, jlong event) {
    jlong clone = stand_in_new_handle();
    event_value *entry;
    pthread_mutex_lock(&event_values_lock);
    for (entry = *event_bucket(event); entry != NULL; entry = entry->next) {
        if (entry->event == event) {
            put_event_value(env, clone, entry->key, entry->value);
        }
    }
    pthread_mutex_unlock(&event_values_lock);
    return clone;
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_Event_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong lullEventPtr) {
    event_value **link = event_bucket(lullEventPtr);
    pthread_mutex_lock(&event_values_lock);
    while (*link != NULL) {
        event_value *entry = *link;
        if (entry->event == lullEventPtr) {
            *link = entry->next;
            (*env)->DeleteGlobalRef(env, entry->value);
            free(entry);
        } else {
            link = &entry->next;
        }
    }
    pthread_mutex_unlock(&event_values_lock);
}

/* The value set under the key, or null. */
JNIEXPORT jobject JNICALL Java_com_google_vr_internal_lullaby_Event_nativeGetValue(
        JNIEnv *env, jobject thiz, jlong lullEventPtr, jlong key, jstring type) {
    event_value *entry;
    jobject value = NULL;
    pthread_mutex_lock(&event_values_lock);
    entry = find_event_value(lullEventPtr, key);
    if (entry != NULL) {
        value = (*env)->NewLocalRef(env, entry->value);
    }
    pthread_mutex_unlock(&event_values_lock);
    return value;
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_Event_nativeSetValue(
        JNIEnv *env, jobject thiz, jlong lullEventPtr, jlong key, jobject data, jstring type) {
    pthread_mutex_lock(&event_values_lock);
    put_event_value(env, lullEventPtr, key, data);
    pthread_mutex_unlock(&event_values_lock);
}

/* com.google.vr.internal.lullaby.HashValue */
JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_HashValue_nativeHash(
        JNIEnv *env, jclass clazz, jstring s) {
    return hash_name(env, s);
}

/* com.google.vr.internal.lullaby.NativeEntity */
JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeCreateChild(
        JNIEnv *env, jobject thiz, jlong registry, jlong entity, jstring inId) {
    return stand_in_new_handle();
}

JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeCreateEntity(
        JNIEnv *env, jclass clazz, jlong registry, jstring inId) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeConnect(
        JNIEnv *env, jobject thiz, jlong registry, jlong entity, jlong typeId) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeDisconnect(
        JNIEnv *env, jobject thiz, jlong registry, jlong entity, jlong typeId) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeSetBitmap(
        JNIEnv *env, jobject thiz, jlong registry, jlong entity, jstring textureName,
        jobject bitmap, jboolean ignoreAlpha) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_NativeEntity_nativeSend(
        JNIEnv *env, jobject thiz, jlong registry, jlong entity, jlong eventId) {}

/* com.google.vr.internal.lullaby.NetworkDisplaySystem */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_NetworkDisplaySystem_nativeSendNetworkStateChangedEvent(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jint networkState, jint wifiState,
        jstring wifiSsid) {}

/* com.google.vr.internal.lullaby.Registry */
JNIEXPORT jlong JNICALL Java_com_google_vr_internal_lullaby_Registry_nativeAcquireRegistryFromLullApp(
        JNIEnv *env, jclass clazz, jlong lullApplication) {
    return lullApplication;
}

/* com.google.vr.internal.lullaby.TimeInfo */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_TimeInfo_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_TimeInfo_nativeSetTimeInfo(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jstring time, jstring date, jint hours,
        jint minutes, jint seconds) {}

/* com.google.vr.internal.lullaby.contrib.BatteryInfo */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_contrib_BatteryInfo_nativeSetBatteryInfo(
        JNIEnv *env, jobject thiz, jlong nativePointer, jint level, jint status) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_contrib_BatteryInfo_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativePointer) {}

/* com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_contrib_NetworkDisplaySystem_nativeSendNetworkStateChangedEvent(
        JNIEnv *env, jobject thiz, jlong registryHandle, jint cellState, jint wifiState,
        jstring wifiSsid) {}

/* com.google.vr.internal.lullaby.contrib.TimeInfo */
JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_contrib_TimeInfo_nativeSetTimeInfo(
        JNIEnv *env, jobject thiz, jlong nativePointer, jstring timeString, jstring dateString,
        jint hour, jint minute, jint second) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_lullaby_contrib_TimeInfo_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativePointer) {}

/* com.google.vr.internal.tracking.HeadTrackingServiceBridge$DefaultNativeClient */
JNIEXPORT void JNICALL Java_com_google_vr_internal_tracking_HeadTrackingServiceBridge_00024DefaultNativeClient_nativeOnServiceConnected(
        JNIEnv *env, jobject thiz, jlong peer) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_tracking_HeadTrackingServiceBridge_00024DefaultNativeClient_nativeProcessServiceState(
        JNIEnv *env, jobject thiz, jlong peer, jbyteArray state) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_tracking_HeadTrackingServiceBridge_00024DefaultNativeClient_nativeResetHeadTrackingMemory(
        JNIEnv *env, jobject thiz, jlong peer) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_tracking_HeadTrackingServiceBridge_00024DefaultNativeClient_nativeSetHeadTrackingAshmem(
        JNIEnv *env, jobject thiz, jlong peer, jint size, jint fd) {}

JNIEXPORT void JNICALL Java_com_google_vr_internal_tracking_HeadTrackingServiceBridge_00024DefaultNativeClient_nativeSetHeadTrackingHardwareBuffer(
        JNIEnv *env, jobject thiz, jlong peer, jint state) {}

/* com.google.vr.vrcore.capture.ScreenCaptureTarget */
JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativeInitScreenCaptureSurface(
        JNIEnv *env, jclass clazz, jlong targetId, jlong layerHandle, jobject surface, jint width,
        jint height, jfloat heightOffset, jobject primaryRecord, jobject overlayRecord,
        jint captureType, jint defaultOrientation, jobject resultReceiver) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativeResumeCapture(
        JNIEnv *env, jclass clazz, jlong targetId) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativePauseCapture(
        JNIEnv *env, jclass clazz, jlong targetId) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativeDestroyScreenCaptureSurface(
        JNIEnv *env, jclass clazz, jlong targetId, jlong layerHandle) {}

JNIEXPORT jobject JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativeGetWatermarkSurface(
        JNIEnv *env, jclass clazz, jlong targetId, jlong layerHandle) {
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_google_vr_vrcore_capture_ScreenCaptureTarget_nativeGetSplashSurface(
        JNIEnv *env, jclass clazz, jlong targetId, jlong layerHandle) {
    return NULL;
}

/* com.google.vr.vrcore.compositor.VrCoreCompositor */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeCreate(
        JNIEnv *env, jobject thiz, jbyteArray viewerParamBytes, jbyteArray cardboardParamBytes,
        jboolean escapeText, jboolean debugEnabled) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeCreateUiOverlaySurface(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT jobject JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeGetUiOverlaySurface(
        JNIEnv *env, jobject thiz, jlong ptr) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeUpdateSchedulerPolicy(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeOnPause(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeOnResume(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeOnGlContextReady(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeOnDrawFrame(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeTakeScreenshot(
        JNIEnv *env, jobject thiz, jlong ptr, jstring path) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeRefreshPerformanceMonitoringSetting(
        JNIEnv *env, jobject thiz, jlong ptr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeSetSysUiPid(
        JNIEnv *env, jobject thiz, jlong ptr, jint pid) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeSetCurrentAppPid(
        JNIEnv *env, jobject thiz, jlong ptr, jint pid) {}

JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeIsTrackingRunning(
        JNIEnv *env, jobject thiz, jlong ptr) {
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeGetSerializedAnalyticsSample(
        JNIEnv *env, jobject thiz, jlong ptr) {
    return NULL;
}

JNIEXPORT jfloat JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeGetAsyncReprojectionFps(
        JNIEnv *env, jobject thiz, jlong ptr) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeGetAsyncReprojectionTotalNumMissedVsyncs(
        JNIEnv *env, jobject thiz, jlong ptr) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeApplyFadeOverlay(
        JNIEnv *env, jobject thiz, jlong ptr, jint idx, jint arg2, jlong fadeLength, jint argb) {}

JNIEXPORT jstring JNICALL Java_com_google_vr_vrcore_compositor_VrCoreCompositor_nativeDumpState(
        JNIEnv *env, jobject thiz, jlong ptr, jstring prefix) {
    return NULL;
}

/* com.google.vr.vrcore.compositor.performance.NativePerfHudApiImpl */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeCreate(
        JNIEnv *env, jobject thiz) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeOnDrawFrame(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeOnGlContextReady(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jint width, jint height, jboolean enabled,
        jfloatArray viewMatrix, jfloatArray projectionMatrix) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeUpdateApplicationStats(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jbyteArray stats) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_compositor_performance_NativePerfHudApiImpl_nativeUpdateGvrAnalytics(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jbyteArray analytics) {}

/* com.google.vr.vrcore.controller.ClockConverterJni */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_controller_ClockConverterJni_nativeConvertSensorTimestamp(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jlong timestamp) {
    return timestamp;
}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_controller_ClockConverterJni_nativeCreateClockConverter(
        JNIEnv *env, jobject thiz, jlong options) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ClockConverterJni_nativeDestroyClockConverter(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ClockConverterJni_nativeResetClockConverter(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

/* com.google.vr.vrcore.controller.ControllerFusion */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_controller_ControllerFusion_nativeCreateFusion(
        JNIEnv *env, jobject thiz, jbyteArray imuConfig, jbyteArray poseConfig,
        jint controllerIndex) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ControllerFusion_nativeDestroyFusion(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT jint JNICALL Java_com_google_vr_vrcore_controller_ControllerFusion_nativeFusionGetLatestControllerPose(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jfloatArray pose) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ControllerFusion_nativeFusionProcessImuMeasurement(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jlong timestamp, jfloatArray accelerometer,
        jfloatArray gyroscope, jfloatArray magnetometer) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ControllerFusion_nativeFusionProcessPoseMeasurement(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jlong timestamp, jfloatArray pose,
        jint poseType, jint flags) {}

/* com.google.vr.vrcore.controller.ProxyHeadPoseTracker */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_controller_ProxyHeadPoseTracker_nativeCreate(
        JNIEnv *env, jobject thiz) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ProxyHeadPoseTracker_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong nativeHandle) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_ProxyHeadPoseTracker_nativeGetPoseInHts(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jlong timestamp, jfloatArray rotation,
        jfloatArray position) {}

JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_controller_ProxyHeadPoseTracker_nativeGetStartSpaceOriginInHeadTrackingSpace(
        JNIEnv *env, jobject thiz, jlong nativeHandle, jfloatArray rotation, jfloatArray position) {
    return JNI_FALSE;
}

/* com.google.vr.vrcore.controller.devices.nova.NovaController */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaController_nativeComputePose(
        JNIEnv *env, jobject thiz, jlong nativePoseProcessorPtr, jlong timestamp,
        jintArray calibrationData, jfloatArray imuState, jfloatArray accelerometer,
        jfloatArray gyroscope, jfloatArray imuOrientation, jfloatArray orientation,
        jintArray touchpadPosition) {}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaController_nativeCreateProcessor(
        JNIEnv *env, jobject thiz, jint controllerId) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaController_nativeDestroyProcessor(
        JNIEnv *env, jobject thiz, jlong nativePoseProcessorPtr) {}

/* com.google.vr.vrcore.controller.devices.nova.NovaTracker */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaTracker_nativeDecodeBleStatusPacket(
        JNIEnv *env, jobject thiz, jbyteArray packet, jintArray values, jcharArray text) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaTracker_nativeDecodeControllerPacket(
        JNIEnv *env, jobject thiz, jbyteArray packet, jfloatArray gyroscope,
        jfloatArray magnetometer, jfloatArray orientation, jbooleanArray buttons,
        jfloatArray touchpadRange, jlongArray timestamps, jintArray batteryLevel,
        jintArray sequence, jintArray calibrationData) {}

JNIEXPORT jobjectArray JNICALL Java_com_google_vr_vrcore_controller_devices_nova_NovaTracker_nativeDecodeFirmwareResponsePacket(
        JNIEnv *env, jobject thiz, jbyteArray packet) {
    return (*env)->NewObjectArray(env, 6, (*env)->FindClass(env, "java/lang/String"), NULL);
}

/* com.google.vr.vrcore.daydream.MetaworldActivity */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_daydream_MetaworldActivity_nativeCreate(
        JNIEnv *env, jobject thiz) {
    return stand_in_new_handle();
}

/* com.google.vr.vrcore.library.DvrHelpers */
JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_library_DvrHelpers_nativeReadDeviceParamsBytes(
        JNIEnv *env, jclass clazz) {
    return NULL;
}

/* com.google.vr.vrcore.library.NativeLibraryLoader */
JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_library_NativeLibraryLoader_nativeDlclose(
        JNIEnv *env, jclass clazz, jlong handle) {
    return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_library_NativeLibraryLoader_nativeDlopen(
        JNIEnv *env, jclass clazz, jobject classLoader, jobject context, jstring path) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_library_NativeLibraryLoader_nativeInitNativeState(
        JNIEnv *env, jclass clazz, jobject context) {
}

/* com.google.vr.vrcore.library.extensions.InProcessPerfHudContext */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeInProcessPerfHudContextCreate(
        JNIEnv *env, jclass clazz) {
    return stand_in_new_handle();
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeIsPerfHudEnabled(
        JNIEnv *env, jclass clazz, jlong contextHandle) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeHudRender(
        JNIEnv *env, jclass clazz, jlong contextHandle, jfloatArray views,
        jfloatArray projections) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeUpdatePerformanceInfo(
        JNIEnv *env, jclass clazz, jlong contextHandle, jbyteArray data) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeOnGlContextReady(
        JNIEnv *env, jclass clazz, jlong contextHandle, jlong gvrContextPtr) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_library_extensions_InProcessPerfHudContext_nativeInProcessPerfHudContextRelease(
        JNIEnv *env, jclass clazz, jlong contextHandle) {}

/* com.google.vr.vrcore.library.extensions.OutOfProcessPerfHudContext */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_library_extensions_OutOfProcessPerfHudContext_nativeCreate(
        JNIEnv *env, jclass clazz, jlong gvrContextPtr) {
    return stand_in_new_handle();
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_library_extensions_OutOfProcessPerfHudContext_nativeQueryData(
        JNIEnv *env, jclass clazz, jlong contextHandle) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_library_extensions_OutOfProcessPerfHudContext_nativeQueryAppToServiceUpdate(
        JNIEnv *env, jclass clazz, jlong contextHandle) {
    return NULL;
}

/* com.google.vr.vrcore.modules.calibration.CalibrationActivity */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_modules_calibration_CalibrationActivity_nativeCreate(
        JNIEnv *env, jobject thiz) {
    return stand_in_new_handle();
}

/* com.google.vr.vrcore.modules.sysui.appenv.AppEnvUi */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_appenv_AppEnvUi_nativeUpdateLastFrameAppEnv(
        JNIEnv *env, jclass clazz, jlong state, jlong appEnvHandle, jobject texture, jint width,
        jint height, jfloat left, jfloat top, jfloat right, jfloat bottom,
        jfloatArray appEnvOrientation) {}

/* com.google.vr.vrcore.modules.sysui.base.ModalRoot */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_modules_sysui_base_ModalRoot_nativeGetModalRoot(
        JNIEnv *env, jclass clazz, jlong rendererState) {
    return stand_in_new_handle();
}

/* com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiEntityUtils_nativeSetLocalizedNavButtonText(
        JNIEnv *env, jclass clazz, jlong rendererState, jlong entityId, jint stringId,
        jobjectArray formatArgs, jint arrayLength) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiEntityUtils_nativeSetLocalizedText(
        JNIEnv *env, jclass clazz, jlong rendererState, jlong entityId, jint stringId,
        jobjectArray formatArgs, jint arrayLength) {}

/* com.google.vr.vrcore.modules.sysui.base.SysUiRenderer */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiRenderer_nativeAcquireRegistry(
        JNIEnv *env, jclass clazz, jlong nativeHandle) {
    return nativeHandle;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiRenderer_nativeAdvanceFrame(
        JNIEnv *env, jclass clazz, jlong nativeRenderer, jboolean sysuiActive) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiRenderer_nativeInitialize(
        JNIEnv *env, jclass clazz, jlong nativeRenderer) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_base_SysUiRenderer_nativeDestroy(
        JNIEnv *env, jclass clazz, jlong nativeRenderer) {}

/* com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_modules_sysui_base_WorldLockedSysUiApp_nativeCreateWorldLockedRenderer(
        JNIEnv *env, jclass clazz, jlong state, jboolean startVisible) {
    return stand_in_new_handle();
}

/* com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay */
JNIEXPORT jstring JNICALL Java_com_google_vr_vrcore_modules_sysui_compatibilityui_CompatibilityUiOverlay_nativeDump(
        JNIEnv *env, jclass clazz, jlong dispatcherPtr, jstring prefix) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_compatibilityui_CompatibilityUiOverlay_nativeRegisterVisibilityCallback(
        JNIEnv *env, jclass clazz, jlong dispatcherPtr, jobject callback) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_compatibilityui_CompatibilityUiOverlay_nativeScaleDisplayView(
        JNIEnv *env, jclass clazz, jfloat renderScale) {}

/* com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_modules_sysui_critical_CriticalOverlayApp_nativeCreateCriticalOverlayRenderer(
        JNIEnv *env, jclass clazz, jlong contextHandle) {
    return stand_in_new_handle();
}

/* com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_critical_message_SystemMessage_nativeInitialize(
        JNIEnv *env, jobject thiz, jlong scene) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_critical_message_SystemMessage_nativeDisplayImageSystemMessage(
        JNIEnv *env, jobject thiz, jlong scene, jobject image, jfloat width, jfloat height,
        jlong durationMs) {}

/* com.google.vr.vrcore.modules.sysui.critical.recording.RecordingStatus */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_critical_recording_RecordingStatus_nativeInitialize(
        JNIEnv *env, jobject thiz, jlong handle) {}

/* com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_critical_safety_SafetyArrow_nativeInitialize(
        JNIEnv *env, jobject thiz, jlong handle) {}

/* com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_headsup_HeadsUpRenderer_nativeSetSurfaceSize(
        JNIEnv *env, jclass clazz, jobject surface, jint i, jint i2) {}

/* com.google.vr.vrcore.modules.sysui.util.ConfigUtil */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_modules_sysui_util_ConfigUtil_nativeSetConfig(
        JNIEnv *env, jclass clazz, jlong j, jlong j2) {}

/* com.google.vr.vrcore.payments.NativeVrPayments */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_payments_NativeVrPayments_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong instance) {}

/* com.google.vr.vrcore.payments.VrPaymentsActivityDelegateImpl */
JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_payments_VrPaymentsActivityDelegateImpl_nativeCreateVrApp(
        JNIEnv *env, jobject thiz, jstring settings) {
    return stand_in_new_handle();
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_payments_VrPaymentsActivityDelegateImpl_nativeOnResume(
        JNIEnv *env, jobject thiz, jobject activity) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_payments_VrPaymentsActivityDelegateImpl_nativeOnPause(
        JNIEnv *env, jobject thiz) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_payments_VrPaymentsActivityDelegateImpl_nativeSetApplicationState(
        JNIEnv *env, jobject thiz, jobject appClassLoader, jobject appContext) {}

/* com.google.vr.vrcore.tracking.HeadTrackingService$DefaultNativeClient */
JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeDestroy(
        JNIEnv *env, jclass clazz, jlong handle) {}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeCreateAshmem(
        JNIEnv *env, jclass clazz, jint length, jint fd) {
    return stand_in_new_handle();
}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeCreateHardwareBuffer(
        JNIEnv *env, jclass clazz, jint length, jlong fence_offset) {
    return stand_in_new_handle();
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetSerializedRecenteredState(
        JNIEnv *env, jclass clazz, jlong handle, jboolean deresOnly) {
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetSerializedTrackerState(
        JNIEnv *env, jclass clazz, jlong addr) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSendArCoreShimRequest(
        JNIEnv *env, jclass clazz, jlong addr, jint requestType, jbyteArray request) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetSerializedTrackerState(
        JNIEnv *env, jclass clazz, jlong handle, jbyteArray trackerState) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeOnSensorLoggingSettingChanged(
        JNIEnv *env, jclass clazz, jlong handle, jboolean enable) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetActiveStartSpace(
        JNIEnv *env, jclass clazz, jlong handle, jint startSpace) {}

JNIEXPORT jint JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetActiveStartSpace(
        JNIEnv *env, jclass clazz, jlong handle) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetIsPaused(
        JNIEnv *env, jclass clazz, jlong handle) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetIsPaused(
        JNIEnv *env, jclass clazz, jlong handle, jboolean paused) {}

JNIEXPORT jfloatArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetStartSpaceOriginQuatAndPosInTrackingSpace(
        JNIEnv *env, jclass clazz, jlong handle) {
    return identity_pose(env);
}

JNIEXPORT jfloatArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetHeadQuatAndPosInSensorSpace(
        JNIEnv *env, jclass clazz, jlong handle) {
    return identity_pose(env);
}

JNIEXPORT jfloatArray JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetHeadQuatAndPosInStartSpace(
        JNIEnv *env, jclass clazz, jlong handle) {
    return identity_pose(env);
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeRecenter(
        JNIEnv *env, jclass clazz, jlong handle, jint type, jboolean yawOnly,
        jboolean recenterColumn3) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetupRoom(
        JNIEnv *env, jclass clazz, jlong handle, jbyteArray floorPlane) {}

JNIEXPORT jfloat JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetFloorHeight(
        JNIEnv *env, jclass clazz, jlong addr) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetTracker(
        JNIEnv *env, jclass clazz, jlong addr, jint trackerType, jint sensorType) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeGetSixDofFailureAndRecoveryTimestamp(
        JNIEnv *env, jclass clazz, jlong addr) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeCheckPoseFailureAndRecovery(
        JNIEnv *env, jclass clazz, jlong addr) {
    return 7;
}

JNIEXPORT jfloat JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeOverrideFakeFloorHeight(
        JNIEnv *env, jclass clazz, jlong addr, jboolean override, jfloat fakeHeight) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetFakeMode(
        JNIEnv *env, jclass clazz, jlong handle, jint mode, jfloat speed, jint axis) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetFakePoseRPY(
        JNIEnv *env, jclass clazz, jlong handle, jfloat roll, jfloat pitch, jfloat yaw, jfloat tx,
        jfloat ty, jfloat tz) {}

JNIEXPORT void JNICALL Java_com_google_vr_vrcore_tracking_HeadTrackingService_00024DefaultNativeClient_nativeSetFakePoseQuat(
        JNIEnv *env, jclass clazz, jlong handle, jfloat qx, jfloat qy, jfloat qz, jfloat qw,
        jfloat tx, jfloat ty, jfloat tz) {}
