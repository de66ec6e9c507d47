/*
 * Builds the quick-settings dialog as a tree of entities under a container and connects its
 * buttons to a listener. The constructor always creates the dialog layout. When the config enables
 * at least one tile or the all-settings button, it then adds one child entity per enabled tile and
 * the button row; otherwise it hides the parent entity and the presenter stays disabled.
 * setListener connects the click handlers and null removes them. Each tile getter returns null
 * when its tile was not built.
 */
package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

public final class SettingsDialogPresenter implements ComponentHost {
    /**
     * Owner key for every click connection made here, so one disconnect call removes them
     * together.
     */
    private final ListenerSet eventOwner = new ListenerSet();
    private final EventFactory lullaby;
    private final SysUiEntityUtils entityUtils;
    private final QuickSettingsConfig settingsConfig;
    private final EntityRoot parentEntity;

    private final EntityRoot dialogEntity;
    private final EntityRoot tileGridEntity;
    private final EntityRoot buttonRowEntity;

    /**
     * Listener currently wired to the buttons; null until set, and compared by identity in
     * setListener.
     */
    private SettingsDialogListener listener;

    /**
     * Each tile field stays null unless its tile id is enabled in the config and the presenter has
     * content.
     */
    private HandednessTile brightnessTile;
    private BatteryTile volumeTile;
    private WifiInfoSink signalTile;
    private BetaSettingsTile wifiTile;
    private BoundarySetupTile batteryTile;

    private EntityRoot feedbackButton;
    private EntityRoot openPanelButton;
    private EntityRoot closePanelButton;

    /**
     * Fixed at construction; when false, setListener never stores a listener or connects anything.
     */
    private final boolean enabled;

