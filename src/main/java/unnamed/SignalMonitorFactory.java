/*
 * Provider that builds a new SignalMonitor on each get call from a filter, a volume source and a
 * receiver registrar. The monitor's listener starts out null; SessionController assigns it, and
 * publishLevel needs it to be set.
 */
package unnamed;

import javax.inject.Provider;

import android.content.IntentFilter;

public final class SignalMonitorFactory implements Provider {
  private final Provider filterProvider;
  private final Provider sourceProvider;
  private final Provider sinkProvider;

  public SignalMonitorFactory(Provider filterProvider, Provider sourceProvider, Provider sinkProvider) {
    this.filterProvider = filterProvider;
    this.sourceProvider = sourceProvider;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public final SignalMonitor get() {
    // The providers must yield IntentFilter, AudioVolumeController and ReceiverRegistrar, or the casts throw
    // ClassCastException.
    IntentFilter filter = (IntentFilter) filterProvider.get();
    AudioVolumeController source = (AudioVolumeController) sourceProvider.get();
    ReceiverRegistrar sink = (ReceiverRegistrar) sinkProvider.get();
    return new SignalMonitor(filter, source, sink);
  }
}
