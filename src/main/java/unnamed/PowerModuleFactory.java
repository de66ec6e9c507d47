package unnamed;

import android.content.Context;

import com.google.vr.cardboard.VrParamsProviderFactory;

import javax.inject.Provider;

/** A new handedness module on every get, on the user prefs of VrCore's settings provider. */
public final class PowerModuleFactory implements Provider {
  private final Provider contextProvider;

  public PowerModuleFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final PowerModule get() {
    return new PowerModule(VrParamsProviderFactory.create((Context) contextProvider.get()));
  }
}
