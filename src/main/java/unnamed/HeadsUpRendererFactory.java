/*
 * Builds a new HeadsUpRenderer on every get call from resources, the GVR API, an event factory and
 * pose state. Three of its four providers are cast to concrete provider classes and called
 * directly, so passing any other Provider implementation fails with ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import android.content.res.Resources;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer;

public final class HeadsUpRendererFactory implements Provider {
    private final Provider contextProvider;
    private final Provider gvrApiProvider;
    private final Provider lullabyProvider;
    private final Provider logProvider;

    @Override
    public final HeadsUpRenderer get() {
        // The value from contextProvider is cast to Resources, so that provider must supply
        // Resources rather than a Context.
        Resources resources = (Resources) this.contextProvider.get();
        GvrApi gvrApi = ((GvrApiProvider) this.gvrApiProvider).get();
        EventFactory eventFactory = ((RegistryProvider) this.lullabyProvider).get();
        PoseState poseState = ((AnimationProvider) this.logProvider).get();
        return new HeadsUpRenderer(resources, gvrApi, eventFactory, poseState);
    }

    public HeadsUpRendererFactory(Provider contextProvider, Provider gvrApiProvider, Provider lullabyProvider,
            Provider logProvider) {
        this.contextProvider = contextProvider;
        this.gvrApiProvider = gvrApiProvider;
        this.lullabyProvider = lullabyProvider;
        this.logProvider = logProvider;
    }
}
