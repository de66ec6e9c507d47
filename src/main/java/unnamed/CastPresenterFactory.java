/*
 * Creates a new CastPresenter on each get call, from an event factory and the system UI entity
 * utilities supplied by the two providers.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

public final class CastPresenterFactory implements Provider {
    private final Provider contextProvider;
    private final Provider utilsProvider;

    public CastPresenterFactory(Provider contextProvider, Provider utilsProvider) {
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public final Object get() {
        // Both providers are cast to their concrete types, so passing any other Provider fails
        // with a ClassCastException.
        EventFactory eventFactory = ((RegistryProvider) contextProvider).get();
        SysUiEntityUtils entityUtils = ((EntityUtilsFactory) utilsProvider).get();
        return new CastPresenter(eventFactory, entityUtils);
    }
}
