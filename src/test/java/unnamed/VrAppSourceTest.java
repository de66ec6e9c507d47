package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrAppSourceTest {

    @Test
    public void installedDaydreamAppIsListedForTheLauncher() {
        // A VR game is installed: a launcher activity in the Daydream category, with a label and icon.
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.vr";
        game.activityInfo.name = "com.example.vr.Game";
        game.activityInfo.nonLocalizedLabel = "Space Game";
        game.activityInfo.applicationInfo = new ApplicationInfo();
        game.activityInfo.applicationInfo.packageName = "com.example.vr";
        game.activityInfo.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory("com.google.intent.category.DAYDREAM"), game);

        // The system UI's components load the native layer before the graph builds the world-locked app.
        NativeLibraryLoader.loadLibraryAndInitNativeState(RuntimeEnvironment.getApplication());
        VrAppSource source = SysUiComponentProvider.from(RuntimeEnvironment.getApplication())
                .getWorldLockedSysUiApp().eventSink;
        source.load();
        // The list is made on the source's executor and handed over on the main looper.
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (source.loadTask != null && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals(1, source.launchableApps.size());
        assertEquals("Space Game", source.launchableApps.get(0).getLabel());
        assertEquals("com.example.vr.Game", source.launchableApps.get(0).getActivityName());
    }
}
