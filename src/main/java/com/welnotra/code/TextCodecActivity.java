/*
 * A template for text conversion screens: a subclass supplies the layout, title, file prefix,
 * optional spinner options and the encode/decode pair, and onCreate, the file picker and process
 * do the rest. A picked file's resolved path is kept in selectedFilePath. process prefers
 * non-empty typed text, otherwise it converts the file's UTF-8 text and writes the result beside
 * it. The spinner's selection, or null when the layout has none, reaches encode and decode as
 * format.
 */
package com.welnotra.code;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

/**
 * The screen shared by the URL, Unicode, Base, Byte and ASCII tools: btn_encode and btn_decode
 * work on et_input; when it is empty and a file was picked with btn_read_file, the file's text is
 * processed and the result written beside it, as AESActivity does. Each tool gives its layout,
 * title, file prefix and the two conversions.
 */
public abstract class TextCodecActivity extends AppCompatActivity {

    private EditText etInput;
    private TextView tvResult;
    /**
     * Stays null unless formatOptions() is non-zero; process relies on this to pass a null format.
     */
    private Spinner formatSpinner;
    /**
     * Replaced on every successful picker return, with null when no path was resolved.
     */
    private String selectedFilePath;

    /** Registered in a field initializer, before the activity starts, as the result API requires. */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled picker leaves the previous selection in place.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String realPath = getRealPathFromUri(result.getData().getData());
                            selectedFilePath = realPath;
                            if (realPath != null) {
                                tvResult.setText(realPath);
                                tvResult.setVisibility(View.VISIBLE);
                                // Typed text wins over the file, so the box is cleared.
                                etInput.setText("");
                            } else {
                                Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );

    /**
     * Called first in onCreate; the layout must contain et_input, tv_result, btn_encode,
     * btn_decode and btn_read_file, and format_spinner when formatOptions() is non-zero.
     */
    protected abstract int layout();

    protected abstract String title();

    /** Prefix of the output files: "URL" gives URL_encoded_name and URL_decoded_name. */
    protected abstract String filePrefix();

    /**
     * Receives either et_input's text or a whole file's text, plus the format described above; any
     * exception it throws becomes the error text.
     */
    protected abstract String encode(String input, String format) throws Exception;

    protected abstract String decode(String input, String format) throws Exception;

    /** The string array of format_spinner, or 0 for a layout without one. */
    protected int formatOptions() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());

        etInput = findViewById(R.id.et_input);
        tvResult = findViewById(R.id.tv_result);
        Button btnEncode = findViewById(R.id.btn_encode);
        Button btnDecode = findViewById(R.id.btn_decode);
        Button btnReadFile = findViewById(R.id.btn_read_file);

        // formatOptions() is called twice here, and both calls must give the same id for the check
        // and the adapter to agree.
        if (formatOptions() != 0) {
            formatSpinner = findViewById(R.id.format_spinner);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    this, formatOptions(), android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            formatSpinner.setAdapter(adapter);
        }

        btnEncode.setOnClickListener(v -> process(true));
        btnDecode.setOnClickListener(v -> process(false));
        btnReadFile.setOnClickListener(v -> pickFile());
        tvResult.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip label is the prefix plus "Result", for example "URLResult".
            cm.setPrimaryClip(ClipData.newPlainText(filePrefix() + "Result", tvResult.getText()));
            Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show();
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title());
        }
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * A file Uri gives its path directly; otherwise the DATA column is tried, and
     * PickedFiles.copyToCache is the last resort when that throws, finds nothing or is null.
     */
    private String getRealPathFromUri(Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(idx)) return cursor.getString(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PickedFiles.copyToCache(this, uri);
    }

    /** Every failure lands in tvResult as "错误：…". */
    private void process(boolean encode) {
        // Read once, before either branch, so typed text and file content are converted with the
        // same format.
        String format = formatSpinner == null ? null : formatSpinner.getSelectedItem().toString();
        try {
            String input = etInput.getText().toString();
            // Typed text takes precedence over a previously picked file.
            if (!TextUtils.isEmpty(input)) {
                tvResult.setText(encode ? encode(input, format) : decode(input, format));
                tvResult.setVisibility(View.VISIBLE);
            } else if (selectedFilePath != null) {
                File inFile = new File(selectedFilePath);
                String content = new String(Files.readAllBytes(inFile.toPath()), StandardCharsets.UTF_8);
                String result = encode ? encode(content, format) : decode(content, format);
                // For example, the Unicode tool decoding notes.txt writes
                // Unicode_decoded_notes.txt in the same folder.
                String newName = filePrefix() + (encode ? "_encoded_" : "_decoded_") + inFile.getName();
                File outFile = new File(inFile.getParent(), newName);
                // An existing file of that name is overwritten.
                writeFileContent(outFile, result);
                tvResult.setText(outFile.getAbsolutePath());
                tvResult.setVisibility(View.VISIBLE);
                Toast.makeText(this, "已保存：" + outFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "请输入内容或选择文件", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            tvResult.setText("错误：" + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    private void writeFileContent(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
