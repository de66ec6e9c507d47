package unnamed;

/** The part of BatteryItem that its callers use. */
public interface BatteryTile {
  void updateBattery(int batteryStatus, int batteryLevel);
}
