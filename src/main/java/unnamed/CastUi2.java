package unnamed;

import java.util.List;

/** The cast panel as its controller drives it. */
public interface CastUi2 {
  void hideAnimated(Runnable onHidden);

  void hideNow();

  void setAudioEnabled(boolean enabled);

  void setBackIcon(int icon);

  void setListener(CastListener listener);

  void setAudioToggleOn(boolean on);

  void show();

  /** Shows the connected device with its Disconnect button. */
  void showDisconnected(String deviceName);

  void showDiscovery();

  /** Shows the devices found. */
  void showConnected(List devices);

  void showNow();

  void showNotFound();
}
