/*
 * Computes a checksum, chosen by spinner label, over either the UTF-8 bytes of the text box or the
 * whole contents of a picked file. The picker callback turns the document into a path, falling
 * back to a cache copy from PickedFiles, and stores it in selectedFilePath. Both file actions need
 * that path before they run. calculateCrc picks crc8, the shared reflectedCrc routine or
 * java.util.zip.CRC32 by label and formats the value. encryptFile writes the checksum text into a
 * new file beside the source.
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import java.util.zip.CRC32;

/**
 * CRC-8, CRC-16, CRC-32 and CRC-32C of typed text or of a picked file, shown as 0x-prefixed
 * upper-case hex of the width. For "123456789": 0xF4, 0xBB3D, 0xCBF43926 and 0xE3069283.
 */
public class CRCActivity extends AppCompatActivity {

    private EditText etInput;
    private TextView tvResult;
    private TextView tvFilePath;
    private Button btnHashText;
    private Button btnSelectFile;
    private Button btnHashFile;
    private Button btnEncryptFile;
    private Spinner algorithmSpinner;

    /**
     * Null until a pick resolves; an OK pick that cannot be resolved resets it to null.
     */
    private String selectedFilePath;

    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    selectedFilePath = getRealPathFromUri(uri);
                    if (selectedFilePath != null) {
                        File file = new File(selectedFilePath);
                        tvFilePath.setText("已选择文件: " + file.getName());
                        tvFilePath.setVisibility(View.VISIBLE);
                        // Clears the text box after a successful pick; the file actions never read
                        // it.
                        etInput.setText("");
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crc);

        etInput = findViewById(R.id.et_input);
        tvResult = findViewById(R.id.tv_result);
        tvFilePath = findViewById(R.id.tv_file_path);
        btnHashText = findViewById(R.id.btn_hash_text);
        btnSelectFile = findViewById(R.id.btn_select_file);
        btnHashFile = findViewById(R.id.btn_hash_file);
        btnEncryptFile = findViewById(R.id.btn_encrypt_file);
        algorithmSpinner = findViewById(R.id.algorithm_spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.crc_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        algorithmSpinner.setAdapter(adapter);

        btnHashText.setOnClickListener(v -> calculateText());
        btnSelectFile.setOnClickListener(v -> pickFile());
        btnHashFile.setOnClickListener(v -> calculateFile());
        btnEncryptFile.setOnClickListener(v -> encryptFile());

        // Copies the whole result text, including its label line, not only the hex value.
        tvResult.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("CRCResult", tvResult.getText()));
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("CRC校验计算");
        }
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private String getRealPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // A missing DATA column makes getColumnIndexOrThrow throw. The empty catch below sends
        // that, like a null cursor or null value, to the cache copy.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // Path could not be resolved; fall through to the copy
        }
        // May return null, which the callback reports with a toast.
        return PickedFiles.copyToCache(this, uri);
    }

    private void calculateText() {
        String input = etInput.getText().toString();
        // Only a zero-length box is rejected; whitespace alone is still checksummed.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(this, "请输入要计算的文本", Toast.LENGTH_SHORT).show();
            return;
        }
        // The label itself selects the algorithm in calculateCrc and also appears in the result
        // text.
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        String crc = calculateCrc(input.getBytes(StandardCharsets.UTF_8), algorithm);
        tvResult.setText(String.format("%s 校验值:\n%s", algorithm, crc));
        tvResult.setVisibility(View.VISIBLE);
    }

    private void calculateFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        try {
            File file = new File(selectedFilePath);
            // The whole file is read into memory in one array before the checksum is computed.
            String crc = calculateCrc(Files.readAllBytes(file.toPath()), algorithm);
            tvResult.setText(String.format("文件 %s 的 %s 校验值:\n%s", file.getName(), algorithm, crc));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    /** Writes the value to "<algorithm>_<name>" beside the picked file. */
    private void encryptFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        try {
            File file = new File(selectedFilePath);
            String crc = calculateCrc(Files.readAllBytes(file.toPath()), algorithm);
            // The prefix is the label, so a CRC-32 run on data.bin writes CRC-32_data.bin in the
            // same folder.
            File newFile = new File(file.getParent(), algorithm + "_" + file.getName());
            writeFileContent(newFile, crc);
            tvResult.setText(String.format("文件内容 %s 校验值:\n%s\n\n已保存到:\n%s",
                    algorithm, crc, newFile.getAbsolutePath()));
            tvResult.setVisibility(View.VISIBLE);
            Toast.makeText(this, "校验值已保存到新文件", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    private void writeFileContent(File file, String content) throws IOException {
        // An existing output file is truncated; the text written is just the 0x string, with no
        // newline.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String calculateCrc(byte[] data, String algorithm) {
        switch (algorithm) {
            case "CRC-8":
                // crc8 keeps its value in 0 to 255, so the format always gives two digits.
                return String.format("0x%02X", crc8(data));
            // With init 0 and a 16-bit polynomial the value never exceeds 0xFFFF, so four digits
            // suffice; the byte 0x01 alone traces to 0xC0C1.
            case "CRC-16":
                // CRC-16/ARC: reflected polynomial 0x8005, init 0
                return String.format("0x%04X", reflectedCrc(data, 0xA001L, 0L));
            // reflectedCrc has no final XOR step, so the inversion is applied here after the call.
            // The value stays within 32 bits because it starts at 0xFFFFFFFF and only shifts
            // right.
            case "CRC-32C":
                // Castagnoli: reflected polynomial 0x1EDC6F41, init and final XOR all ones
                return String.format("0x%08X", reflectedCrc(data, 0x82F63B78L, 0xFFFFFFFFL) ^ 0xFFFFFFFFL);
            default:
                // The library class applies the standard CRC-32 initial and final inversion
                // itself, and getValue returns the result as a non-negative long.
                CRC32 crc32 = new CRC32();
                crc32.update(data);
                return String.format("0x%08X", crc32.getValue());
        }
    }

    /** CRC-8 with polynomial 0x07, init 0, not reflected. */
    private static int crc8(byte[] data) {
        // Tracing the byte 0x01: seven shifts move the bit to 0x80, the eighth shifts it out and
        // XORs in 0x07, so the result is 0x07.
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // The & 0xFF after each shift drops the bit pushed past bit 7, which makes the int
                // act as an 8-bit register.
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }

    /** A bitwise CRC that shifts right, with the bit-reversed polynomial. */
    private static long reflectedCrc(byte[] data, long poly, long init) {
        // A long keeps a 32-bit register non-negative, and >>> shifts in zeros from the top.
        long crc = init;
        for (byte b : data) {
            // Each byte enters at the low end, and its bits are consumed least significant first.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // For CRC-16 of the byte 0x01, every one of the eight steps has its low bit set,
                // ending at 0xC0C1.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ poly : crc >>> 1;
            }
        }
        return crc;
    }
}
