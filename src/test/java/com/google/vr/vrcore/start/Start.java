package com.google.vr.vrcore.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;
import android.service.vr.IVrListener;
import android.service.vr.VrListenerService;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;
import unnamed.SysUiComponentProvider;
import unnamed.VrManagerHelper;
import unnamed.VrSettingsStorage;

/**
 * Starts the app in its host, which here is Robolectric: the host creates the application named in
 * the manifest, then this runs the component named on the command line (default: the manifest's
 * launcher) as Android would, with the intent given there, and prints what it shows or does:
 *
 * <pre>COMPONENT [--vr] [--action ACTION] [--extra KEY[:int|:long]=VALUE]... [--data URI] [--usb VENDOR:PRODUCT[:SERIAL]] [--display NAME] [--vr-app COMPONENT] [--flag KEY=VALUE]... [--event NAME]... [--wait SECONDS] [--grant PERMISSION]...</pre>
 *
 * An activity is started and resumed, a service created, started (when an intent is given) and
 * bound, a receiver gets the intent as a broadcast, a provider is queried at the URI. An extra is a
 * string, or a number where its key ends in {@code :int} or {@code :long}. {@code --vr} runs as a
 * phone that declares the VR feature, with Bluetooth LE and NFC on; {@code --usb} attaches a USB
 * device, which the intent carries as the system's USB broadcasts do; {@code --display} connects a
 * presentation display (a TV); {@code --vr-app} has the platform report that VR activity in the
 * foreground to the app's VR listener (before a service gets its intent); {@code --flag} sets a
 * remote-config flag as Play services would deliver it; {@code --event} is the system UI scene
 * reporting a user's click (its event name), after the component ran; {@code --wait} lets that many
 * seconds pass on the phone's clock before them; {@code --grant} is the user's grant of a dangerous permission.
 * As on a phone, the manifest's normal permissions are granted at install, every service of the
 * manifest is reachable by bindService, by its class and its actions, and the app's start of its
 * own service runs it. Not a test: it asserts nothing.
 */
public final class Start {
    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Args.get().vr ? VrPhoneHost.class : Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The command line, as the host reads it. */
    static final class Args {
        String component = "";
        boolean vr;
        String usb;
        String display;
        String vrApp;
        int waitSeconds;
        final Intent intent = new Intent();
        final Map<String, String> flags = new HashMap<>();
        final List<String> events = new ArrayList<>();
        final List<String> grants = new ArrayList<>();
        final List<String> clicks = new ArrayList<>();

        Args(String joined) {
            String[] words = joined.isEmpty() ? new String[0] : joined.split("\n");
            for (int i = 0; i < words.length; i++) {
                switch (words[i]) {
                    case "--vr": vr = true; break;
                    case "--action": intent.setAction(words[++i]); break;
                    case "--data": intent.setData(Uri.parse(words[++i])); break;
                    case "--usb": usb = words[++i]; break;
                    case "--display": display = words[++i]; break;
                    case "--vr-app": vrApp = words[++i]; break;
                    case "--event": events.add(words[++i]); break;
                    case "--flag":
                        String[] flag = words[++i].split("=", 2);
                        flags.put(flag[0], flag.length > 1 ? flag[1] : "true");
                        break;
                    case "--wait": waitSeconds = Integer.parseInt(words[++i]); break;
                    case "--grant": grants.add(words[++i]); break;
                    case "--click": clicks.add(words[++i]); break;
                    case "--extra":
                        String[] pair = words[++i].split("=", 2);
                        String value = pair.length > 1 ? pair[1] : "";
                        if (pair[0].endsWith(":int")) {
                            intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(value));
                        } else if (pair[0].endsWith(":long")) {
                            intent.putExtra(pair[0].substring(0, pair[0].length() - 5), Long.parseLong(value));
                        } else {
                            intent.putExtra(pair[0], value);
                        }
                        break;
                    default: component = words[i];
                }
            }
        }

