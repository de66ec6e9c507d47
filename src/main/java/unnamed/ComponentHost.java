package unnamed;

/**
 * Supplies the views that ComponentGroup binds its modules to.
 */
public interface ComponentHost {

  PowerModuleView dataSource();

  SensorModuleView appSource();

  WifiInfoSink wifiSink();

  SensorToggleView sensorSource();

  PowerToggleView powerSource();

  void hide();

  void show();

  void setListener(GroupListener listener);

  void dismiss();
}
