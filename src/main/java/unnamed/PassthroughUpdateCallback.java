/*
 * Forwards each settings change to PassthroughWidget.update, which re-checks the debug overlay
 * setting and turns passthrough on or off.
 */
package unnamed;

/**
 * Runs {@link PassthroughWidget#update()}.
 */
public final class PassthroughUpdateCallback implements SensorLoggingListener {
  final PassthroughWidget widget;

  public PassthroughUpdateCallback(PassthroughWidget passthroughSafetyWidget) {
    this.widget = passthroughSafetyWidget;
  }

  @Override
  public final void onSettingsChanged() {
    this.widget.update();
  }
}
