package unnamed;

import android.content.Context;

import com.google.vr.ndk.base.DaydreamApi;

import javax.inject.Provider;

/**
 * A new DaydreamApi on the given context for each get; the caller closes it.
 */
public final class DaydreamApiProvider implements Provider {
  private final Provider contextProvider;

  public DaydreamApiProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DaydreamApi get() {
    return DaydreamApi.create((Context) contextProvider.get());
  }
}
