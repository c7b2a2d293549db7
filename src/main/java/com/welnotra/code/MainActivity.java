/*
 * Main menu screen: on creation it builds a Permission helper, which checks the app's integrity
 * and may end the process, then asks for storage access. After that it wires a help icon and
 * seventeen tool buttons, each of which opens its own activity. All of them share one pair of
 * scale animations: the press animation plays on touch-down, and the release animation plays on
 * touch-up or cancel.
 */
package com.welnotra.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Created once in onCreate. Its constructor runs the signature and asset checks before any
     * view is wired.
     */
    private Permission permissionHelper;
    //放大缩小动画
    private Animation scaleUp, scaleDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 加载动画（需要创建 res/anim 目录下的动画文件）
        scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);

        // Registered during onCreate because result launchers must be registered before the
        // activity starts. The callback is empty, so the result of the all-files settings screen
        // is ignored.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                }
        );

        // 创建权限管理器
        permissionHelper = new Permission(this, launcher);
        // On Android R and later this may show the one-time dialog. On older versions it may raise
        // the runtime storage request instead.
        permissionHelper.checkAndRequestPermissions();

        // 帮助按钮点到效果
        ImageView helpButton = findViewById(R.id.btn_help);
        // 点击监听
        helpButton.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AboutActivity.class);
            startActivity(intent);
        });
        // Returning true consumes every touch, so a tap never reaches the click listener above.
        // Navigation by touch happens only through the delayed post on ACTION_UP.
        helpButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.startAnimation(scaleDown);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.startAnimation(scaleUp);
                    // 延迟150ms跳转，确保动画完成；手势被取消时不跳转
                    if (event.getAction() == MotionEvent.ACTION_UP) v.postDelayed(() -> {
                        Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                        startActivity(intent);
                    }, 150);
                    break;
            }
            return true; // 返回true表示已处理事件，不再执行onClick
        });

        // 全部按钮点击效果
        int[] buttonIds = {R.id.btn_radix,R.id.btn_url, R.id.btn_unicode,R.id.btn_base,R.id.btn_byte,R.id.btn_ascll,R.id.btn_r4c,
                R.id.btn_md,R.id.btn_sha,R.id.btn_hmac,R.id.btn_crc,R.id.btn_adler,R.id.btn_aes,R.id.btn_des,R.id.btn_rsa,
                R.id.btn_asm,R.id.btn_bin};

        // Each lambda captures its own id from the loop, so one shared listener body can tell the
        // buttons apart.
        for (int id : buttonIds) {
            // findViewById returns null when the layout lacks the id, so every id in buttonIds
            // must exist in activity_main.
            Button btn = findViewById(id);
            btn.setOnClickListener(v -> {
                Intent intent = null;
                // Every id in buttonIds has a branch here. Intent stays null only if an id is
                // added to the array without a matching branch.
                if (id == R.id.btn_radix) {
                    intent = new Intent(MainActivity.this, RadixActivity.class);
                } else if (id == R.id.btn_url) {
                    intent = new Intent(MainActivity.this, URLActivity.class);
                } else if (id == R.id.btn_unicode) {
                    intent = new Intent(MainActivity.this, UnicodeActivity.class);
                }else if (id == R.id.btn_base) {
                    intent = new Intent(MainActivity.this, BaseActivity.class);
                }else if (id == R.id.btn_byte) {
                    intent = new Intent(MainActivity.this, ByteActivity.class);
                }else if (id == R.id.btn_ascll) {
                    intent = new Intent(MainActivity.this, AsciiActivity.class);
                }else if (id == R.id.btn_r4c) {
                    intent = new Intent(MainActivity.this, R4CActivity.class);
                }else if (id == R.id.btn_md) {
                    intent = new Intent(MainActivity.this, MDActivity.class);
                }else if (id == R.id.btn_sha) {
                    intent = new Intent(MainActivity.this, SHAActivity.class);
                }else if (id == R.id.btn_hmac) {
                    intent = new Intent(MainActivity.this, HmacActivity.class);
                }else if (id == R.id.btn_crc) {
                    intent = new Intent(MainActivity.this, CRCActivity.class);
                }else if (id == R.id.btn_adler) {
                    intent = new Intent(MainActivity.this, AdlerActivity.class);
                }else if (id == R.id.btn_aes) {
                    intent = new Intent(MainActivity.this, AESActivity.class);
                }else if (id == R.id.btn_des) {
                    intent = new Intent(MainActivity.this, DESActivity.class);
                }else if (id == R.id.btn_rsa) {
                    intent = new Intent(MainActivity.this, RSAActivity.class);
                }else if (id == R.id.btn_asm) {
                    intent = new Intent(MainActivity.this, ASMActivity.class);
                }else if (id == R.id.btn_bin) {
                    intent = new Intent(MainActivity.this, BINActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
            });

            // Animation only. Unlike the help icon, this listener lets the normal click handling
            // run, so navigation happens immediately through onClick rather than after a delay.
            btn.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    // 按下时缩小
                    case MotionEvent.ACTION_DOWN:
                        v.startAnimation(scaleDown);
                        break;

                    // 抬起或取消时恢复原样
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.startAnimation(scaleUp);
                        break;
                }
                return false; // 返回false允许后续点击事件
            });
        }
    }

}
