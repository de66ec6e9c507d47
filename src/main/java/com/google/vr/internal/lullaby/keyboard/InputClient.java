package com.google.vr.internal.lullaby.keyboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ErrorReporter;
import unnamed.InputUtils;
import unnamed.NativeCallback;
import unnamed.SequenceComparator;
import unnamed.InputServiceConnection;
import unnamed.PackageNameComparator;
import unnamed.NativeResultRunnable;
import unnamed.NativeNotificationRunnable;
import unnamed.NativeCallbackTarget;
import unnamed.SendRequestRunnable;
import unnamed.BindServiceRunnable;
import unnamed.ConnectRunnable;
import unnamed.ConnectIfIdleRunnable;
import unnamed.SequenceErrorRunnable;
import unnamed.SignatureVerifier;
import unnamed.Checks2;

public final class InputClient {
    public static final int NONE;

    /*
     * Context of this client.
     */
    public final Context appContext;

    /*
     * The component name (package, class) of the input service.
     */
    public final ComponentName serviceName;

    /*
     * Handler thread for this client.
     */
    public final HandlerThread handlerThread;

    /*
     * Handler for this client.
     */
    public final Handler handler;

    /*
     * Requests that have been created but not sent.
     */
    public final Queue<Bundle> pendingQueue = new ArrayDeque<Bundle>();

    /*
     * Responses that have been received out of order.
     */
    public final TreeSet<Bundle> pendingResponses = new TreeSet<Bundle>(new SequenceComparator());

    /*
     * A unique identifier for this client.
     */
    public final String clientId = UUID.randomUUID().toString();

    /*
     * The listener that results and notifications are posted to.
     */
    public NativeCallback listener;

    /**
     * The sequence number of the last result dispatched.
     */
    public int lastSequence = -1;

    /**
     * The sequence number of the last notification dispatched.
     */
    public int lastNotificationSequence = -1;

    public static native void nativeOnResult(long nativeContext,
                                             long nativeCallback,
                                             int sequence,
                                             int error,
                                             Bundle data);

    public static native void nativeOnNotification(long nativeContext,
                                                   long nativeCallback,
                                                   int sequence,
                                                   int error,
                                                   Bundle data);

    static {
        NONE = 0;
        // The native methods below need this library, so it is loaded once when the class is
        // initialized.
        System.loadLibrary("input_client");
    }

    private static final int STATE_NEW = 0;

    private static final int STATE_CONNECTING = 1;

    private static final int STATE_CONNECTED = 2;

    private static final int STATE_EXITING = 3;

    private static final int STATE_DISCONNECTED = 4;

    // Critical section state.
    private int state = STATE_NEW;
    private Messenger serviceMessenger = null;
    /**
     * Holds the next sequence number to hand out; ids start at 0.
     */
    private AtomicInteger sequenceCounter = new AtomicInteger(0);
    /**
     * Highest request sequence number sendQueuedMessages may send. It starts at 0, so request 0
     * can go out before any flush.
     */
    private AtomicInteger sendLimit = new AtomicInteger(0);

    // Version code of the service package, used to key cached assets.
    private final int serviceVersionCode;

    // Messenger the service replies to.
    public Messenger replyMessenger;

    // Connection used when binding to the service.
    public final ServiceConnection serviceConnection = new InputServiceConnection(this);

