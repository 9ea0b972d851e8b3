/*
 * Checks three things in ContextUtils. Version name and code come from the package manager, with
 * empty and 0 for an unknown package. The generated device id is cached and stored in preferences.
 * The phone sign switches from that generated id to the telephony device id, and then to
 * ANDROID_ID, only once the privacy-policy flag is set.
 */
package ue.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.ykx.AppTestCase;

public class ContextUtilsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void versionComesFromThePackageOrIsEmpty() {
        // Setting fields on the shadow's internal package info changes what the package manager
        // reports for this app.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "3.2.1";
        info.versionCode = 321;
        // A context whose package name the package manager doesn't know, used to reach the
        // fallback values.
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };

        assertEquals("3.2.1", ContextUtils.getVersionName(app));
        assertEquals(321, ContextUtils.getVersionCode(app));
        assertEquals("", ContextUtils.getVersionName(unknown));
        assertEquals(0, ContextUtils.getVersionCode(unknown));
    }

    @Test
    public void oneDeviceIdIsKeptAcrossCalls() throws Exception {
        // A new process starts with no cached id (an earlier test's login may have filled it).
        java.lang.reflect.Field cache = ContextUtils.class.getDeclaredField("imei");
        cache.setAccessible(true);
        cache.set(null, null);
        String imei = ContextUtils.getImei(app);

        // The generated id is A followed by 14 digits. The second call must return the same value,
        // and that value must be stored in the imei preferences under the key imei.
        assertTrue(imei, imei.matches("A\\d{14}"));
        assertEquals(imei, ContextUtils.getImei(app));
        assertEquals(imei, SharedPreferencesUtils.getString(app, "imei", "imei", null));
    }

    @Test
    public void phoneSignUsesTheDeviceOnlyWithPrivacyConsent() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        // Without the privacy flag the sign is A plus the generated id, even though a telephony
        // device id is available.
        assertEquals("A" + ContextUtils.getImei(app), ContextUtils.getPhoneSign(app));

        SharedPreferencesUtils.putBoolean(app, "user", "privacy_policy", true);
        assertEquals("A860000000000001", ContextUtils.getPhoneSign(app));

        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(null);
        // The app reads ANDROID_ID through Settings.System, which a device redirects to Secure and
        // Robolectric does not; the value is put where the app reads it.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("A9774d56d682e549c", ContextUtils.getPhoneSign(app));
    }
}
