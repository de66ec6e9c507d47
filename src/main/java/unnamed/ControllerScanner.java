/*
 * Filters Bluetooth LE scan results for controllers and, when a pairing scan ends, picks one to
 * bond with. handleScanResult drops results unless a scan is active, then applies the name-prefix
 * and service-UUID filters. It records the address and, while the pair helper is in state 2,
 * merges the sighting into the helper's discovered map. finishScan stops the scan, cancels both
 * timer tasks and pauses the callback's dispatcher. Once the helper's last pending scanner
 * finishes, it picks the strongest qualifying sighting and starts or resumes bonding.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class ControllerScanner
{
    /**
     * Fixed once at class load as the negation of DeviceUtils.e(); when false, service UUIDs in
     * results are never checked.
     */
    public static final boolean useServiceUuidFilter;

    static
    {
        boolean uuidFilter;
        if( !DeviceUtils.e() )
        {
            uuidFilter = true;
        }

        else
        {
            uuidFilter = false;
        }

        useServiceUuidFilter = uuidFilter;

        REQUIRED_PERMISSIONS = new String[] {
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.BLUETOOTH",
                "android.permission.BLUETOOTH_ADMIN"
        };
    }

    /**
     * Null means no name check; a non-empty array requires a prefix match, and an empty array
     * rejects every result.
     */
    private final String[]               namePrefixes;
    /**
     * Held while reading handler to remove the timer tasks from it.
     */
    public final Object                  lock               = new Object();
    protected Handler                    handler;
    /**
     * Cleared by finishScan before the scan is stopped; handleScanResult ignores every result
     * while it is false.
     */
    public boolean                       scanning           = false;
    public final Runnable                stopScanTask       = new DeferredStartTask( this );
    public final Context                 context;
    public final ParcelUuid              serviceUuid;
    ScanCallbackForwarder scanCallback;
    /**
     * Every address that passes the filters is added, and nothing in this class removes entries.
     */
    public final HashSet<String> seenAddresses      = new HashSet();
    public BluetoothLeScanner            scanner;
    /**
     * When true, the first result that passes the filters ends the scan, even if pairing ignores
     * that result.
     */
    public boolean                       stopAfterMatch;
    /**
     * Both methods cast this to BondedDeviceHandle, so any other PairingCallback implementation
     * fails with ClassCastException.
     */
    public PairingCallback pairingListener;
    public final String                  tag;
    public final Runnable                timeoutTask        = new ScanRestartTask( this );

    public static final String[] REQUIRED_PERMISSIONS;

    public ControllerScanner(
            String name, Context context, UUID serviceUuid, String[] namePrefixes
    )
    {
        // Example: name "Controller" gives "VrCtl.Scan/Controller", which is 21 characters and is
        // cut to "VrCtl.Scan/Controlle".
        String tag = String.format( Locale.US, "VrCtl.Scan/%s", name );
        if( tag.length() > 20 )
        {
            tag = tag.substring( 0, 20 );
        }

        this.tag = tag;
        // The application context is kept, so the scanner does not hold on to a shorter-lived
        // caller context such as an activity.
        this.context = context.getApplicationContext();
        ParcelUuid parcelServiceUuid;
        // A null UUID leaves serviceUuid null, which turns the UUID check off even when
        // useServiceUuidFilter is true.
        if( serviceUuid != null )
        {
            parcelServiceUuid = new ParcelUuid( serviceUuid );
        }

        else
        {
            parcelServiceUuid = null;
        }

        this.serviceUuid = parcelServiceUuid;
        this.namePrefixes = namePrefixes;
    }

    public final void finishScan()
    {
        if( this.scanning )
        {
            // Cleared first, so results that arrive while stopping are dropped by
            // handleScanResult.
            this.scanning = false;
            synchronized( this.lock )
            {
                if( this.handler != null )
                {
                    this.handler.removeCallbacks( this.timeoutTask );
                    this.handler.removeCallbacks( this.stopScanTask );
                }
            }

            // Relies on scanner and scanCallback having been set whenever scanning is true.
            this.scanner.stopScan( this.scanCallback );
            // Pauses the dispatcher that ScanCallbackForwarder posts results through.
            this.scanCallback.dispatcher.pause();
        }

        PairingCallback listener = this.pairingListener;
        if( listener != null )
        {
            // Cleared before use, so the selection below runs at most once per listener.
            this.pairingListener = null;
            ControllerPairHelper pairHelper = ( (BondedDeviceHandle)listener ).pairHelper;
            int state = pairHelper.state;
            // Finishing counts toward selection only in pair helper state 2; in any other state
            // the listener is just dropped.
            if( state == 2 )
            {
                pairHelper.pendingControllers.remove( this );
                // Selection waits until every scanner registered with the helper has finished.
                if( pairHelper.pendingControllers.isEmpty() )
                {
                    pairHelper.chosenDevice = null;

                    // Choose the strongest controller whose RSSI meets the minimum.
                    for( DeviceSighting sighting : (Collection<DeviceSighting>)pairHelper.discoveredControllers.values() )
                    {
                        // Example: sightings averaging -60 and -75 with minRssi -70; the -75 one
                        // is skipped and the -60 one becomes chosenDevice.
                        if( sighting.averageRssi() < pairHelper.config.minRssi )
                        {
                            String sightingName = DaydreamHelper.maybeHash( sighting.name );
                            int averageRssi = sighting.averageRssi();
                            int minRssi = pairHelper.config.minRssi;
                            ( new StringBuilder( String.valueOf( sightingName ).length() + 91 ) )
                                    .append( "Ignored controller: " ).append( sightingName )
                                    .append( " because the rssi: " ).append( averageRssi )
                                    .append( " is below the required value: " ).append( minRssi ).toString();
                        }

                        else
                        {
                            String sightingText = String.valueOf( sighting );
                            ( new StringBuilder( sightingText.length() + 22 ) ).append( "Candidate controller: " ).append( sightingText ).toString();
                            DeviceSighting chosen = pairHelper.chosenDevice;
                            // The comparison is strict, so on equal averages the entry met first
                            // in map order stays chosen.
                            if( chosen == null || chosen.averageRssi() < sighting.averageRssi() )
                            {
                                pairHelper.chosenDevice = sighting;
                            }
                        }
                    }

                    DeviceSighting chosen = pairHelper.chosenDevice;
                    if( chosen != null )
                    {
                        pairHelper.callback.onControllerSelected( chosen );
                        // State 3 is set after the selection callback and before bonding starts.
                        pairHelper.state = 3;
                        String chosenText = String.valueOf( pairHelper.chosenDevice );
                        Log.i( "VrCtl.PairHelper", ( new StringBuilder( chosenText.length() + 13 ) )
                                .append( "Pairing with " ).append( chosenText ).toString() );
                        // The sighting's name is passed to getRemoteDevice, so it has to be a
                        // Bluetooth hardware address string.
                        BluetoothDevice device = pairHelper.bluetoothAdapter.getRemoteDevice( pairHelper.chosenDevice.name );
                        int bondState = device.getBondState();
                        // 12 is BluetoothDevice.BOND_BONDED and 10 is BOND_NONE, so an already
                        // bonded device skips straight to onBonded.
                        if( bondState == 12 )
                        {
                            Log.i( "VrCtl.PairHelper", "Device was already bonded. Short-circuiting to success." );
                            pairHelper.onBonded( device );
                        }

                        else if( bondState == 10 && !device.createBond() )
                        {
                            String failedText = String.valueOf( pairHelper.chosenDevice );
                            Log.e( "VrCtl.PairHelper", ( new StringBuilder( failedText.length() + 40 ) )
                                    .append( "Failed to request bond with controller: " ).append( failedText ).toString() );
                            // Error 105 is raised only when an unbonded device's createBond call
                            // returns false.
                            pairHelper.handleError( 105 );
                        }

                        else
                        {
                            // Reached when the device is already bonding or when createBond was
                            // accepted; either way BondingTimeoutTask runs 10 seconds later.
                            Log.i( "VrCtl.PairHelper", "Device was already bonding. Proceed." );
                            pairHelper.handler.postDelayed( new BondingTimeoutTask( pairHelper ), 10000L );
                        }
                    }

                    else
                    {
                        Log.e( "VrCtl.PairHelper", "No controllers found..." );
                        // Error 104 means no discovered sighting met minRssi, or none was
                        // discovered at all.
                        pairHelper.handleError( 104 );
                    }
                }
            }
        }
    }

    public final void handleScanResult( ScanResult result )
    {
        // A null result or device is logged and dropped; a result that arrives while not scanning
        // is dropped silently.
        if( result != null && result.getDevice() != null )
        {
            if( this.scanning )
            {
                int rssi = result.getRssi();
                String address = result.getDevice().getAddress();
                String name = result.getDevice().getName();
                ScanRecord scanRecord = result.getScanRecord();
                List<ParcelUuid> serviceUuids;
                // Without a scan record there is no UUID list, so the UUID filter, when active,
                // rejects the result.
                if( scanRecord != null )
                {
                    serviceUuids = scanRecord.getServiceUuids();
                }

                else
                {
                    serviceUuids = null;
                }

                String[] prefixes = this.namePrefixes;
                // When prefixes are set, only devices whose name starts with one of them pass.
                prefixCheck:
                {
                    if( prefixes != null )
                    {
                        if( name != null )
                        {
                            // Example: prefixes {"Ctl"} accept the name "Ctl-1" but reject "Pad"
                            // and a null name.
                            for( String prefix : prefixes )
                            {
                                if( name.startsWith( prefix ) )
                                {
                                    break prefixCheck;
                                }
                            }
                        }

                        return;
                    }
                }

                if( useServiceUuidFilter )
                {
                    ParcelUuid uuid = this.serviceUuid;
                    // Results with no UUID list, or whose list lacks serviceUuid, are rejected.
                    if( uuid != null && ( serviceUuids == null || !serviceUuids.contains( uuid ) ) )
                    {
                        return;
                    }
                }

                // Added before the pairing checks, so addresses that pairing later rejects are
                // still recorded here.
                this.seenAddresses.add( address );
                PairingCallback listener = this.pairingListener;
                if( listener != null )
                {
                    BondedDeviceHandle handle = (BondedDeviceHandle)listener;
                    ControllerPairHelper pairHelper = handle.pairHelper;
                    DeviceSighting sighting = new DeviceSighting( handle.address, address, rssi );
                    if( pairHelper.state == 2 )
                    {
                        String sightingName = sighting.name;
                        if( sightingName == null )
                        {
                            Log.w( "VrCtl.PairHelper", "Ignoring controller with null device address." );
                        }

                        else if( !pairHelper.seenAddresses.contains( sightingName ) )
                        {
                            // Excluded and non-whitelisted addresses go into the helper's
                            // seenAddresses, so later reports from them are skipped before these
                            // checks.
                            if( pairHelper.config.excluded.contains( sighting.name ) )
                            {
                                String sightingText = String.valueOf( sighting );
                                Log.i( "VrCtl.PairHelper", ( new StringBuilder( sightingText.length() + 39 ) )
                                        .append( "Controller on excluded list, skipping: " ).append( sightingText ).toString() );
                                pairHelper.seenAddresses.add( sighting.name );
                            }

                            else if( !pairHelper.config.whitelist.isEmpty() && !pairHelper.config.whitelist.contains( sighting.name ) )
                            {
                                String sightingText = String.valueOf( sighting );
                                Log.i( "VrCtl.PairHelper", ( new StringBuilder( sightingText.length() + 39 ) )
                                        .append( "Controller not on whitelist, skipping: " ).append( sightingText ).toString() );
                                pairHelper.seenAddresses.add( sighting.name );
                            }

                            else if( pairHelper.discoveredControllers.containsKey( sighting.name ) || pairHelper.config.minRssi <= sighting.averageRssi() )
                            {
                                // A new sighting must meet minRssi, while an already discovered
                                // one is merged whatever its strength. A weak new one is not added
                                // to seenAddresses, so a later stronger report can still qualify.
                                if( pairHelper.discoveredControllers.containsKey( sighting.name ) )
                                {
                                    DeviceSighting existing = (DeviceSighting)pairHelper.discoveredControllers.get( sighting.name );
                                    // Adds the new report's rssi and count into the stored entry
                                    // instead of replacing it.
                                    existing.rssi += sighting.rssi;
                                    existing.reportCount += sighting.reportCount;
                                }

                                else
                                {
                                    if( pairHelper.discoveredControllers.isEmpty() )
                                    {
                                        // Fires only for the first controller, while the map is
                                        // still empty.
                                        pairHelper.callback.onFirstSighting();
                                    }

                                    pairHelper.discoveredControllers.put( sighting.name, sighting );
                                }
                            }
                        }
                    }
                }

                if( this.stopAfterMatch )
                {
                    // Runs after the pairing step, so the matching result is counted before the
                    // scan ends.
                    this.finishScan();
                }
            }
        }

        else
        {
            Log.e( this.tag, "Got null scan result. Ignoring." );
        }
    }
}
