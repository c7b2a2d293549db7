/*
 * Assembles ARM or ARM64 source with the Keystone engine and shows the bytes as space-separated
 * upper-case hex. The picker callback turns a chosen document into a filesystem path through
 * getRealPathFromUri, which falls back to a cache copy from PickedFiles, and keeps that path in
 * selectedFilePath. convertToMachineCode reads either the text box or that file and builds an
 * engine from the two spinner positions. It stores the hex in machineCode, which the long-press
 * handler copies. Typed input is shown in resultView; file input is written to a new file beside
 * the source.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import keystone.Keystone;
import keystone.KeystoneArchitecture;
import keystone.KeystoneEncoded;
import keystone.KeystoneMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Screen that turns assembly, typed in or read from a file, into machine code with Keystone. The
 * result is shown as hex bytes in the view or written next to the source file. The mirror of
 * BINActivity.
 */
public class ASMActivity extends AppCompatActivity {
    /**
     * Matched by index with arch_options (ARM, ARM64) and mode_options (ARM, Thumb, 小端), as
     * BINActivity pairs its label and value lists.
     */
    private final List<KeystoneArchitecture> archValues = Arrays.asList(
            KeystoneArchitecture.Arm, KeystoneArchitecture.Arm64);
    /**
     * Spinner positions are used directly as indexes here, so both lists must keep the length and
     * order of their resource arrays. A longer array would make get throw outside the engine's try
     * block.
     */
    private final List<KeystoneMode> modeValues = Arrays.asList(
            KeystoneMode.Arm, KeystoneMode.ArmThumb, KeystoneMode.LittleEndian);

    // UI组件
    private Spinner archSpinner;
    private Spinner modeSpinner;
    private EditText inputAsm;
    private Button convertButton;
    private Button btnReadFile;
    private ScrollView resultScrollView;
    private TextView resultView;
    /**
     * Empty means there has been no successful conversion yet; copyToClipboard refuses to copy
     * while it is empty.
     */
    private String machineCode = "";
    /**
     * Null until a pick resolves to a path; the callback overwrites it on every OK result, even
     * with null.
     */
    private String selectedFilePath = null;

