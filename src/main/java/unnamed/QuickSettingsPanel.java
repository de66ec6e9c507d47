/*
 * Builds the quick settings bar from its entity tree and owns one presenter per button. The
 * constructor creates a button only for each enabled slot, then adds a settings button and a
 * settings dialog presenter attached to it. Getters hand these presenters out, returning null for
 * disabled slots, and setFocusListener routes settings-button clicks to a PanelFocusListener.
 */
package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

public final class QuickSettingsPanel implements QuickSettingsView {
    public final EntityRoot root;
    private final CastItem castItem;
    private final VolumeTilePresenter secondaryItem;
    private final NotificationsItem notificationsItem;
    public final SettingsDialogPresenter overlay;
    private final SignalTilePresenter extraItem;
    private final HandednessItem handednessItem;
    private final BatteryItem batteryItem;
    private final AppLibraryItem appLibraryItem;
    private final EventFactory context;
    private final EntityRoot bar;
    private final ListenerSet listeners = new ListenerSet();
    private final EntityRoot settingsButton;
    /**
     * Owner whose PanelFocusListener is connected to the settings button; null means no click
     * connection.
     */
    private FocusOwner focusOwner;

    public QuickSettingsPanel(EventFactory eventFactory, SysUiEntityUtils entityUtils, QuickSettingsConfig settings) {
        root = eventFactory.createEntity(SettingsHelper.quickSettingsEntityUri("root"));
        context = eventFactory;
        bar = root.getChild(SettingsHelper.quickSettingsEntityUri("bar"));
        EntityRoot layout = bar.getChild(SettingsHelper.quickSettingsEntityUri("layout"));

        // Slots are checked by number: 0 cast, 2 notifications, 3 the extra item, 4 handedness, 6
        // battery, 7 app library; buttons are created in field order, with secondaryItem right
        // after cast.
        if (settings.isEnabled(0)) {
            castItem = new CastItem(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            castItem = null;
        }

        // secondaryItem is created without any isEnabled check, so getSecondaryItem never returns
        // null.
        secondaryItem = new VolumeTilePresenter(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));

        if (settings.isEnabled(2)) {
            notificationsItem = new NotificationsItem(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            notificationsItem = null;
        }

        if (settings.isEnabled(3)) {
            extraItem = new SignalTilePresenter(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            extraItem = null;
        }

        if (settings.isEnabled(4)) {
            handednessItem = new HandednessItem(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            handednessItem = null;
        }

        if (settings.isEnabled(6)) {
            batteryItem = new BatteryItem(entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            batteryItem = null;
        }

        if (settings.isEnabled(7)) {
            appLibraryItem = new AppLibraryItem(eventFactory, entityUtils, layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button")));
        } else {
            appLibraryItem = null;
        }

        // The settings button is created last, after every optional button, and named
        // settings_button.
        EntityRoot settingsButtonEntity = layout.getChild(SettingsHelper.quickSettingsEntityUri("setting_button"));
        settingsButton = settingsButtonEntity;
        entityUtils.setNavButtonIcon(settingsButtonEntity, "QUANTUM_IC_SETTINGS_WHITE_24");
        entityUtils.setNavButtonLocalizedText(settingsButtonEntity, R.string.sysui_settings, new Object[0]);
        settingsButtonEntity.setName("settings_button");

        // The dialog presenter receives the settings button and the panel root, and stays
        // reachable through the public overlay field.
        overlay = new SettingsDialogPresenter(eventFactory, entityUtils, settings, settingsButtonEntity, root);
    }

    @Override
    public final void unfocus() {
        bar.sendEvent("UnfocusPanel");
    }

    @Override
    public final void setFocusListener(FocusOwner focusOwner) {
        // Setting the same owner again does nothing, so no duplicate click connection is made.
        if (this.focusOwner != focusOwner) {
            // When one non-null owner replaces another, the old connection is dropped first so
            // only the new owner's listener stays connected.
            if (this.focusOwner != null && focusOwner != null) {
                context.getDispatcher().disconnect(listeners);
            }
            this.focusOwner = focusOwner;
            if (focusOwner != null) {
                context.getDispatcher().connect(listeners, settingsButton, "lull::ClickEvent", new PanelFocusListener(focusOwner));
            } else {
                // A null owner disconnects all connections in listeners.
                context.getDispatcher().disconnect(listeners);
            }
        }
    }

    @Override
    public final void restoreFocus() {
        // bar is shown before the focus event is sent, here and in focusNow.
        bar.show();
        bar.sendEvent("RestoreFocus");
    }

    @Override
    public final void focusNow() {
        bar.show();
        bar.sendEvent("FocusPanelNow");
    }

    /**
     * Each tile getter returns null when its slot was disabled in the constructor, so callers must
     * check.
     */
    @Override
    public final CastTile getCastItem() {
        return castItem;
    }

    @Override
    public final ProgressListener getSecondaryItem() {
        return secondaryItem;
    }

    @Override
    public final NotificationsTile getNotificationsItem() {
        return notificationsItem;
    }

    @Override
    public final WifiInfoSink getExtraItem() {
        return extraItem;
    }

    @Override
    public final HandednessTile getHandednessItem() {
        return handednessItem;
    }

    @Override
    public final BatteryTile getBatteryItem() {
        return batteryItem;
    }

    @Override
    public final Scheduler getAppLibraryItem() {
        return appLibraryItem;
    }
}
