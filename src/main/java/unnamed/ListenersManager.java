/*
 * Keeps client listener bindings keyed by string token, then by controller id, decides which are
 * active, and pushes controller events to them over binder callbacks. registerListener checks a
 * client, then either posts addListener to the worker thread or queues the request when there is
 * no ControllerManager. addListener stores a ControllerBinding, links it to binder death and calls
 * updateListenerStates, which grants or revokes access by uid and package and tells the client.
 * dispatchEvent adapts each event to a binding's apiVersion. onControllerRecreated re-adds
 * bindings and drains the queue.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
     * Manages client controller listeners and dispatches controller events to them.
     */
    public final class ListenersManager {

        // All registered listeners.
        public final Map listenersById = Collections.synchronizedMap(new HashMap());

        // Set of all enabled active listeners.
        public final HashSet activeListeners = new HashSet();

        // Lock for listeners keyed by raw Binder objects instead of string IDs.
        public final Object binderLock = new Object();
        /**
         * Maps a listener's binder to the ControllerDeathWatcher that unregisterBinder unlinks.
         * Access it only while holding binderLock.
         */
        public final HashMap listenersByBinder;
        /**
         * API version looked up by a binding's controllerName in updateListenerStates when the
         * binding is enabled. It is cleared when the ControllerManager becomes null.
         */
        public final HashMap apiVersions;

        /**
         * Used for PackageManager lookups of the packages owned by a binding's uid.
         */
        public final Context context;
        /**
         * Supplies the battery level and connection state for the first event sent to a newly
         * enabled binding.
         */
        private final ControllerSharedState controllerService;
        /**
         * Supplies the current component whose package decides which non-local uids get access.
         */
        private final VrThermalManager componentSource;
        /**
         * Both checks for the worker thread and posts addListener onto it.
         */
        private final HandlerGate threadChecker;

        // Lock protecting queuedListeners.
        private final Object queueLock = new Object();

        // Listeners that failed to register because ControllerManager was null.
        private final ArrayList queuedListeners = new ArrayList();

        public ListenersManager(Context context, ControllerSharedState controllerService, VrThermalManager componentSource, HandlerGate threadChecker) {
            this.listenersByBinder = new HashMap();
            this.apiVersions = new HashMap();
            this.context = context;
            this.controllerService = controllerService;
            this.componentSource = componentSource;
            this.threadChecker = threadChecker;
        }

        /**
         * onControllerRecreated calls this while already holding queueLock. The nested
         * synchronized block on the same monitor is reentrant.
         */
        private final void clearQueuedListeners() {
            synchronized(this.queueLock) {
                this.queuedListeners.clear();
            }
        }

        /**
         * updateListenerStates, onControllerRecreated and addListener call this first, so they
         * throw instead of running on the wrong thread.
         */
        public final void checkWorkerThread() {
            if(!this.threadChecker.isOnHandlerThread()) {
                throw new IllegalStateException("This must run on the ControllerService\'s worker thread.");
            }
        }

        /**
         * Objects.equals makes this null-tolerant: a binding with a null controllerName matches a
         * null name.
         */
        public static final boolean compareIds(String controllerName, ControllerBinding binding) {
            return Objects.equals(binding.controllerName, controllerName);
        }

        /**
         * Holds listenersById's monitor, so walking activeListeners cannot overlap
         * updateListenerStates or the unregister methods. The event passed in is edited in place
         * for older bindings, and those edits stay on it for later bindings in the same loop.
         */
        public final void dispatchEvent(String controllerName, ControllerEventMessageFactory event) {
            Map map = this.listenersById;
            synchronized(map) {
                for (ControllerBinding binding : (HashSet<ControllerBinding>) this.activeListeners) {
                    if (!compareIds(controllerName, binding)) {
                        continue;
                    }

                    // Below apiVersion 25, any press of button 7 or 8 is folded into button 1.
                    // Example: buttons [7 pressed, 3] with no button 1 get a new button 1 entry
                    // with pressed=true appended.
                    if (binding.apiVersion < 25) {
                        ControllerButtonEvent buttonEvent;
                        boolean needButtonOneFallback = false;
                        int i = 0;
                        boolean synthesizedPress = false;
                        // The first pass ORs the pressed state of every 7 or 8 entry. The fallback
                        // is needed if either is present, even unpressed.
                        while(i < event.buttonCount) {
                            buttonEvent = event.buttons[i];
                            if(buttonEvent.buttonId == 7 || buttonEvent.buttonId == 8) {
                                synthesizedPress |= buttonEvent.pressed;
                                needButtonOneFallback = true;
                            }

                            ++i;
                        }

                        if(needButtonOneFallback) {
                            i = 0;
                            while(i < event.buttonCount) {
                                buttonEvent = event.buttons[i];
                                // Each existing button 1 entry gets the combined press ORed in,
                                // and no extra entry is added.
                                if(buttonEvent.buttonId == 1) {
                                    buttonEvent.pressed |= synthesizedPress;
                                    needButtonOneFallback = false;
                                }

                                ++i;
                            }

                            // No button 1 entry existed, so one is appended carrying the combined
                            // press state.
                            if(needButtonOneFallback) {
                                buttonEvent = event.addButtonEvent();
                                buttonEvent.buttonId = 1;
                                buttonEvent.pressed = synthesizedPress;
                            }
                        }

                        // buttonFlags is cleared for every binding below 25, even when no 7 or 8
                        // button was present.
                        event.buttonFlags = 0;
                    }

                    try {
                        // Direct-dispatch events go only to bindings at apiVersion 12 or higher.
                        // Older bindings skip them entirely.
                        if(event.directDispatch) {
                            if(binding.apiVersion >= 12) {
                                // Each binding gets its own pooled copy, because sendEvent may
                                // zero the timestamp and the shared event must stay intact for the
                                // next binding.
                                ControllerEventMessageFactory directEvent = ControllerEventMessageFactory.obtain();
                                directEvent.copyFrom(event);
                                sendEvent(binding, directEvent);
                                directEvent.recycle();
                            }
                            continue;
                        }

                        // Non-direct events take the same copy path from apiVersion 11 up.
                        if(binding.apiVersion >= 11) {
                            ControllerEventMessageFactory newEvent = ControllerEventMessageFactory.obtain();
                            newEvent.copyFrom(event);
                            sendEvent(binding, newEvent);
                            newEvent.recycle();
                            continue;
                        }

                        // Below 11, the event is converted into a ControllerApiStatus and
                        // delivered through setStateListener, then recycled.
                        ControllerApiStatus message = ControllerApiStatus.obtain();
                        message.copyFrom(event);
                        binding.callback.setStateListener(message);
                        message.recycle();
                    }
                    catch (RemoteException e) {
                        continue;
                    }
                }
            }
        }

        /**
         * Update which listeners are active based on the owning package and the current VR component.
         */
        public final void updateListenerStates() {
            // The whole scan holds listenersById's monitor, so changes to activeListeners stay
            // consistent with the map walk.
            this.checkWorkerThread();
            Map map = this.listenersById;
            synchronized(map) {
                Iterator listenerIterator = this.listenersById.entrySet().iterator();
                while (listenerIterator.hasNext()) {
                    Object object = listenerIterator.next();

                    // Each token maps to a SparseArray of its bindings, keyed by controller id.
                    SparseArray bindingsForId = (SparseArray)((Map.Entry)object).getValue();

                    int bindingIndex = 0;
                    while (true) {
                        if(bindingIndex >= bindingsForId.size()) {
                            break;
                        }
                        ControllerBinding binding = (ControllerBinding) bindingsForId.valueAt(bindingIndex);

                        String listenerId = binding.controllerName;
                        // This key equals binding.controllerId, because addListener stores each
                        // binding under that id.
                        int controllerId = bindingsForId.keyAt(bindingIndex);

                        int bindingUid = binding.ownerUid;
                        boolean requestedAccess = false;

                        // This is re-read for every binding. When it is null, only the own-uid and
                        // scripting-package rules can grant access.
                        ComponentName shouldBeEnabled = componentSource.getCurrentComponent();
                        // Access rules in order: the process's own uid is always granted.
                        // Otherwise the scripting package checked below grants access when
                        // FeatureFlags2.allowSl4aListeners is set. Otherwise one of the uid's
                        // packages must equal the current component's package. A uid with no
                        // package list is denied.
                        if (bindingUid == Process.myUid()) {
                            requestedAccess = true;
                        }
                        else {
                            PackageManager packageManager = this.context.getPackageManager();
                            String[] packageNamesForUid = packageManager.getPackagesForUid(bindingUid);
                            if (packageNamesForUid != null) {
                                String[] authorizedPackages = packageNamesForUid;
                                boolean hasSl4a = false;
                                int authorizedPackageCount = authorizedPackages.length;
                                int index = 0;
                                while(true) {
                                    if(index >= authorizedPackageCount) {
                                        break;
                                    }
                                    if(FeatureFlags2.allowSl4aListeners && "com.googlecode.android_scripting".equals(authorizedPackages[index])) {
                                        hasSl4a = true;
                                        break;
                                    }

                                    ++index;
                                }

                                if(hasSl4a) {
                                    requestedAccess = true;
                                }
                                else if(shouldBeEnabled != null) {
                                    String enabledPackage = shouldBeEnabled.getPackageName();

                                    boolean containsEnabledVariant = false;
                                    if(enabledPackage != null) {
                                        authorizedPackages = packageNamesForUid;
                                        authorizedPackageCount = authorizedPackages.length;
                                        index = 0;
                                        while(true) {
                                            if(index >= authorizedPackageCount) {
                                                break;
                                            }
                                            if(enabledPackage.equals(authorizedPackages[index])) {
                                                containsEnabledVariant = true;
                                                break;
                                            }
                                            ++index;
                                        }
                                    }
                                    if(containsEnabledVariant) {
                                        requestedAccess = true;
                                    }
                                }
                            }
                        }
                        // Only a change of state is acted on. A binding that was already active
                        // and still qualifies gets no callback and no new event.
                        boolean alreadyEnabled = this.activeListeners.contains(binding);
                        if(alreadyEnabled != requestedAccess) {
                            // Binding changes state, notify the client.

                            if(!requestedAccess) {
                                this.activeListeners.remove(binding);
                            }
                            else {
                                this.activeListeners.add(binding);
                            }
                            Integer storedApiVersion = (Integer) this.apiVersions.get(listenerId);
                            int apiVersion;
                            // Disabled bindings, and names without a stored version, are sent 0.
                            // Example: an enabled binding whose controllerName maps to 30 in
                            // apiVersions gets setFlags(controllerId, 30).
                            if(!requestedAccess || storedApiVersion == null) {
                                apiVersion = 0;
                            }
                            else {
                                apiVersion = storedApiVersion.intValue();
                            }
                            // A failed flag callback is ignored. The activeListeners change made
                            // above stands.
                            try {
                                binding.callback.setFlags(controllerId, apiVersion);
                            } catch (RemoteException e) {
                            }

                            // If we have enabled the binding, send it the current state.
                            if (requestedAccess) {
                                // When makeBatteryEvent returns null, the index is advanced and
                                // the loop continues, which also skips the log line below.
                                ControllerEventMessageFactory emptyBatteryEvent = ControllerMath.makeBatteryEvent(controllerService.getBatteryLevel(), controllerService.isConnected());
                                if (emptyBatteryEvent == null) {
                                    ++bindingIndex;
                                    continue;
                                }
                                sendEvent(binding, emptyBatteryEvent);
                            }
                            Log.i("VrCtl.ListenersManager", String.format(Locale.US, "Listener for uid=%d %s", binding.ownerUid, requestedAccess?"ENABLED":"DISABLED"));
                        }
                        ++bindingIndex;
                    }
                }
            }
        }

        /**
         * Handle (re)creation of the ControllerManager instance and any necessary updates to vr.IControllerListeners.
         *
         * <p>Refreshes all the {@code vr.IControllerListeners} by removing and then registering them again, then
         * registers any listeners queued while no ControllerManager was available.
         *
         * @param controllerManager The newly-created ControllerManager instance or null.
         */
        public final void onControllerRecreated(ControllerManager controllerManager) {
            // With a null manager, stored API versions and queued requests are dropped, but
            // existing bindings in listenersById stay.
            this.checkWorkerThread();
            if(controllerManager == null) {
                this.apiVersions.clear();
                this.clearQueuedListeners();
                return;
            }

            ArrayList snapshot;
            Map map = this.listenersById;
            synchronized(map) {
                if(!this.listenersById.isEmpty()) {
                    Log.i("VrCtl.ListenersManager", "Re-registering client listeners after ControllerManager recreation.");
                    // The copy is needed because unregisterListener removes entries from
                    // listenersById, which would break iteration over the live map.
                    Map localMap2 = new HashMap();
                    localMap2.putAll(this.listenersById);
                    for (Map.Entry listenerEntry : ((Set<Map.Entry>) localMap2.entrySet())) {
                        // Unregistering also removes each binding from activeListeners and unlinks
                        // its death watcher, so the re-adds below start fresh.
                        this.unregisterListener((String) listenerEntry.getKey());
                    }
                    // Any entry left over is only logged, and re-adding goes on anyway.
                    if (!this.listenersById.isEmpty()) {
                        Log.e("VrCtl.ListenersManager", "Failed to remove all listeners.");
                    }
                    // Each binding is re-added with its stored controllerId, apiVersion, token,
                    // callback and uid. addListener runs synchronously here, re-entering the held
                    // monitor and re-running updateListenerStates each time.
                    for(Map.Entry listenerEntry : (Set<Map.Entry>)localMap2.entrySet()) {
                        SparseArray bindingsForId = (SparseArray) listenerEntry.getValue();
                        int bindingIndex = 0;
                        while (true) {
                            if(bindingIndex < bindingsForId.size() ){
                                ControllerBinding binding = (ControllerBinding) bindingsForId.valueAt(bindingIndex);
                                this.addListener(controllerManager, binding.controllerId, binding.apiVersion, binding.bindingToken, binding.callback, binding.ownerUid);
                                ++bindingIndex;
                            }
                            else {
                                break;
                            }
                        }
                    }
                }
            }
            Object queueLock = this.queueLock;
            synchronized(queueLock) {
                // The snapshot is taken and the queue emptied under queueLock, so registerListener
                // below runs outside that lock.
                snapshot = new ArrayList<ControllerRequest>(this.queuedListeners);
                if(this.queuedListeners.isEmpty()) {
                    return;
                }
                this.clearQueuedListeners();
            }

            int i = 0;
            for(int size2 = snapshot.size(); i < size2; ++i) {
                ControllerRequest request = (ControllerRequest) snapshot.get(i);
                int retryCount = request.retryCount;
                // Queued requests are replayed against device 0, the only device id
                // registerListener ever queues.
                this.registerListener(controllerManager, 0, request.deviceName, request.settings, request.controllerId);
            }
        }

        /**
         * Returns true when addListener was posted or the request was queued, and false for a null
         * callback or any rejection. getControllerCount's result becomes the binding's apiVersion.
         * With a manager, a nonzero device needs a count of at least 13 and a known controller
         * name, so device 2 with count 12 fails. Without a manager, only device 0 is queued.
         */
        public final boolean registerListener(ControllerManager controllerManager, int deviceId, String token, ControllerListener3 callback, int ownerUid) {

            int controllerCount = -1;

            if(callback != null) {
                try {
                    // A thrown exception leaves controllerCount at -1, which the next check turns
                    // into a rejection.
                    controllerCount = callback.getControllerCount();
                } catch (Exception e) {
                    Log.e("VrCtl.ListenersManager", "Could not register listener.", e);
                }

                if(controllerCount == -1) {
                    String _token = String.valueOf(token);
                    Log.e("VrCtl.ListenersManager", _token.length() == 0 ? new String("Exception from listener, could not register listener with ID ") : "Exception from listener, could not register listener with ID ".concat(_token));
                    return false;
                }

                if(controllerManager != null) {
                    if (deviceId == 0 || controllerCount >= 13) {
                        int minControllerCount = controllerCount;

                        if(controllerManager.getControllerName(deviceId) != null) {
                            // Registration finishes later on the worker thread. A true result
                            // means "scheduled", and addListener may still fail and only log.
                            this.threadChecker.post(() -> addListener(controllerManager, deviceId, minControllerCount, token, callback, ownerUid));

                            return true;
                        }
                    }

                    // Only failures for device 0 are logged here.
                    if(deviceId == 0) {
                        int length = String.valueOf(token).length();
                        Log.e("VrCtl.ListenersManager", new StringBuilder(length + 73).append("Controller 0 is not available for ").append(token).append(" with API version ").append(controllerCount).toString());
                    }
                    return false;
                }

                if(deviceId != 0) {
                    String _token = String.valueOf(token);
                    Log.e("VrCtl.ListenersManager", _token.length() == 0 ? new String("Controller service failed to initialize, could not register listener with ID ") : "Controller service failed to initialize, could not register listener with ID ".concat(_token));
                    return false;
                }
                // Device 0 requests wait in queuedListeners until onControllerRecreated gets a
                // non-null manager. A null manager there discards them.
                Object queueLock = this.queueLock;
                synchronized(queueLock) {
                    ControllerRequest request = new ControllerRequest(token, callback, ownerUid);
                    queuedListeners.add(request);
                }
                int length = String.valueOf(token).length();
                Log.i("VrCtl.ListenersManager", new StringBuilder(length + 125).append("Controller service is in maintenance mode, listener with ID ").append(token).append(", is queued to be registered when maintenance mode has completed.").toString());
                return true;
            }
            return false;
        }

        /**
         * Only for the worker thread. Builds a binding from the callback's capabilities, using an
         * empty ControllerCapabilities when it returns null. Stores the binding under token and
         * controllerId, links it to binder death and re-evaluates active states. A getState
         * exception or an unknown deviceId aborts with a log entry only.
         */
        public final void addListener(ControllerManager controllerManager, int deviceId, int apiVersion, String token, ControllerListener3 callback, int ownerUid) {
            this.checkWorkerThread();

            ControllerCapabilities capabilities;
            try {
                capabilities = callback.getState();
            } catch (Exception e) {
                int length = String.valueOf(token).length();
                Log.e("VrCtl.ListenersManager", new StringBuilder(length + 86).append("Error registering listener with ID ").append(token).append(" for controller ").append(deviceId).append(", could not get options.").toString(), e);
                return;
            }

            if(capabilities == null) {
                capabilities = new ControllerCapabilities();
            }

            // Checked here too because onControllerRecreated calls addListener directly, without
            // going through registerListener.
            String deviceName = controllerManager.getControllerName(deviceId);
            if(deviceName == null) {
                int length = String.valueOf(token).length();
                Log.e("VrCtl.ListenersManager", new StringBuilder(length + 97).append("Error registering listener with ID ").append(token).append(" for controller ").append(deviceId).append(", this controller is not available.").toString());
                return;
            }

            ControllerBinding binding = new ControllerBinding(this, deviceName, apiVersion, deviceId, capabilities, callback, ownerUid, token);
            Map listenersSnapshot = this.listenersById;
            synchronized (listenersSnapshot) {
                SparseArray bindingsForId = (SparseArray) this.listenersById.get(token);
                if(bindingsForId == null) {
                    bindingsForId = new SparseArray();
                }
                // An earlier binding for the same token and controller is removed from
                // activeListeners and unlinked before being replaced, so no duplicate remains.
                if (bindingsForId.indexOfKey(binding.controllerId) >= 0) {
                    this.unregisterListenerFor(token, binding.controllerId);
                }
                int controllerId = binding.controllerId;
                int logStatementLength = String.valueOf(token).length();
                Log.i("VrCtl.ListenersManager", new StringBuilder(logStatementLength + 44).append("Adding listener ").append(token).append(" for controller ").append(controllerId).append(".").toString());
                bindingsForId.put(binding.controllerId, binding);
                // This put matters when the SparseArray was just created. For an existing one it
                // stores the same object again.
                this.listenersById.put(token, bindingsForId);
            }

            try {
                // If linkToDeath throws, the binding is removed again, but updateListenerStates
                // still runs.
                binding.callback.asBinder().linkToDeath(binding, 0);
            } catch (RemoteException e) {
                String id = binding.bindingToken;
                int length = String.valueOf(id).length();
                Log.w("VrCtl.ListenersManager", new StringBuilder(length + 62).append("Error registering listener with ID ").append(id).append(", remote binder is missing.").toString(), e);
                this.unregisterListenerFor(binding.bindingToken, binding.controllerId);
            }
            // This runs after every add, so a new binding whose uid qualifies is enabled and sent
            // an initial event right away.
            this.updateListenerStates();
        }

        /**
         * Unregister all vr.IControllerListeners with the given id, by deleting the entries for the id from listenersById, while bindings for this id exist.
         *
         * @param token The id of the client initiating the unregistration.
         */
        public final void unregisterListener(String token) {
            Map bindingsMap = this.listenersById;
            synchronized (bindingsMap) {
                // Removing the whole entry makes an unknown token a no-op.
                SparseArray bindingsForId = (SparseArray) this.listenersById.remove(token);
                if(bindingsForId == null) {
                    return;
                }
                int length = String.valueOf(token).length();
                Log.i("VrCtl.ListenersManager", new StringBuilder(length + 39).append("Removing listener ").append(token).append(" for all controllers.").toString());
                
                for(int i = 0; i < bindingsForId.size(); ++i) {
                    ControllerBinding binding = (ControllerBinding) bindingsForId.valueAt(i);
                    if(binding != null) {
                        this.activeListeners.remove(binding);
                        // Each binding is unlinked separately because addListener linked each one
                        // to death separately.
                        unlinkListener(binding);
                    }
                }
            }
        }

        /**
         * Unregister all vr.IControllerListeners with the given id and controller, while bindings for this id exist.
         *
         * @param token       This id of the client initiating the unregistration.
         * @param deviceId The controller the client wishes to be unregistered from.
         */
        public final void unregisterListenerFor(String token, int deviceId) {
            // The token's SparseArray stays in listenersById even after its last binding is
            // deleted.
            Map bindingsMap = this.listenersById;
            synchronized (bindingsMap) {
                SparseArray bindingsForId = (SparseArray) this.listenersById.get(token);
                if(bindingsForId == null) {
                    return;
                }
                ControllerBinding binding = (ControllerBinding) bindingsForId.get(deviceId);
                if(binding == null) {
                    return;
                }
                int length = String.valueOf(token).length();
                Log.i("VrCtl.ListenersManager", new StringBuilder(length + 46).append("Removing listener ").append(token).append(" for controller ").append(deviceId).append(".").toString());
                bindingsForId.delete(deviceId);
                this.activeListeners.remove(binding);
                unlinkListener(binding);
            }
        }

        // Send an event to a bound client; clients below API version 23 get no timestamp.
        private static final void sendEvent(ControllerBinding binding, ControllerEventMessageFactory event) {

            // This mutates the event, which is why dispatchEvent passes a copy per binding.
            // Example: apiVersion 22 gets timestamp 0. Send failures are ignored.
            if(binding.apiVersion < 23) {
                event.timestamp=0L;
            }
            try {
                binding.callback.setTouchListener(event);
            } catch (RemoteException e) {
            }
        }

        // Clean up a ControllerBinding when the client binder is not used anymore.
        private static final void unlinkListener(ControllerBinding binding) {
            // unlinkToDeath throws NoSuchElementException when no matching link exists. Catching
            // it makes unlinking an already-unlinked binding do nothing.
            try {
                binding.callback.asBinder().unlinkToDeath(binding, 0);
                return;
            } catch (NoSuchElementException e) {
                return;
            }
        }

        /**
         * Removes the death watcher registered for the given listener binder and unlinks it.
         *
         * @param listener The listener whose binder should be unlinked.
         * @return         If the unlinking occurred successfully.
         */
        public final boolean unregisterBinder(IControllerServiceListener listener) {
            // Returns false for a null listener or a binder with no entry. Otherwise the entry is
            // removed and the watcher's death link on its controller's binder is dropped.
            if (listener != null) {
                Object binderLock = this.binderLock;
                synchronized (binderLock) {
                    ControllerDeathWatcher listenerBinder = (ControllerDeathWatcher) this.listenersByBinder.remove(listener.asBinder());
                    if(listenerBinder != null) {
                        listenerBinder.controller.asBinder().unlinkToDeath(listenerBinder, 0);
                        return true;
                    }
                }
            }
            return false;
        }

    }