    private InputClient(Context context, NativeCallback listener, ComponentName name) {
        // Package lookups and the cache directory go through device protected storage, which is
        // also available before the user unlocks the device.
        appContext = context.createDeviceProtectedStorageContext();
        this.listener = listener;
        this.serviceName = name;
        PackageInfo packageInfo = null;
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(name.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Falls back to 0 when the service package is not installed; fetchAssetAsFile then caches
        // under a "0" directory.
        serviceVersionCode = (packageInfo != null) ? packageInfo.versionCode : 0;
        handlerThread = new HandlerThread("InputClient", -1);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /*
     * Creates a client for the given service and starts connecting to it.
     * Results and notifications are posted to the main thread.
     */
    public static InputClient connect(Context context, String packageName, String className,
            long resultCallback, long notificationCallback, long jniEnv) {
        // The native callback handles are passed to the listener unchanged; jniEnv is not used
        // here.
        NativeCallback listener = new NativeCallbackTarget(
            new Handler(Looper.getMainLooper()), resultCallback, notificationCallback);

        ComponentName name = new ComponentName(packageName, className);
        InputClient client = new InputClient(context, listener, name);
        client.startConnecting();
        return client;
    }

    /*
     * Finds the input services on the device. Services from other packages are
     * kept only if their signatures verify. Returns null if none are found.
     */
    public static InputServiceInfo[] discover(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Look for all potential service providers.
        Intent intent = new Intent("com.google.android.vr.inputservice.BIND");
        List<ResolveInfo> infos = packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (infos.isEmpty()) {
            // No potential service providers exist on the device.
            return null;
        }
        List<InputServiceInfo> allServiceInfo = new ArrayList<InputServiceInfo>();
        for (ResolveInfo info : infos) {
            String packageName = info.serviceInfo.packageName;
            String className = info.serviceInfo.name;
            PackageInfo packageInfo = null;
            try {
                // A package that cannot be looked up is skipped instead of ending discovery.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Could not find a package with the returned package name.
                continue;
            }
            allServiceInfo.add(new InputServiceInfo(
                packageName, className, packageInfo.versionCode, packageInfo.versionName));
        }
        if (allServiceInfo.isEmpty()) {
            // No known services could be found on the devices.
            return null;
        }
        InputServiceInfo[] allServices = new InputServiceInfo[allServiceInfo.size()];
        allServiceInfo.toArray(allServices);
        final int count = allServices.length;
        String selfPackageName = context.getPackageName();
        List<InputServiceInfo> validServiceInfo = new ArrayList<InputServiceInfo>();
        for (int i = 0; i < count; ++i) {
            boolean validPackage = true;
            InputServiceInfo serviceInfo = allServices[i];
            String serviceName = serviceInfo.getPackageName();
            // Verify that the service package signature is valid unless it's the local package.
            if (!TextUtils.equals(selfPackageName, serviceName)) {
                try {
                    PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(serviceName, PackageManager.GET_SIGNATURES);
                    validPackage = SignatureVerifier.hasMatchingSignature(packageInfo,
                        SignatureVerifier.signatureTwo, SignatureVerifier.signatureOne);
                } catch (PackageManager.NameNotFoundException e) {
                    // Couldn't find the package being queried.
                    validPackage = false;
                }
            }
            if (validPackage) {
                validServiceInfo.add(serviceInfo);
            }
        }
        Collections.sort(validServiceInfo, new PackageNameComparator(selfPackageName));
        InputServiceInfo[] validServices = new InputServiceInfo[validServiceInfo.size()];
        validServiceInfo.toArray(validServices);
        // If services were found but none passed verification, this is an empty array, not null.
        return validServices;
    }

    /*
     * Dispatches pending responses back to listeners.
     */
    public final void dispatchPendingResponses() {
        // Deliver responses in sequence order, stopping at the first one that
        // is not next in line.
        while (!pendingResponses.isEmpty()) {
            // Only the head entry is checked. If it is not next in line, the method returns, even
            // when later entries could be dispatched.
            Bundle response = pendingResponses.first();
            int type = response.getInt("type");
            int sequence = response.getInt("sequence_number");
            int notificationSequence = response.getInt("notification_sequence_number");
            int error = response.getInt("error");
            boolean handled = false;
            if (type == 3) {
                // Dispatch if this is the next result in the sequence.
                if (sequence == lastSequence + 1) {
                    // The listener field is read under the lock, and only its current value is
                    // posted to.
                    synchronized (this) {
                        NativeCallback current = listener;
                        if (current != null) {
                            Bundle data = response.getBundle("payload");
                            ((NativeCallbackTarget) current)
                                .handler.post(
                                new NativeResultRunnable((NativeCallbackTarget) current, sequence, error, data));
                        }
                    }
                    // The sequence advances even with no listener, so that result is dropped and
                    // later ones are not held back.
                    handled = true;
                    ++lastSequence;
                }
            } else if (type == 4) {
                // Dispatch if this is the next notification in the sequence.
                if (notificationSequence == lastNotificationSequence + 1) {
                    synchronized (this) {
                        NativeCallback current = listener;
                        if (current != null) {
                            Bundle data = response.getBundle("payload");
                            ((NativeCallbackTarget) current)
                                .handler.post(
                                new NativeNotificationRunnable((NativeCallbackTarget) current, sequence,
                                    data));
                        }
                    }
                    handled = true;
                    ++lastNotificationSequence;
                }
            }
            if (handled) {
                pendingResponses.remove(response);
            } else {
                return;
            }
        }
        // Wake any waiters once every issued request has had its result dispatched.
        if (getPendingCount() == 0) {
            wakeWaiters();
        }
    }

    /*
     * Tries to send any pending messages bounded by the most recent flush.
     */
    public final synchronized void sendQueuedMessages() {
        // While connecting, requests stay queued. handleServiceConnected calls this again once
        // registration is sent.
        if (state == STATE_CONNECTING) return;

        // Try to send all requests that have been made before (or on) the last flush.
        // Failing requests get an error response queued in their place.
        while (!pendingQueue.isEmpty()) {
            Bundle request = pendingQueue.peek();
            int requestSeq = request.getInt("sequence_number");
            // Requests above the flush limit wait for a later flush. With the limit at 2, request
            // 3 stays at the head and the loop stops.
            if (requestSeq > sendLimit.get()) break;

            request = pendingQueue.poll();
            int errorCode;
            if (serviceMessenger != null) {
                // Send the message to the service as a request.
                Message message = Message.obtain(null, 3);
                message.obj = request;

                // Error codes: 0 means sent, -1 means the send threw RemoteException, -2 means
                // there is no service messenger yet.
                errorCode = -1;
                try {
                    serviceMessenger.send(message);
                    errorCode = 0;
                } catch (RemoteException e) {
                }
            } else {
                errorCode = -2;
            }
            long timeout = request.getLong("timeout");
            // A failed request gets an error response right away in place of a service reply, so
            // no timeout is scheduled for it.
            if (errorCode != 0) {
                Bundle response = new Bundle();
                response.putInt("type", 3);
                response.putInt("sequence_number", requestSeq);
                response.putInt("error", errorCode);
                pendingResponses.add(response);
            } else if (timeout > 0) {
                // Timeouts are scheduled only for requests that were sent and have a positive
                // timeout.
                handler.postDelayed(
                    new SequenceErrorRunnable(this, requestSeq), timeout);
            }
        }
        // Runs after the loop so the error responses queued above are delivered in order with the
        // others.
        dispatchPendingResponses();
    }

    public final synchronized void handleServiceConnected(IBinder binder) {
        // Once the client is exiting, a late connection callback is ignored.
        if (state == STATE_EXITING) return;

        serviceMessenger = new Messenger(binder);
        // Attempt to register with the service.
        try {
            Message message = Message.obtain(null, 1);
            message.replyTo = replyMessenger;
            Bundle data = new Bundle();
            data.putInt("type", 1);
            data.putString("client_id", clientId);
            message.obj = data;
            serviceMessenger.send(message);
            // The state becomes CONNECTED only after the registration send succeeds. On
            // RemoteException it stays CONNECTING, and queued requests are held.
            state = STATE_CONNECTED;
            // Sends the requests that built up while the client was connecting.
            sendQueuedMessages();
        } catch (RemoteException e) {
            // Registration failed; the state is left unchanged.
        }
    }

    /**
     * Sequence numbering restarts at 0. With the DISCONNECTED state, send() and flush() refuse new
     * requests, and startConnecting() does nothing because it only acts from NEW.
     */
    public final synchronized void reset() {
        serviceMessenger = null;
        pendingQueue.clear();
        pendingResponses.clear();
        sequenceCounter.set(0);
        lastSequence = -1;
        sendLimit.set(0);
        lastNotificationSequence = -1;
        state = STATE_DISCONNECTED;
    }

    /*
     * Copies the content at the given URI into the cache directory, under the
     * service's component name and version code, and returns the copy's path.
     * An existing copy is reused. Returns null on failure.
     */
    public String fetchAssetAsFile(String assetPath, String localPath) {
        File cacheDir = appContext.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(serviceName.getPackageName());
        builder.append("/");
        builder.append(serviceName.getClassName());
        // The copy goes to cacheDir/<package>/<class>/<versionCode>/<assetPath>. For example, with
        // version code 12 the path is under .../<class>/12/.
        File cacheFile = new File(new File(cacheDir, builder.toString()),
            String.valueOf(serviceVersionCode));

        cacheFile.mkdirs();
        File assetFile = new File(cacheFile, assetPath);
        // Only existence is checked. A file already at the path is returned without being copied
        // again.
        if (!assetFile.exists()) {
            // Create the parent directory for the file.
            assetFile.getParentFile().mkdirs();

            ParcelFileDescriptor descriptor = null;
            FileInputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream outputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                descriptor = appContext.getContentResolver().openFileDescriptor(
                    Uri.parse(localPath), "r");
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                inputStream = new FileInputStream(fileDescriptor);
                bufferedInputStream = new BufferedInputStream(inputStream);
                // false truncates any existing file instead of appending to it.
                outputStream = new FileOutputStream(assetFile, false);
                bufferedOutputStream = new BufferedOutputStream(outputStream);

                byte[] buffer = new byte[4096];
                int length = 0;
                while ((length = bufferedInputStream.read(buffer)) != -1) {
                    bufferedOutputStream.write(buffer, 0, length);
                }
                // Closing here flushes the buffered bytes to the file. An IOException from that
                // flush is handled the same way as a failed copy.
                bufferedOutputStream.close();
            } catch (IOException e) {
                Checks2.logWarning("Failed to copy from %s to %s", localPath, assetFile);
                ErrorReporter.report(e);
                assetFile.delete();
                return null;
            } finally {
                // Closing the buffered stream also closes the FileInputStream under it. The
                // descriptor is closed separately.
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                InputUtils.closeQuietly(bufferedInputStream);
                InputUtils.closeQuietly(descriptor);
            }
        }

        return assetFile.getAbsolutePath();
    }

    /*
     * Disconnecting is not supported; this does nothing.
     */
    public synchronized void disconnect() {}

    /*
     * Waits for all pending requests to have their results dispatched, or until
     * the timeout elapses.
     */
    public synchronized boolean await(long timeout) {
        // The runnable runs on the handler thread, while wait() releases this lock. Called on the
        // handler thread itself, the posted runnable cannot run until the wait ends.
        handler.post(new ConnectIfIdleRunnable(this));
        return waitForResult(timeout);
    }

    /*
     * Increases send limit to cover all current requests and posts a deferred
     * request to process the pending requests.
     */
    public synchronized void flush() {
        if (state == STATE_CONNECTING || state == STATE_CONNECTED) {
            int nextSequence = sequenceCounter.get();
            // With sequences 0, 1 and 2 issued, the counter is 3 and the limit becomes 2, covering
            // every request made so far.
            sendLimit.set(nextSequence - 1);
            handler.post(new ConnectRunnable(this));
        }
    }

    private synchronized void startConnecting() {
        // Only a NEW client starts connecting. Repeat calls, and calls after reset(), do nothing.
        if (state == STATE_NEW) {
            state = STATE_CONNECTING;
            // Offload the connection asynchronously.
            handler.post(new BindServiceRunnable(this));
        }
    }


    /*
     * Allows the handler to signal that all pending actions have been dispatched
     * to the current listener.
     */
    public final synchronized void wakeWaiters() { notifyAll(); }

    /*
     * Waits until woken or until the timeout elapses; a non-positive timeout
     * waits without limit. Returns false if an interrupt ends the wait early.
     */
    private synchronized boolean waitForResult(long timeout) {
        long timeLeft = timeout;
        // A non-positive timeout waits without limit.
        while (timeout <= 0 || timeLeft > 0) {
            long allocatedTime = SystemClock.uptimeMillis();
            try {
                if (timeout > 0) {
                    wait(timeLeft);
                } else {
                    wait();
                }
                return true;
            } catch (InterruptedException e) {
                ErrorReporter.report(e);

                // With no limit, an interrupt returns false. With a positive timeout, the wait
                // resumes with the time already spent deducted.
                if (timeout <= 0) {
                    return false;
                }
                timeLeft -= SystemClock.uptimeMillis() - allocatedTime;
            }
        }
        return false;
    }

    public final int getPendingCount() {
        // Counts ids issued whose results are not yet dispatched. Example: counter 5 (ids 0 to 4)
        // and lastSequence 2 give 5 - 1 - 2 = 2.
        return sequenceCounter.intValue() - 1 - lastSequence;
    }

    /*
     * Used for JNI access to send a request.
     */
    public synchronized int send(Bundle data) {
        int id = -1;
        if (state == STATE_CONNECTING || state == STATE_CONNECTED) {
            // Returns -1 without queuing anything unless the state is CONNECTING or CONNECTED. The
            // request is not sent until a flush raises the limit to its id.
            id = sequenceCounter.getAndIncrement();
            // Queuing happens on the handler thread, so pendingQueue changes are made there.
            handler.post(new SendRequestRunnable(this, id, data));
        }
        return id;
    }

    @Override
    public final String toString() {
        String id = clientId;
        String stateString = "Disconnected";
        switch(state) {
        case STATE_NEW: stateString = "New";
            break;
        case STATE_CONNECTING: stateString = "Connecting";
            break;
        case STATE_CONNECTED: stateString = "Connected";
            break;
        case STATE_EXITING: stateString = "Disconnecting";
            break;
        case STATE_DISCONNECTED: stateString = "Disconnected";
            break;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Id: ");
        builder.append(id);
        builder.append(" state: ");
        builder.append(stateString);
        return builder.toString();
    }
}