    /**
     * 文件选择器回调
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled picker returns a non-OK code and leaves the earlier selection
                // untouched.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // A pick that cannot be resolved stores null, so it also forgets the
                    // previously chosen file.
                    selectedFilePath = getRealPathFromUri(result.getData().getData());
                    if (selectedFilePath != null) {
                        resultView.setText("已选择文件: " + selectedFilePath);
                        resultScrollView.setVisibility(View.VISIBLE);
                        Toast.makeText(this, "文件已选择", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asm);

        // 初始化控件
        archSpinner = findViewById(R.id.archSpinner);
        modeSpinner = findViewById(R.id.modeSpinner);
        inputAsm = findViewById(R.id.inputAsm);
        convertButton = findViewById(R.id.convertButton);
        btnReadFile = findViewById(R.id.btn_read_file);
        resultScrollView = findViewById(R.id.resultScrollView);
        resultView = findViewById(R.id.resultView);

        // 初始化时隐藏结果区域
        resultScrollView.setVisibility(View.GONE);

        // Spinner entries come from resources; convertToMachineCode uses their positions to index
        // archValues and modeValues.
        ArrayAdapter<CharSequence> archAdapter = ArrayAdapter.createFromResource(
                this, R.array.arch_options, android.R.layout.simple_spinner_item);
        archAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        archSpinner.setAdapter(archAdapter);

        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(
                this, R.array.mode_options, android.R.layout.simple_spinner_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modeAdapter);

        convertButton.setOnClickListener(v -> convertToMachineCode());
        btnReadFile.setOnClickListener(v -> pickFile());
        // Returning true consumes the long press, so no other handler runs after the copy.
        resultView.setOnLongClickListener(v -> {
            copyToClipboard();
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("汇编工具");
        }
    }

    /**
     * 打开文件选择器
     */
    private void pickFile() {
        // Any MIME type is allowed; CATEGORY_OPENABLE limits the picker to documents that can be
        // opened as a stream, which the cache copy needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private void copyToClipboard() {
        if (machineCode.isEmpty()) {
            Toast.makeText(this, "请先进行转换", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("机器码", machineCode));
        Toast.makeText(this, "机器码已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 从Uri获取文件的真实路径
     */
    private String getRealPathFromUri(Uri uri) {
        // Null makes the callback show its could-not-get-path toast.
        if (uri == null) return null;

        // 对于file:// URI，直接获取路径
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // 对于content:// URI，尝试从MediaStore获取路径
        String[] projection = {MediaStore.Images.Media.DATA};
        // A provider without a DATA column makes getColumnIndexOrThrow throw. That, a null cursor
        // or a null value all end in the cache copy below.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May still return null. When it succeeds, the output file is later written beside the
        // copy in the cache folder rather than beside the user's document.
        return PickedFiles.copyToCache(this, uri);
    }

    /**
     * 读取文件内容，保留换行（每行一条指令）
     */
    private String readFileContent(File file) throws IOException {
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            // readLine strips every line ending, so CRLF input reaches the assembler as LF, and an
            // empty file yields an empty string.
            while ((line = reader.readLine()) != null) {
                content.append(line).append('\n');
            }
        }
        return content.toString();
    }

    /**
     * 写入文件内容
     */
    private void writeFileContent(File file, String content) throws IOException {
        // FileWriter truncates an existing file, so a second run replaces the previous output.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
        }
    }

    /**
     * 汇编代码转机器码
     */
    private void convertToMachineCode() {
        // 清空上次结果
        machineCode = "";

        // Typed text wins; a picked file is used only when the box is blank.
        String asmInput;
        boolean isFileInput = false;
        // Whitespace-only text counts as blank, yet text that passes this check is sent untrimmed.
        if (!TextUtils.isEmpty(inputAsm.getText().toString().trim())) {
            asmInput = inputAsm.getText().toString();
        } else if (selectedFilePath != null) {
            try {
                File file = new File(selectedFilePath);
                // Catches a file removed after it was picked, before reading would fail with a
                // less clear message.
                if (!file.exists()) {
                    Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                asmInput = readFileContent(file);
                isFileInput = true;
            } catch (IOException e) {
                Toast.makeText(this, "读取文件失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "请输入汇编代码或选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        // The two selections are independent, so any architecture and mode pair reaches the
        // engine.
        KeystoneArchitecture arch = archValues.get(archSpinner.getSelectedItemPosition());
        KeystoneMode mode = modeValues.get(modeSpinner.getSelectedItemPosition());
        // The engine reports a bad mode or a bad line as an exception, shown in resultView.
        try (Keystone ks = new Keystone(arch, mode)) {
            KeystoneEncoded encoded = ks.assemble(asmInput);
            StringBuilder hex = new StringBuilder();
            for (byte b : encoded.getMachineCode()) {
                // A space goes before every byte but the first, so four bytes give four hex pairs
                // with three spaces and no trailing space.
                if (hex.length() > 0) {
                    hex.append(' ');
                }
                // Formatting a Byte in hex uses its 8-bit value, so (byte)0xD5, which is negative,
                // prints D5 rather than a sign-extended int.
                hex.append(String.format("%02X", b));
            }
            // Set before the file write, so if writing fails the error is shown but the hex can
            // still be copied.
            machineCode = hex.toString();

            if (isFileInput) {
                // 保存结果到文件: code.s becomes MachineCode_code.s
                File originalFile = new File(selectedFilePath);
                File outputFile = new File(originalFile.getParent(), "MachineCode_" + originalFile.getName());
                writeFileContent(outputFile, machineCode);
                resultView.setText("结果已保存至:\n" + outputFile.getAbsolutePath());
                Toast.makeText(this, "文件已保存", Toast.LENGTH_LONG).show();
            } else {
                resultView.setText(machineCode);
            }
        } catch (Exception e) {
            // Catches engine errors and IOExceptions from the output write alike, showing the
            // message in place of the result.
            resultView.setText("汇编错误: " + e.getMessage());
        }
        // Reached after success and failure alike, so the area is visible for either message.
        resultScrollView.setVisibility(View.VISIBLE);
    }
}