        static Args get() {
            return new Args(System.getProperty("start.args", ""));
        }
    }

    /**
     * The phone that declares the VR feature: the framework answers hasSystemFeature with it. As
     * every VR-ready phone, it has Bluetooth LE and NFC, both switched on.
     */
    public static class VrPhoneApplication extends VrCoreApplication {
        @Override
        public void onCreate() {
            ShadowApplicationPackageManager packages = (ShadowApplicationPackageManager) shadowOf(getPackageManager());
            packages.setSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE, true);
            packages.setSystemFeature(PackageManager.FEATURE_VR_MODE, true);
            packages.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            packages.setSystemFeature(PackageManager.FEATURE_NFC, true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(NfcAdapter.getDefaultAdapter(this)).setEnabled(true);
            super.onCreate();
        }
    }

    /** The host on a phone that declares the VR feature. */
    @Config(application = VrPhoneApplication.class)
    public static final class VrPhoneHost extends Host {
    }

    /**
     * The binder that the host hands to bindService for one of the app's own services: the service
     * is created, and bound with the intent, on first use, as the system does when it delivers it.
     */
    static final class AppServiceBinder extends Binder {
        private final Map<String, Service> running;
        private final Class<? extends Service> type;
        private final Intent intent;
        private IBinder binder;
        private boolean bound;

        AppServiceBinder(Map<String, Service> running, Class<? extends Service> type, Intent intent) {
            this.running = running;
            this.type = type;
            this.intent = intent;
        }

        private IBinder real() {
            if (!bound) {
                bound = true;
                binder = appService(running, type, intent, "bind").onBind(intent);
                BOUND.add(type.getName());
            }
            return binder;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            IBinder real = real();
            return real == null ? null : real.queryLocalInterface(descriptor);
        }

        @Override
        public String getInterfaceDescriptor() {
            IBinder real = real();
            try {
                return real == null ? null : real.getInterfaceDescriptor();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder real = real();
            return real != null && real.transact(code, data, reply, flags);
        }
    }

    /**
     * One of the app's own services, created by the system on its first bind or start; it is known
     * before its onCreate, so that a bind or start from the work that this runs finds the same one.
     */
    /** The app's own services that something has bound; the system keeps these when they stop themselves. */
    static final Set<String> BOUND = new HashSet<>();

    static Service appService(Map<String, Service> running, Class<? extends Service> type, Intent intent, String why) {
        Service service = running.get(type.getName());
        if (service == null) {
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
            service = controller.get();
            running.put(type.getName(), service);
            System.out.println("host: created " + type.getName() + " for a " + why);
            controller.create();
        }
        return service;
    }

    /** The host's part, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "h2000dp") // a tall screen, so that lists lay out all their rows to print
    public static class Host {
        private final Map<String, Service> running = new HashMap<>();
        private int startId;

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Args args = Args.get();
            System.out.println("application: " + app.getClass().getName() + (args.vr ? " (VR phone)" : ""));
            grantInstallPermissions(app);
            for (String permission : args.grants) {
                shadowOf(app).grantPermissions(permission);
                System.out.println("host: the user granted " + permission);
            }
            publishServices(app);
            String name = args.component;
            if (name.isEmpty()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(app.getPackageName());
                List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
                name = launchers.get(0).activityInfo.name;
            }
            Class<?> type = Class.forName(name);
            Intent intent = new Intent(args.intent).setComponent(new ComponentName(app, name));
            if (args.display != null) {
                int id = ShadowDisplayManager.addDisplay("w640dp-h360dp", args.display);
                shadowOf(app.getSystemService(DisplayManager.class).getDisplay(id)).setFlags(Display.FLAG_PRESENTATION);
            }
            if (args.usb != null) {
                intent.putExtra(UsbManager.EXTRA_DEVICE, attachUsbDevice(app, args.usb.split(":", 3)));
            }
            setFlags(app, args.flags);
            Map<String, Map<String, ?>> storedBefore = stored(app);
            Activity activity = null;
            if (Activity.class.isAssignableFrom(type)) {
                activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent)
                        .setup().get();
                System.out.println("activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
                print(activity.getWindow().getDecorView(), "  ");
            } else if (Service.class.isAssignableFrom(type)) {
                Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().get();
                running.put(name, service);
                idle();
                if (args.vrApp != null) {
                    reportVrActivity(app, ComponentName.unflattenFromString(args.vrApp));
                }
                if (args.intent.getAction() != null || args.intent.getExtras() != null || args.intent.getData() != null) {
                    service.onStartCommand(intent, 0, ++startId);
                    idle();
                }
                IBinder binder = service.onBind(intent);
                BOUND.add(name);
                System.out.println("service: " + name);
                System.out.println("  binder: " + (binder == null ? "null" : binder.getClass().getName()
                        + (binder.getInterfaceDescriptor() == null ? "" : " " + binder.getInterfaceDescriptor())));
            } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
                BroadcastReceiver receiver = type.asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
                receiver.onReceive(app, intent);
                System.out.println("receiver: " + name + " received " + intent.toUri(0));
            } else if (ContentProvider.class.isAssignableFrom(type)) {
                Uri uri = args.intent.getData() != null ? args.intent.getData()
                        : Uri.parse("content://" + app.getPackageManager()
                                .getProviderInfo(new ComponentName(app, name), 0).authority);
                System.out.println("provider: " + name + " queried at " + uri);
                try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
                    printRows(cursor);
                }
            } else {
                throw new IllegalArgumentException(name + " is no activity, service, receiver or provider");
            }
            idle();
            if (args.waitSeconds > 0) {
                for (int tenths = 0; tenths < args.waitSeconds * 10; tenths++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    idle();
                }
                System.out.println("host: " + args.waitSeconds + " s passed");
                if (activity != null) {
                    print(activity.getWindow().getDecorView(), "  ");
                }
            }
            for (String click : args.clicks) {
                View view = activity.getWindow().getDecorView().findViewById(
                        app.getResources().getIdentifier(click, "id", app.getPackageName()));
                view.performClick();
                idle();
                System.out.println("host: the user clicked #" + click + (activity.isFinishing() ? " (finishing)" : ""));
                print(activity.getWindow().getDecorView(), "  ");
            }
            if (args.vrApp != null && !Service.class.isAssignableFrom(type)) {
                reportVrActivity(app, ComponentName.unflattenFromString(args.vrApp));
            }
            for (String event : args.events) {
                SysUiComponentProvider.from(app).getWorldLockedSysUiApp().renderer.registry.getDispatcher()
                        .send(new Event(event));
                System.out.println("host: the system UI scene reported " + event);
                idle();
            }
            printEffects(app, storedBefore);
        }

        /** Remote-config flags, stored where the app keeps what Play services delivers. */
        private static void setFlags(Application app, Map<String, String> flags) {
            SharedPreferences.Editor editor = VrSettingsStorage.getSettings(app).edit();
            for (Map.Entry<String, String> flag : flags.entrySet()) {
                String key = VrManagerHelper.toConfigFlagsKey(flag.getKey());
                String value = flag.getValue();
                if (value.equals("true") || value.equals("false")) {
                    editor.putBoolean(key, Boolean.parseBoolean(value));
                } else if (value.matches("-?\\d+")) {
                    editor.putLong(key, Long.parseLong(value));
                } else {
                    editor.putString(key, value);
                }
            }
            editor.commit();
        }

        /**
         * As an install does, grants the manifest's permissions that the platform defines as normal;
         * the dangerous ones stay the user's answer ({@code --grant}).
         */
        private static void grantInstallPermissions(Application app) throws Exception {
            String android = "http://schemas.android.com/apk/res/android";
            List<String> normal = new ArrayList<>();
            try (XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
                for (int event; (event = platform.next()) != XmlPullParser.END_DOCUMENT; ) {
                    if (event == XmlPullParser.START_TAG && platform.getName().equals("permission")
                            && (platform.getAttributeIntValue(android, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE)
                                    == PermissionInfo.PROTECTION_NORMAL) {
                        normal.add(platform.getAttributeValue(android, "name"));
                    }
                }
            }
            List<String> granted = new ArrayList<>(List.of(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
            granted.retainAll(normal);
            shadowOf(app).grantPermissions(granted.toArray(new String[0]));
            System.out.println("host: granted at install " + String.join(", ", granted));
        }

        /** As on a phone, bindService reaches each service of the manifest by its class and actions. */
        private void publishServices(Application app) throws Exception {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services) {
                Class<? extends Service> type;
                try {
                    type = Class.forName(service.name).asSubclass(Service.class);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                ComponentName component = new ComponentName(app, service.name);
                List<Intent> binds = new ArrayList<>();
                binds.add(new Intent());
                for (IntentFilter filter : shadowOf(app.getPackageManager()).getIntentFiltersForService(component)) {
                    for (int i = 0; i < filter.countActions(); i++) {
                        binds.add(new Intent(filter.getAction(i)));
                    }
                }
                // The system resolves a bind by class or by action, with or without the package.
                for (Intent bind : binds) {
                    for (Intent form : new Intent[] {new Intent(bind).setComponent(component),
                            new Intent(bind).setComponent(component).setPackage(app.getPackageName()),
                            bind.getAction() == null ? null : new Intent(bind).setPackage(app.getPackageName())}) {
                        if (form != null) {
                            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(form, component,
                                    new AppServiceBinder(running, type, new Intent(form).setComponent(component)));
                        }
                    }
                }
            }
        }

        /** A USB device plugged into the phone: the USB manager lists it, with its ids and serial. */
        private static UsbDevice attachUsbDevice(Application app, String[] ids) {
            UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
            ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
            ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[0]);
            ReflectionHelpers.setField(device, "mVendorId", Integer.decode(ids[0]));
            ReflectionHelpers.setField(device, "mProductId", Integer.decode(ids[1]));
            String serial = ids.length > 2 ? ids[2] : "";
            ReflectionHelpers.setField(device, "mSerialNumberReader", new IUsbSerialReader.Stub() {
                @Override
                public String getSerial(String packageName) {
                    return serial;
                }
            });
            shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
            return device;
        }

        /** As the platform's VR manager does, tells the app's enabled VR listener the foreground VR activity. */
        private void reportVrActivity(Application app, ComponentName vrActivity) throws Exception {
            Intent listeners = new Intent(VrListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
            for (ResolveInfo listener : app.getPackageManager().queryIntentServices(listeners, 0)) {
                Class<? extends Service> type = Class.forName(listener.serviceInfo.name).asSubclass(Service.class);
                Intent bind = new Intent(listeners).setClassName(app, listener.serviceInfo.name);
                IVrListener.Stub.asInterface(new AppServiceBinder(running, type, bind))
                        .focusedActivityChanged(vrActivity, false, 0);
                System.out.println("host: VR activity " + vrActivity.flattenToShortString() + " reported to "
                        + listener.serviceInfo.name);
            }
            idle();
        }

        /**
         * Runs what the main and the app's background loopers have queued, and what that queues; as
         * the system does, an app's start of one of its own services creates it once and runs its
         * onStartCommand with the intent, and one that stops itself while nothing binds it is destroyed.
         */
        private void idle() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            for (int round = 0; round < 3; round++) {
                for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                    ResolveInfo own = app.getPackageManager().resolveService(started, 0);
                    if (own == null || !own.serviceInfo.packageName.equals(app.getPackageName())) {
                        System.out.println("started service: " + started.toUri(0));
                        continue;
                    }
                    Class<? extends Service> type = Class.forName(own.serviceInfo.name).asSubclass(Service.class);
                    appService(running, type, started, "start").onStartCommand(started, 0, ++startId);
                    System.out.println("host: started " + own.serviceInfo.name + " with " + started.toUri(0));
                }
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    shadowOf(looper).idle();
                }
                for (Iterator<Service> it = running.values().iterator(); it.hasNext(); ) {
                    Service service = it.next();
                    if (shadowOf(service).isStoppedBySelf() && !BOUND.contains(service.getClass().getName())) {
                        it.remove();
                        service.onDestroy();
                        System.out.println("host: destroyed " + service.getClass().getName() + ", which stopped itself");
                    }
                }
            }
        }

        /** What the app's shared preferences hold, by file, in normal and device-protected storage. */
        private static Map<String, Map<String, ?>> stored(Context app) {
            Map<String, Map<String, ?>> all = new HashMap<>();
            for (Context context : new Context[] {app, app.createDeviceProtectedStorageContext()}) {
                String[] files = new File(context.getDataDir(), "shared_prefs").list();
                for (String file : files == null ? new String[0] : files) {
                    String prefs = file.replaceFirst("\\.xml$", "");
                    all.computeIfAbsent(prefs, name -> new HashMap<String, Object>())
                            .putAll((Map) context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getAll());
                }
            }
            return all;
        }

        /** What the component then started, posted or stored. */
        private static void printEffects(Application app, Map<String, Map<String, ?>> storedBefore) {
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("started activity: " + started.toUri(0));
            }
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("started service: " + started.toUri(0));
            }
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                System.out.println("sent broadcast: " + sent.toUri(0));
            }
            Map<?, BluetoothDevice> devices = ReflectionHelpers.getStaticField(ShadowBluetoothAdapter.class, "deviceCache");
            for (BluetoothDevice device : devices.values()) {
                if (!shadowOf(device).getBluetoothGatts().isEmpty()) {
                    System.out.println("Bluetooth GATT connection to " + device.getAddress());
                }
            }
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification posted : notifications.getActiveNotifications()) {
                Notification notification = posted.getNotification();
                System.out.println("posted notification " + posted.getId() + ": "
                        + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            for (Map.Entry<String, Map<String, ?>> prefs : stored(app).entrySet()) {
                Map<String, ?> before = storedBefore.getOrDefault(prefs.getKey(), new HashMap<>());
                for (Map.Entry<String, ?> entry : prefs.getValue().entrySet()) {
                    if (!Objects.equals(before.get(entry.getKey()), entry.getValue())) {
                        System.out.println("stored " + prefs.getKey() + ": " + entry.getKey() + " = " + entry.getValue());
                    }
                }
            }
        }

        private static void printRows(Cursor cursor) {
            if (cursor == null) {
                System.out.println("  no cursor");
                return;
            }
            System.out.println("  " + String.join(" | ", cursor.getColumnNames()));
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getType(i) == Cursor.FIELD_TYPE_BLOB
                            ? cursor.getBlob(i).length + " bytes" : cursor.getString(i));
                }
                System.out.println("  " + String.join(" | ", row));
            }
        }

        private static void print(View view, String indent) {
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    line.append(" #").append(view.getId());
                }
            }
            if (view instanceof TextView) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view.getVisibility() != View.VISIBLE) {
                line.append(" (hidden)");
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
