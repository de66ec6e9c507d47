/*
 * Works out which bundled firmware image fits a device and whether one version is newer than
 * another. findFirmwareFile scans the asset root for the first name shaped like prod_<version>.img
 * or test_<version>.img and returns the version. getFirmwareFileName pairs that version with a
 * prefix chosen from the software revision, and isNewerVersion compares dotted numeric versions.
 * All methods are static and the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirmwareVersions {

    private static final String TAG = FirmwareVersions.class.getSimpleName();

    /**
     * Group 2 captures the version between prefix and extension; for "prod_1.2.3.img" the lazy
     * repeat takes "1." and "2.", the final digits take "3", so group 2 is "1.2.3".
     */
    private static final Pattern IMG_PATTERN = Pattern.compile("^(prod_|test_)((?:\\d+.)*?\\d+).img$");

    /**
     * Used with matches(), so the whole string must be digit runs joined by single dots, such as
     * "1.10.2"; "1." or "v1" fail.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+)*");

    private FirmwareVersions() {}

    /**
     * Returns true only when available is larger at the first differing segment; equal versions
     * and an invalid installed or available version all give false.
     */
    public static final boolean isNewerVersion(String available, String installed) {

        boolean result = false;

        boolean isAvailableValid = VERSION_PATTERN.matcher(available).matches();
        boolean isInstalledValid = VERSION_PATTERN.matcher(installed).matches();

        // An installed version that fails the pattern returns false without a log entry.
        if (!isInstalledValid) {

            ;

        } else if (!isAvailableValid) {

            Log.e(TAG, "The available firmware version isn't numeric.");
            result = false;

        } else {

            String[] availableTokens = available.split("\\.");
            String[] installedTokens = installed.split("\\.");

            // The shorter version is padded with zeros, so "1.2" and "1.2.0" compare equal and
            // return false, while "1.10" against "1.9" returns true because 10 > 9.
            int numTokens = Math.max(availableTokens.length, installedTokens.length);

            for (int i = 0; i < numTokens; i++) {

                // A segment can pass the pattern yet exceed int range, such as "9999999999";
                // parseInt then throws and the method returns false.
                try {

                    int availableToken = 0;
                    int installedToken = 0;

                    if (i < availableTokens.length) {
                        availableToken = Integer.parseInt(availableTokens[i]);
                    }

                    if (i < installedTokens.length) {
                        installedToken = Integer.parseInt(installedTokens[i]);
                    }

                    if (availableToken > installedToken) {

                        result = true;
                        break;

                    } else if (availableToken < installedToken) {

                        result = false;
                        break;

                    }

                } catch (NumberFormatException e) {

                    Log.e(TAG, "NumberFormatException in compareFirmwareVersion", e);
                    result = false;
                    break;

                }

            }

        }

        return result;

    }

    public static final String getFirmwareFileName(Context context, String softwareRevision) {

        String firmwareFileName = null;

        // The version comes from the first matching asset, whichever prefix that asset had; the
        // prefix chosen below depends only on softwareRevision.
        String version = findFirmwareFile(context);

        if (version != null) {

            String prefix = null;

            // Each fixed revision string selects one prefix and a null revision also selects
            // test_; with version "1.2" and a null revision the result is "test_1.2.img", and an
            // unknown revision gives null.
            if ("ea7ca09a".equals(softwareRevision)) {
                prefix = "test_";
            } else if ("825796af".equals(softwareRevision)) {
                prefix = "prod_";
            } else if (null == softwareRevision) {
                prefix = "test_";
            } else {
                Log.e(TAG, "Unsupported software revision: " + softwareRevision);
            }

            // Neither test firmware nor production firmware.
            if (prefix == null) {

                firmwareFileName = null;

            } else {

                firmwareFileName = prefix + version + ".img";

            }

        }

        return firmwareFileName;

    }

    /**
     * Returns the extracted version, not the file name, from the first asset name in listing order
     * that matches; null when none match or listing throws.
     */
    public static final String findFirmwareFile(Context context) {

        String firmwareFile = null;

        String[] names;

        try {
            names = context.getResources().getAssets().list("");
        } catch (IOException e) {
            names = null;
            Log.e(TAG, "No firmware bundled in assets folder.");
        }

        if (names != null) {

            for (String name: names) {

                String version = extractVersion(name);

                if (version != null) {
                    firmwareFile = version;
                    break;
                }

            }

        }

        return firmwareFile;

    }

    public static final String extractVersion(String filename) {

        String ret = null;

        Matcher matcher = IMG_PATTERN.matcher(filename);

        if (matcher.find() && matcher.groupCount() >= 2) {
            ret = matcher.group(2);
        }

        return ret;

    }

}
