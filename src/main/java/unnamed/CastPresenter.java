/*
 * Drives the cast dashboard panel by sending named events to one root entity and keeping the
 * per-screen state those events need. Each show method for a screen first calls resetState. It
 * then stores its data (device list or device name) and sends its event. Appear listeners later
 * read that data back to build device buttons or fill the label. Click handlers live in
 * clickEvents, and the pending hide-complete handler lives in hideEvents, so each group can be
 * disconnected as a whole.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

import java.util.ArrayList;
import java.util.List;

public final class CastPresenter implements CastUi2 {
    /**
     * Non-null only between setListener(non-null) and setListener(null). The click handlers do
     * nothing useful without it.
     */
    public CastListener listener;
    /**
     * Set by showConnected and cleared by resetState. Its order matches deviceButtons, index for
     * index.
     */
    public List connectedDevices;
    /**
     * Set by showDisconnected for the label-appear handler, and cleared by resetState.
     */
    public String connectedDeviceName;
    /**
     * The scroll container that holds the device buttons. It is set when scroll content appears
     * and nulled by clearDeviceButtons.
     */
    public EntityRoot deviceList;
    public EntityRoot audioToggle;
    /**
     * Fetched by showDiscovery, then destroyed and nulled by resetState.
     */
    private EntityRoot discoveryProgressBar;
    /**
     * Button i stands for connectedDevices[i]; the device-click handler relies on this to map a
     * clicked entity to a device.
     */
    public final List deviceButtons = new ArrayList();
    private final ListenerSet clickEvents = new ListenerSet();
    /**
     * Holds only the hide-complete connection made by hideAnimated.
     */
    private final ListenerSet hideEvents = new ListenerSet();
    public final EventFactory entityContext;
    private final Dispatcher dispatcher;
    public final SysUiEntityUtils entityUtils;
    public final EntityRoot root;
    private final EntityRoot backButton;
    private final EntityRoot discovery;

    public CastPresenter(EventFactory entityContext, SysUiEntityUtils entityUtils) {
        this.entityContext = entityContext;
        dispatcher = entityContext.getDispatcher();
        this.entityUtils = entityUtils;
        root = entityContext.createEntity(SettingsHelper.entityUri("dashboard/cast/root"));
        // The back button and discovery entities are looked up once and reused by setBackIcon and
        // showDiscovery.
        backButton = root.getChild("cast/back-button");
        discovery = root.getChild("cast/background").getChild("cast/discovery");
    }

    /**
     * Detaches each button from the container if one is set, then destroys it. Nulling deviceList
     * makes the next scroll-appear event look up the container again.
     */
    public final void clearDeviceButtons() {
        List buttons = this.deviceButtons;
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            EntityRoot button = (EntityRoot) buttons.get(i);
            EntityRoot deviceList = this.deviceList;
            if (deviceList != null) {
                deviceList.removeChild(button);
            }
            button.destroy();
        }
        this.deviceButtons.clear();
        this.deviceList = null;
    }

    /**
     * Resets the state and removes the hide-complete handler before running the callback. A null
     * callback is allowed here.
     */
    public final void finishHide(Runnable runnable) {
        resetState();
        dispatcher.disconnect(hideEvents);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void hideAnimated(Runnable runnable) {
        // The handler is connected before Hide is sent, so a completion raised in response to Hide
        // reaches it.
        dispatcher.connect(hideEvents, root, "HideCompleteEvent", new CastHideCompleteListener(this, runnable));
        root.sendEvent("Hide");
    }

    @Override
    public final void hideNow() {
        // Skips the hide-complete event and finishes at once, without a callback.
        root.sendEvent("HideNow");
        finishHide(null);
    }

    /**
     * Clears every piece of data a screen may have stored: the progress bar, the device buttons,
     * the device list and the device name.
     */
    private final void resetState() {
        EntityRoot progressBar = discoveryProgressBar;
        if (progressBar != null) {
            progressBar.destroy();
            discoveryProgressBar = null;
        }
        clearDeviceButtons();
        connectedDevices = null;
        connectedDeviceName = null;
    }

    @Override
    public final void setAudioEnabled(boolean enabled) {
        Event event = entityContext.createEvent(enabled ? "CastEnableAudioToggle" : "CastDisableAudioToggle");
        dispatcher.send(event);
    }

    @Override
    public final void setBackIcon(int i) {
        // Mode 1 shows a close icon with "back to VR home" text; any other value shows a back
        // arrow with "back".
        entityUtils.setNavButtonIcon(backButton, i == 1 ? "QUANTUM_IC_CLOSE_WHITE_48" : "QUANTUM_IC_ARROW_BACK_WHITE_48");
        entityUtils.setNavButtonLocalizedText(backButton, i == 1 ? R.string.sysui_back_to_vr_home : R.string.sysui_back, new Object[0]);
    }

    /**
     * A non-null listener connects all seven click and appear handlers under clickEvents. A null
     * listener disconnects that whole group.
     */
    @Override
    public final void setListener(CastListener listener) {
        this.listener = listener;
        if (listener != null) {
            dispatcher.connect(clickEvents, "CastBackClicked", new CastBackClickListener(listener));
            dispatcher.connect(clickEvents, "CastRetryClicked", new CastRetryClickListener(listener));
            dispatcher.connect(clickEvents, "CastDisconnectClicked", new CastDisconnectClickListener(listener));
            dispatcher.connect(clickEvents, "CastDeviceClicked", new CastDeviceClickListener(this));
            dispatcher.connect(clickEvents, "CastAudioToggleClicked", new CastAudioToggleListener(this));
            dispatcher.connect(clickEvents, "CastScrollContentAppearEvent", new CastScrollContentAppearListener(this));
            dispatcher.connect(clickEvents, "CastDeviceLabelAppearEvent", new CastDeviceLabelAppearListener(this));
            return;
        }
        dispatcher.disconnect(clickEvents);
    }

    @Override
    public final void setAudioToggleOn(boolean on) {
        // Does nothing until the audio toggle has been clicked at least once, since that click
        // records the toggle entity.
        EntityRoot toggle = audioToggle;
        if (toggle != null) {
            toggle.setTexture(on ? "textures/toggleon.webp" : "textures/toggleoff.webp");
        }
    }

    @Override
    public final void show() {
        showInternal(false);
    }

    private final void showInternal(boolean now) {
        // Removes any pending hide-complete handler, so an animated hide that was still running
        // does not finish and reset the panel after it is shown again.
        dispatcher.disconnect(hideEvents);
        root.sendEvent(!now ? "Show" : "ShowNow");
    }

    @Override
    public final void showDisconnected(String deviceName) {
        // Resets first, then stores the name so the label-appear handler can show it.
        resetState();
        this.connectedDeviceName = deviceName;
        root.sendEvent("CastDisconnect");
    }

    @Override
    public final void showDiscovery() {
        resetState();
        root.sendEvent("CastDiscovery");
        // resetState has just nulled the field, so the progress bar is always fetched again here.
        if (discoveryProgressBar == null) {
            discoveryProgressBar = discovery.getChild("cast/circular_progress_bar");
        }
    }

    @Override
    public final void showConnected(List devices) {
        resetState();
        // Only stores the list. The buttons are built when CastScrollContentAppearEvent arrives.
        this.connectedDevices = devices;
        root.sendEvent("CastConnect");
    }

    @Override
    public final void showNow() {
        showInternal(true);
    }

    @Override
    public final void showNotFound() {
        resetState();
        root.sendEvent("CastNotFound");
    }
}
