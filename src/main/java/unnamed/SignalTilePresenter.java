/*
 * Drives a Wi-Fi tile entity from status updates. publish sets the label to the network name, or
 * to a localized not-connected string when there is none, and then picks an icon from the state
 * and signal level. setAction connects or removes a click handler on the same entity through the
 * dispatcher taken from the event factory, using eventOwner as the connection key.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class SignalTilePresenter implements WifiInfoSink {
    /**
     * Key passed to both connect and disconnect for this tile's click handler.
     */
    private final ListenerSet eventOwner = new ListenerSet();
    private final Dispatcher dispatcher;
    private final SysUiEntityUtils entityUtils;
    private final EntityRoot indicatorEntity;

    @Override
    public final void setAction(Runnable action) {
        // A non-null action adds a click connection that runs it; null disconnects everything
        // registered under eventOwner.
        if (action != null) {
            this.dispatcher.connect(eventOwner, indicatorEntity, "lull::ClickEvent", new ClickRunnableEventListener(action));
        } else {
            this.dispatcher.disconnect(eventOwner);
        }
    }

    @Override
    public final void publish(WifiStatus status) {
        String ssid = status.ssid;
        // The label depends only on ssid, not on state: a null ssid shows the localized
        // not-connected text, and otherwise the raw ssid is shown.
        if (ssid == null) {
            this.entityUtils.setNavButtonLocalizedText(this.indicatorEntity, R.string.wifi_not_connected);
        } else {
            this.entityUtils.setNavButtonText(this.indicatorEntity, ssid);
        }

        String icon;
        // States 1 and 2 ignore the level. States 3 and 4 need a level from 0 to 4, and any other
        // level throws IllegalArgumentException after the label has already been updated, leaving
        // the old icon in place.
        switch(status.state) {
            case 1:
                icon = "QUANTUM_IC_SIGNAL_WIFI_OFF_WHITE_24";
                break;
            case 2:
                icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_NOT_CONNECTED_WHITE_26X24";
                break;
            case 3:
                // State 3 picks from the no-internet icon set; for example, level 2 selects its _2
                // variant.
                int noInternetLevel = status.level;
                switch(noInternetLevel) {
                    case 0:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_CONNECTED_NO_INTERNET_WHITE_26X24";
                        break;
                    case 1:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_CONNECTED_NO_INTERNET_1_WHITE_26X24";
                        break;
                    case 2:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_CONNECTED_NO_INTERNET_2_WHITE_26X24";
                        break;
                    case 3:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_CONNECTED_NO_INTERNET_3_WHITE_26X24";
                        break;
                    case 4:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_CONNECTED_NO_INTERNET_4_WHITE_26X24";
                        break;
                    default:
                        // 36 is only an initial capacity; the builder grows if the message is
                        // longer.
                        StringBuilder message = new StringBuilder(36);
                        message.append("Unexpected signal level: ");
                        message.append(noInternetLevel);
                        throw new IllegalArgumentException(message.toString());
                }
                break;
            case 4:
                // State 4 maps level n to the n-bar icon; for example, level 3 gives the 3-bar
                // icon and level 5 throws.
                int signalLevel = status.level;
                switch(signalLevel) {
                    case 0:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_0_BAR_WHITE_24";
                        break;
                    case 1:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_1_BAR_WHITE_24";
                        break;
                    case 2:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_2_BAR_WHITE_24";
                        break;
                    case 3:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_3_BAR_WHITE_24";
                        break;
                    case 4:
                        icon = "QUANTUM_IC_SIGNAL_WIFI_4_BAR_WHITE_24";
                        break;
                    default:
                        StringBuilder message = new StringBuilder(36);
                        message.append("Unexpected signal level: ");
                        message.append(signalLevel);
                        throw new IllegalArgumentException(message.toString());
                }
                break;
            default:
                // Reached for state 0, negative states and any state above 4, whatever the level.
                icon = "QUANTUM_IC_SIGNAL_WIFI_STATUSBAR_NULL_WHITE_26X24";
        }

        this.entityUtils.setNavButtonIcon(this.indicatorEntity, icon);
    }

    public SignalTilePresenter(EventFactory lullaby, SysUiEntityUtils entityUtils,
            EntityRoot indicatorEntity) {
        this.dispatcher = lullaby.getDispatcher();
        this.entityUtils = entityUtils;
        this.indicatorEntity = indicatorEntity;
    }
}
