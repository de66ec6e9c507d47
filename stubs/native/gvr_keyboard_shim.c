/*
 * Stands in for libgvr_keyboard_shim, the keyboard shim that GvrKeyboard loads when the main
 * keyboard pair fails to load. The Java side calls nothing in it directly, so it defines no
 * functions; it only has to load.
 */
#include <jni.h>
