/*
 * Fills the About screen: a title built from the app name and the package manager's version name,
 * a fixed description, and three clickable rows. Tapping the description opens a dialog with one
 * inflated row per CREDITS entry. The algorithm row opens a dialog whose WebView loads a page from
 * the app's assets. The update row only toasts the installed version.
 */
package com.welnotra.code;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welnotra.code.databinding.ContributorItemBinding;
import com.welnotra.code.databinding.DialogAboutBinding;
import com.welnotra.code.databinding.DialogAlgorithmBinding;

/**
 * About screen: the app's name with its installed version, a short description, the credits
 * dialog (the engines the app is built on) and the algorithm page shipped in the assets.
 */
public class AboutActivity extends AppCompatActivity {
    /**
     * One dialog row is inflated for each entry, in this order.
     */
    private static final String[] CREDITS = {
            "Capstone 反汇编引擎",
            "Keystone 汇编引擎",
            "AndroidX 支持库"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView ivTitle = findViewById(R.id.iv_title);
        TextView tvAbout = findViewById(R.id.tv_about);
        TextView tvAlgorithm = findViewById(R.id.tv_algorithm);
        TextView tvCheckUpdate = findViewById(R.id.tv_check_update);

        // If the version cannot be read, this shows a bare "v" after the name.
        ivTitle.setText(getString(R.string.app_name) + " v" + getVersionName());
        tvAbout.setText("集进制转换、编解码、哈希与校验、加解密、汇编与反汇编于一体的离线工具箱。点击查看致谢。");

        tvAbout.setOnClickListener(v -> showAboutDialog());
        tvAlgorithm.setOnClickListener(v -> showAlgorithmDialog());
        tvCheckUpdate.setOnClickListener(v ->
                Toast.makeText(this, "当前版本: " + getVersionName(), Toast.LENGTH_SHORT).show());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("关于");
        }
    }

    /** The installed version from the package manager. */
    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void showAboutDialog() {
        DialogAboutBinding binding = DialogAboutBinding.inflate(getLayoutInflater());
        // Passing true attaches each row to contributorsContainer as it is inflated, so no addView
        // call is needed.
        for (String credit : CREDITS) {
            ContributorItemBinding item =
                    ContributorItemBinding.inflate(getLayoutInflater(), binding.contributorsContainer, true);
            item.contributorAvatar.setImageResource(R.drawable.ic_avatar);
            item.contributorText.setText(credit);
        }
        new AlertDialog.Builder(this)
                .setTitle("致谢")
                .setView(binding.getRoot())
                .setPositiveButton("确定", null)
                .show();
    }

    private void showAlgorithmDialog() {
        DialogAlgorithmBinding binding = DialogAlgorithmBinding.inflate(getLayoutInflater());
        // Loads a page bundled in the app's assets, so it works offline.
        binding.webView.loadUrl("file:///android_asset/algorithms.html");
        new AlertDialog.Builder(this)
                .setTitle("算法说明")
                .setView(binding.getRoot())
                .setPositiveButton("确定", null)
                .show();
    }
}
