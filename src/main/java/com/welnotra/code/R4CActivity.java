/*
 * Encrypts or decrypts typed text, or the text of a picked file, with RC4 and shows or saves the
 * result. onCreate wires the buttons. Picking a file goes through filePickerLauncher, whose
 * callback resolves a path with getRealPathFromUri and keeps it in selectedFilePath. process
 * prefers non-empty typed input, otherwise it uses that file and writes the result beside it.
 * encrypt and decrypt wrap the shared rc4 routine with UTF-8 and Base64, and a long press on the
 * result copies it.
 */
package com.welnotra.code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * RC4 over the UTF-8 text with the UTF-8 key: encryption gives Base64, decryption takes Base64.
 * The cipher is written out here because the platform's ARCFOUR refuses keys under 40 bits.
 */
public class R4CActivity extends AppCompatActivity {

    private EditText etInput;
    private EditText etKey;
    private TextView tvResult;
    private Button btnEncrypt, btnDecrypt, btnReadFile;

    /**
     * Assigned on every successful picker return, and set to null when no path could be resolved;
     * process reads it only when the input box is empty.
     */
    private String selectedFilePath;              // 存储文件路径

    /**
     * A cancelled pick, or a result without data, leaves selectedFilePath as it was; a resolved
     * path is shown in tvResult so the user sees which file will be used.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    selectedFilePath = getRealPathFromUri(uri);

                    if (selectedFilePath != null) {
                        tvResult.setText(selectedFilePath);
                        tvResult.setVisibility(View.VISIBLE);
                        // This matters because process falls back to the file only when the input
                        // is empty.
                        etInput.setText(""); // 选择文件后清空输入框
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r4c);

        etInput = findViewById(R.id.et_input);
        etKey = findViewById(R.id.et_key);
        tvResult = findViewById(R.id.tv_result);
        btnEncrypt = findViewById(R.id.btn_encrypt);
        btnDecrypt = findViewById(R.id.btn_decrypt);
        btnReadFile = findViewById(R.id.btn_read_file);

        btnEncrypt.setOnClickListener(v -> process(true));
        btnDecrypt.setOnClickListener(v -> process(false));
        btnReadFile.setOnClickListener(v -> pickFile());
        tvResult.setOnLongClickListener(v -> {
            copyToClipboard(tvResult.getText().toString(), "结果已复制");
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("RC4加解密工具");
        }
    }

    private void pickFile() {
        // Any MIME type, limited to openable documents so that the returned Uri can be read as a
        // stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * 从 Uri 中获取真实路径
     */
    private String getRealPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A provider without the DATA column makes getColumnIndexOrThrow throw; the catch logs it
        // and the fallback below still runs.
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(idx)) return cursor.getString(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the query fails, finds no row or gives a null DATA value; a null result
        // makes the callback show its toast.
        return PickedFiles.copyToCache(this, uri);
    }

    /**
     * 加密/解密入口
     */
    private void process(boolean encrypt) {
        try {
            String keyStr = etKey.getText().toString();
            // Checked first so that an empty key never reaches rc4, where key.length would be the
            // divisor in i % key.length.
            if (TextUtils.isEmpty(keyStr)) {
                Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
                return;
            }
            // Not trimmed, so spaces in the field are key bytes; a Chinese character contributes
            // three UTF-8 bytes.
            byte[] key = keyStr.getBytes(StandardCharsets.UTF_8);

            String input = etInput.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                tvResult.setText(encrypt ? encrypt(input, key) : decrypt(input, key));
                tvResult.setVisibility(View.VISIBLE);
            } else if (selectedFilePath != null) {
                File inFile = new File(selectedFilePath);
                // The whole file is read into memory as UTF-8 text; for decryption it must hold
                // the Base64 that an earlier encryption wrote.
                String content = new String(Files.readAllBytes(inFile.toPath()), StandardCharsets.UTF_8);
                String result = encrypt ? encrypt(content, key) : decrypt(content, key);

                // 生成结果文件 e.g. "xxx.txt" -> "RC4_encrypted_xxx.txt"
                String newName = (encrypt ? "RC4_encrypted_" : "RC4_decrypted_") + inFile.getName();
                // Same directory as the source, and FileOutputStream overwrites any existing file
                // of that name.
                File outFile = new File(inFile.getParent(), newName);
                writeFileContent(outFile, result);

                tvResult.setText(outFile.getAbsolutePath());
                tvResult.setVisibility(View.VISIBLE);
                Toast.makeText(this, "已保存：" + outFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "请输入内容或选择文件", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures from reading, Base64 decoding or writing all end up here as the exception's
            // message.
            tvResult.setText("错误：" + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    private String encrypt(String input, byte[] key) {
        // NO_WRAP keeps the Base64 on one line, so it can be copied and pasted back for
        // decryption.
        byte[] out = rc4(input.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private String decrypt(String input, byte[] key) {
        // Malformed Base64 throws IllegalArgumentException, shown as an error.
        byte[] data = Base64.decode(input.trim(), Base64.DEFAULT);
        // RC4 cannot detect a wrong key: it still returns bytes, which appear as unreadable text
        // rather than as an error.
        return new String(rc4(data, key), StandardCharsets.UTF_8);
    }

    /**
     * RC4: the key schedule permutes 0..255 by the key, then each output byte is the data XOR
     * the next keystream byte. The same call encrypts and decrypts.
     */
    private static byte[] rc4(byte[] data, byte[] key) {
        // A fresh state on every call, so the same key always yields the same keystream in both
        // directions.
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key schedule: j accumulates modulo 256 through & 0xFF, and the key repeats over the 256
        // rounds. With key "ab", round 0 gives j = 0 + 0 + 97 = 97, so s[0] and s[97] swap.
        for (int i = 0, j = 0; i < 256; i++) {
            // Masking turns signed bytes such as the UTF-8 byte 0xE5 into 229 instead of -27.
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            // The output has the same length as the input; an empty array gives an empty result.
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }

    private void writeFileContent(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void copyToClipboard(String text, String message) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("RC4Result", text));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
