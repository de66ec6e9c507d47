/*
 * Checks the setup wizard's app buttons. On the first start neither VR Home nor the VR keyboard is
 * installed, so both buttons carry the install label. After the home package is installed and the
 * activity goes through pause and resume, the home button's text is cleared while the keyboard
 * button keeps the install label. Clicking the keyboard button starts an intent whose data names
 * the keyboard package.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DaydreamSetupWizardActivityTest {

    @Test
    public void missingAppsOfferInstallAndAnInstalledOneIsCheckedOffOnResume() {
        // The intent names the activity's component explicitly, as an external launch of it would.
        Intent intent = new Intent().setClassName("com.google.vr.vrcore", "com.google.vr.vrcore.daydream.DaydreamSetupWizardActivity");
        ActivityController<DaydreamSetupWizardActivity> controller =
                Robolectric.buildActivity(DaydreamSetupWizardActivity.class, intent).setup();
        DaydreamSetupWizardActivity activity = controller.get();
        Button home = activity.findViewById(R.id.vr_home_button);
        Button keyboard = activity.findViewById(R.id.vr_keyboard_button);
        String install = activity.getString(R.string.setup_wizard_button_install);
        assertEquals(install, home.getText().toString());
        assertEquals(install, keyboard.getText().toString());

        // The user installs the home app meanwhile; coming back checks it off.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.vr.home";
        // The highest version code means the installed package meets any minimum version the
        // activity may require.
        info.versionCode = Integer.MAX_VALUE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Pause and resume reuse the same views, so the Button objects fetched above show the
        // result of the recheck done on resume.
        controller.pause().resume();
        // An empty label is how the home button marks its app as already installed.
        assertEquals("", home.getText().toString());
        assertEquals(install, keyboard.getText().toString());

        // The keyboard button still leads to its store page.
        keyboard.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The data string is passed as the failure message, so a wrong link is shown in the test
        // output.
        assertTrue(next.getDataString(), next.getDataString().contains("com.google.android.vr.inputmethod"));
    }
}
