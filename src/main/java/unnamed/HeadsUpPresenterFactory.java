/*
 * Dependency-injection provider that builds a new HeadsUpPresenter on each get call from six
 * upstream providers. Four are read through the generic Provider interface and cast. The renderer
 * and event-bus providers are cast to their concrete classes and called directly, so they must be
 * HeadsUpRendererFactory and ApplicationStateProvider instances or get throws ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer;

public final class HeadsUpPresenterFactory implements Provider {
    private final Provider contextProvider;
    private final Provider appProvider;
    private final Provider stateProvider;
    private final Provider rendererProvider;
    private final Provider eventBusProvider;
    private final Provider settingsProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        WorldLockedSysUiApp app = (WorldLockedSysUiApp) this.appProvider.get();
        HeadsUpHelper stateMachine = (HeadsUpHelper) this.stateProvider.get();
        // HeadsUpRendererFactory.get constructs a new renderer on every call, so each presenter
        // gets its own renderer.
        HeadsUpRenderer renderer = ((HeadsUpRendererFactory) this.rendererProvider).get();
        EventLogger eventLogger = ((ApplicationStateProvider) this.eventBusProvider).get();
        FeatureFlags3 settings = (FeatureFlags3) this.settingsProvider.get();
        return new HeadsUpPresenter(context, app, stateMachine, renderer, eventLogger, settings);
    }

    public HeadsUpPresenterFactory(Provider contextProvider, Provider appProvider, Provider stateProvider,
            Provider rendererProvider, Provider eventBusProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.appProvider = appProvider;
        this.stateProvider = stateProvider;
        this.rendererProvider = rendererProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
    }
}
