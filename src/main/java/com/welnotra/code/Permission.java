/*
 * Checks the app's integrity and asks for storage access. Construction first compares the SHA-256
 * of the package signing certificate and the MD5 of the asset a.json with fixed hex strings; if
 * either differs, the app's task is closed and the process exits. The caller then invokes
 * checkAndRequestPermissions. On Android R and later, that shows a one-time dialog leading to the
 * all-files access settings. On older versions it requests the read and write storage permissions.
 * A SharedPreferences flag records that the dialog was shown.
 */
package com.welnotra.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Permission {
    private static final String PREFS_NAME = "PermissionPrefs";
    private static final String KEY_DIALOG_SHOWN = "dialog_shown";
    private final Activity activity;
    private final SharedPreferences preferences;
    private final ActivityResultLauncher<Intent> manageAllFilesAccessLauncher;

    // 预置安全特征
    private static final String EXPECTED_SIGNATURE_SHA256 = "fbf389e6c260fdccf7fdfb942ae3b0c4199fddb12fe0b266ac842453bdf6fa15";
    /**
     * The value is compared case-insensitively against the lowercase hex MD5 of the asset named
     * below.
     */
    private static final String EXPECTED_ASSET_MD5 = "b475033b41a427ede9fd58986ab5e733";
    private static final String ASSET_FILE_NAME = "a.json";

    public Permission(Activity activity, ActivityResultLauncher<Intent> launcher) {
        this.activity = activity;
        this.manageAllFilesAccessLauncher = launcher;
        this.preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Runs in the constructor, so a failed check stops the app before any permission prompt
        // appears.
        performSecurityChecks();
    }

    private void performSecurityChecks() {
        // Short-circuit order: the asset is hashed only when the signature matches.
        if (!checkAppSignature() || !checkAssetFile()) {
            // 验证失败时终止应用
            activity.finishAffinity();
            // finishAffinity closes this task's activities, and System.exit then ends the process,
            // so nothing after the constructor runs.
            System.exit(0);
        }
    }

    private boolean checkAppSignature() {
        try {
            // Any exception, including a missing signatures array, is logged and treated as a
            // failed check. That failure leads to exit.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES
            );

            // Passes if any one of the listed signatures matches.
            for (Signature signature : packageInfo.signatures) {
                String sha256 = calculateSHA256(signature.toByteArray());
                if (sha256.equalsIgnoreCase(EXPECTED_SIGNATURE_SHA256)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("SecurityCheck", "Signature check error", e);
        }
        return false;
    }

    private boolean checkAssetFile() {
        try (InputStream is = activity.getAssets().open(ASSET_FILE_NAME)) {
            String md5 = calculateMD5(is);
            // bytesToHex emits lowercase hex, and equalsIgnoreCase also accepts uppercase
            // constants.
            return md5.equalsIgnoreCase(EXPECTED_ASSET_MD5);
        } catch (Exception e) {
            Log.e("SecurityCheck", "Asset check error", e);
            return false;
        }
    }

    private String calculateSHA256(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] digest = md.digest(data);
        return bytesToHex(digest);
    }

    private String calculateMD5(InputStream is) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // Reads in 8192-byte chunks, so the asset is never held whole in memory.
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            md.update(buffer, 0, bytesRead);
        }
        return bytesToHex(md.digest());
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %x on a Byte formats negative values as unsigned, so -1 becomes "ff". A 32-byte
            // SHA-256 digest gives 64 characters and a 16-byte MD5 digest gives 32.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public void checkAndRequestPermissions() {
        // The flag is set only in showPermissionDialog. On versions before R it never becomes
        // true, so the legacy check runs on every launch.
        if (preferences.getBoolean(KEY_DIALOG_SHOWN, false)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When access is already granted, nothing is shown and the flag stays unset.
            if (!Environment.isExternalStorageManager()) {
                showPermissionDialog();
            }
        } else {
            requestLegacyPermissions();
        }
    }

    private void showPermissionDialog() {
        // Written before the dialog appears, so it is shown at most once whichever button is
        // pressed.
        preferences.edit().putBoolean(KEY_DIALOG_SHOWN, true).apply();

        new AlertDialog.Builder(activity)
                .setTitle("文件访问权限")
                .setMessage("此弹窗只提示一次\n\n申请文件读写权限，用于文件编码及其软件更新等，如果你需要使用此等功能，则需要授权")
                .setPositiveButton("授权", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    // The result comes back to the launcher registered by the caller.
                    manageAllFilesAccessLauncher.launch(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    private void requestLegacyPermissions() {
        String[] permissions = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        boolean allGranted = true;
        // Stops at the first permission that is not granted.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (!allGranted) {
            // Both permissions are requested together, even if one was already granted, with
            // request code 1001.
            ActivityCompat.requestPermissions(activity, permissions, 1001);
        }
    }
}
