/*
 * Stands in for libgvr_keyboard, the keyboard engine that GvrKeyboard loads before its JNI
 * library. The Java side calls nothing in it directly, so it defines no functions; it only has
 * to load.
 */
#include <jni.h>