    public SettingsDialogPresenter(
            EventFactory lullaby, SysUiEntityUtils entityUtils, QuickSettingsConfig settingsConfig,
            EntityRoot parentEntity, EntityRoot container) {
        this.lullaby = lullaby;
        this.entityUtils = entityUtils;
        this.settingsConfig = settingsConfig;
        this.parentEntity = parentEntity;
        // The dialog entity, its layout and the header, grid, pagination and button-row entities
        // are built before the content check, so they exist even when disabled, and focusPanel and
        // hidePanel act on them.
        this.dialogEntity = container.createChild(SettingsHelper.blueprint("settings_dialog"));
        EntityRoot layoutEntity = this.dialogEntity.createChild(SettingsHelper.blueprint("settings_dialog_layout"));
        layoutEntity.createChild(SettingsHelper.blueprint("settings_dialog_header_layout"));
        this.tileGridEntity = layoutEntity.createChild(SettingsHelper.blueprint("settings_dialog_tile_grid"));
        layoutEntity.createChild(SettingsHelper.blueprint("settings_dialog_pagination_area"));
        this.buttonRowEntity = layoutEntity.createChild(SettingsHelper.blueprint("settings_dialog_button_row"));
        boolean hasContent;
        // Example: zero enabled tiles and showAllSettingsButton false give hasContent false, so no
        // tiles or buttons are built and only the parent is hidden.
        if (this.settingsConfig.enabledTiles.cardinality() > 0 || this.settingsConfig.showAllSettingsButton) {
            hasContent = true;
        } else {
            hasContent = false;
        }

        this.enabled = hasContent;
        if (hasContent) {
            // Tile entities are added to the grid in the id order 3, 6, 8, 4, 9, 5, not in
            // ascending order.
            if (this.settingsConfig.isTileEnabled(3)) {
                this.signalTile = new SignalTilePresenter(
                        this.lullaby,
                        this.entityUtils,
                        this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile")));
            }

            if (this.settingsConfig.isTileEnabled(6)) {
                this.volumeTile = new BatteryItem(
                        this.entityUtils, this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile")));
            }

            if (this.settingsConfig.isTileEnabled(8)) {
                this.wifiTile = new BetaSettingsItem(
                        this.lullaby,
                        this.entityUtils,
                        this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile")));
            }

            if (this.settingsConfig.isTileEnabled(4)) {
                this.brightnessTile = new HandednessItem(
                        this.lullaby,
                        this.entityUtils,
                        this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile")));
            }

            if (this.settingsConfig.isTileEnabled(9)) {
                this.batteryTile = new BoundarySetupItem(
                        this.lullaby,
                        this.entityUtils,
                        this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile")));
            }

            // Feedback gets no tile object, only a nav-button entity with an icon and text; its
            // click is wired in setListener.
            if (this.settingsConfig.isTileEnabled(5)) {
                this.feedbackButton = this.tileGridEntity.createChild(SettingsHelper.blueprint("setting_tile"));
                this.entityUtils.setNavButtonIcon(this.feedbackButton, "QUANTUM_IC_FEEDBACK_WHITE_24");
                this.entityUtils.setNavButtonLocalizedText(this.feedbackButton, R.string.sysui_feedback);
            }

            // The open button and its label exist only when the config asks for it, and only this
            // button is tagged.
            if (this.settingsConfig.showAllSettingsButton) {
                this.openPanelButton = this.buttonRowEntity.createChild(
                        SettingsHelper.blueprint("open_panel_text_button"));
                EntityRoot openLabel = this.openPanelButton.createChild(
                        SettingsHelper.blueprint("open_panel_text_button_label"));
                this.entityUtils.setLocalizedText(openLabel, R.string.sysui_open_all_settings);
                this.openPanelButton.setTag("all_settings_button");
            }

            // The close button is built whenever there is content, so setListener can connect it
            // without a null check.
            this.closePanelButton = this.buttonRowEntity.createChild(
                    SettingsHelper.blueprint("close_panel_text_button"));
            EntityRoot closeLabel = this.closePanelButton.createChild(
                    SettingsHelper.blueprint("close_panel_text_button_label"));
            this.entityUtils.setLocalizedText(closeLabel, R.string.sysui_close_settings);
        } else {
            // Only the parent is hidden; the dialog entities built above stay in the tree.
            this.parentEntity.hide();
        }
    }

    @Override
    public final void unfocusPanel() {
        this.dialogEntity.sendEvent("UnfocusPanel");
    }

    @Override
    public final void hidePanel() {
        this.dialogEntity.hide();
    }

    @Override
    public final void setListener(SettingsDialogListener listener) {
        // A call is ignored when the same listener is passed again or the presenter is disabled.
        if (this.listener != listener && this.enabled) {
            this.listener = listener;
            if (listener == null) {
                // Passing null removes every connection owned by eventOwner at once.
                this.lullaby.getDispatcher().disconnect(this.eventOwner);
            } else {
                // Optional buttons are connected only if they were built; each click handler wraps
                // the listener passed in.
                if (this.feedbackButton != null) {
                    this.lullaby.getDispatcher().connect(this.eventOwner, this.feedbackButton, "lull::ClickEvent",
                            new FeedbackClickListener(listener));
                }

                if (this.openPanelButton != null) {
                    this.lullaby.getDispatcher().connect(
                            this.eventOwner,
                            this.openPanelButton,
                            "lull::ClickEvent", new SettingsClickListener(listener));
                }

                this.lullaby.getDispatcher().connect(this.eventOwner, this.closePanelButton,
                        "lull::ClickEvent", new HideClickListener(listener));
            }
        }
    }

    @Override
    public final void focusPanel() {
        // Shows the dialog before sending FocusPanel, reversing hidePanel; unfocusPanel only sends
        // its event and does not hide anything.
        this.dialogEntity.show();
        this.dialogEntity.sendEvent("FocusPanel");
    }

    /**
     * Built for tile id 4; null otherwise.
     */
    @Override
    public final HandednessTile getBrightnessTile() {
        return this.brightnessTile;
    }

    /**
     * Built for tile id 6; null otherwise.
     */
    @Override
    public final BatteryTile getVolumeTile() {
        return this.volumeTile;
    }

    /**
     * Built for tile id 3; null otherwise.
     */
    @Override
    public final WifiInfoSink getSignalTile() {
        return this.signalTile;
    }

    /**
     * Built for tile id 8; null otherwise.
     */
    @Override
    public final BetaSettingsTile getWifiTile() {
        return this.wifiTile;
    }

    /**
     * Built for tile id 9; null otherwise.
     */
    @Override
    public final BoundarySetupTile getBatteryTile() {
        return this.batteryTile;
    }
}
