package com.google.vr.vrcore.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, which here is Robolectric: the host creates the application named in
 * the manifest, then this starts and resumes the activity named on the command line (default: the
 * manifest's launcher) or creates and binds the service named there, and prints what it shows.
 * Not a test: it asserts nothing.
 */
public final class Start {
    public static void main(String[] args) {
        System.setProperty("start.component", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's part, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Host {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            String name = System.getProperty("start.component", "");
            if (name.isEmpty()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(app.getPackageName());
                List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
                name = launchers.get(0).activityInfo.name;
            }
            Class<?> type = Class.forName(name);
            Intent intent = new Intent().setComponent(new ComponentName(app, name));
            if (Activity.class.isAssignableFrom(type)) {
                Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent)
                        .setup().get();
                System.out.println("activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
                print(activity.getWindow().getDecorView(), "  ");
            } else if (Service.class.isAssignableFrom(type)) {
                Service service = Robolectric.buildService(type.asSubclass(Service.class), intent)
                        .create().get();
                IBinder binder = service.onBind(intent);
                System.out.println("service: " + name);
                System.out.println("  binder: " + (binder == null ? "null" : binder.getClass().getName()
                        + (binder.getInterfaceDescriptor() == null ? "" : " " + binder.getInterfaceDescriptor())));
            } else {
                throw new IllegalArgumentException(name + " is neither an activity nor a service");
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
