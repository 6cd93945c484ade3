/*
 * Decides whether the running app passes two checks on its own package: the recorded installer
 * must be the Play Store package, and the SHA-256 of its first APK content signer certificate must
 * match a fixed hex string. performQuickChecks gets the hash from getSigningSha256, which formats
 * the digest with bytesToHex, and any exception yields false.
 */
package com.tormenex.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

public class IntegrityUtils {
    private static final String TAG = "IntegrityUtils";

    // SHA-256 of the expected signing certificate
    private static final String VALID_KEY_SHA = "6550BBCA0167FB2CB022E10B5406DB413EC2180D8734D96C83D486ED5AAC4C63";

    public boolean performQuickChecks(Context context) {
        try {
            // 1) Play Store installer check
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            Log.d(TAG, "Installer package name: " + installer);
            // Calling equals on the literal means a null installer gives false instead of
            // throwing.
            boolean installedFromPlay = "com.android.vending".equals(installer);

            // 2) Signing key SHA check
            String sha = getSigningSha256(context);
            // Case is ignored, though bytesToHex already emits uppercase.
            boolean keyOk = sha.equalsIgnoreCase(VALID_KEY_SHA);

            // Both checks are required
            return installedFromPlay && keyOk;

        } catch (Exception e) {
            // Fail closed
            return false;
        }
    }

    private String getSigningSha256(Context context) throws Exception {
        PackageInfo pi = context.getPackageManager().getPackageInfo(
                context.getPackageName(),
                PackageManager.GET_SIGNING_CERTIFICATES
        );

        Signature[] sigs = pi.signingInfo.getApkContentsSigners();
        // Only the first signer in the array is hashed.
        byte[] sigBytes = sigs[0].toByteArray();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        return bytesToHex(md.digest(sigBytes));
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // %02X pads each byte to two hex digits, so the 32-byte digest becomes 64 characters.
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
