/*
 * Installs a fake package record for the app with chosen signers and the Play Store installer,
 * then checks that MainActivity finishes during setup.
 */
package com.tormenex.herobase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs onCreate, so isFinishing reports whether the integrity check called finish.
     */
    private boolean finishesWhenFromPlaySignedBy(Signature... signers) {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(signers);
        shadowOf(pm).installPackage(info);
        // Makes the install source pass, which leaves the signers as the only input that varies.
        pm.setInstallerPackageName(name, "com.android.vending");
        return Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing();
    }

    @Test
    public void closesWhenSignedByAnotherKey() {
        assertTrue(finishesWhenFromPlaySignedBy(new Signature("0102")));
    }

    @Test
    public void closesWithoutThrowingWhenNothingSigned() {
        // Empty varargs give no signers, and any exception from the check would fail the test.
        assertTrue(finishesWhenFromPlaySignedBy());
    }
}
