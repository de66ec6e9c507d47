/*
 * Plain holder of fixed-size public arrays for one Nova controller's sensor, touchpad, button,
 * battery and timestamp values. The arrays are final, so their contents are updated in place
 * rather than replaced.
 */
package unnamed;

import com.google.vr.vrcore.controller.devices.nova.NovaController;

/**
 * Container class for the state of a Nova controller.
 */
public final class NovaControllerState {
  public final float[] gyroscope = new float[3];
  public final int[] sequence = new int[1];
  public final float[] touchpadRange = {255.0F, 255.0F};
  public final int[] batteryLevel = new int[1];
  public final float[] magnetometer = new float[3];
  public final int[] touchpadPosition = new int[2];
  public final float[] accelerometer = new float[3];
  public final int[] calibrationData = new int[72];
  public final float[] orientation = new float[4];
  public final float[] position = new float[3];
  /**
   * One flag per entry in NovaController.BUTTON_IDS, so button indexes line up with that array.
   */
  public final boolean[] buttons = new boolean[NovaController.BUTTON_IDS.length];
  public final long[] timestamps = new long[2];
}
