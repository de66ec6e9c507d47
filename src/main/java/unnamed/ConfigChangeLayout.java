/*
 * Frame layout that re-inflates the owning UiLayer's current layout whenever the layout direction
 * or orientation differs from the last configuration it saw. It checks both when attached to a
 * window and on each configuration change, diffing against a private snapshot that it replaces
 * only when one of those two flags changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import com.google.vr.cardboard.UiLayer;

public final class ConfigChangeLayout extends FrameLayout {
    final UiLayer layer;
    /**
     * Private copy of the configuration last acted on; the copy keeps later changes to the live
     * Configuration object from altering the baseline.
     */
    private Configuration lastConfiguration;

    public ConfigChangeLayout(UiLayer layer2, Context context) {
        super(context);
        this.layer = layer2;
        this.lastConfiguration = new Configuration(context.getResources().getConfiguration());
    }

    // Re-inflates the layer's views when the layout direction or orientation changed.
    private final void handleConfiguration(Configuration newConfig) {
        int changedFlags = newConfig.diff(this.lastConfiguration);
        // 8192 is Configuration.CONFIG_LAYOUT_DIRECTION and 128 is CONFIG_ORIENTATION; changes
        // such as font scale alone fall through with no re-inflation.
        if ((changedFlags & 8192) != 0 || (changedFlags & 128) != 0) {
            // Snapshot is updated before inflating so the next diff compares against this
            // configuration.
            this.lastConfiguration = new Configuration(newConfig);
            UiLayer layer2 = this.layer;
            layer2.inflateViewsWithLayoutId(layer2.currentLayoutId);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Catches a change that happened while the view was detached and got no
        // onConfigurationChanged call.
        handleConfiguration(this.layer.context.getResources().getConfiguration());
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleConfiguration(newConfig);
    }
}
