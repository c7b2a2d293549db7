/*
 * Computes Adler-style checksums of typed text or of a picked file and shows the result as hex.
 * Each checksum is a pair of running sums kept modulo a base that depends on the variant. The
 * picker callback stores a filesystem path in selectedFilePath, and both calculateFile and
 * encryptFile need that path before they run. calculateText, calculateFile and encryptFile each
 * take the spinner's selected text and pass it to calculateAdler, which dispatches to the nested
 * AdlerCalculator. encryptFile also writes the checksum into a new file beside the source, and
 * errors from any of the three are shown in tvResult.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AdlerActivity extends AppCompatActivity {

    private EditText etInput;
    private TextView tvResult;
    private TextView tvFilePath;
    private Button btnCalculateText;
    private Button btnSelectFile;
    private Button btnCalculateFile;
    private Button btnEncryptFile;
    private Spinner algorithmSpinner;

    /**
     * Set only by the picker callback: it holds a path when resolution works and null when it
     * fails, while a cancelled pick leaves the earlier value in place. calculateFile and
     * encryptFile refuse to run while it is null.
     */
    private String selectedFilePath;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; pickFile can then launch it at any later time.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    selectedFilePath = getRealPathFromUri(uri);
                    if (selectedFilePath != null) {
                        File file = new File(selectedFilePath);
                        tvFilePath.setText("已选择文件: " + file.getName());
                        tvFilePath.setVisibility(View.VISIBLE);
                        etInput.setText(""); // Clear text input when file is selected
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adler);

        etInput = findViewById(R.id.et_input);
        tvResult = findViewById(R.id.tv_result);
        tvFilePath = findViewById(R.id.tv_file_path);
        btnCalculateText = findViewById(R.id.btn_calculate_text);
        btnSelectFile = findViewById(R.id.btn_select_file);
        btnCalculateFile = findViewById(R.id.btn_calculate_file);
        btnEncryptFile = findViewById(R.id.btn_encrypt_file);
        algorithmSpinner = findViewById(R.id.algorithm_spinner);

        // The spinner entries come from the adler_options array, and their visible text is what
        // calculateAdler matches. An entry must equal one of its case labels exactly, or the
        // result shows the unsupported-algorithm message.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.adler_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        algorithmSpinner.setAdapter(adapter);

        btnCalculateText.setOnClickListener(v -> calculateText());
        btnSelectFile.setOnClickListener(v -> pickFile());
        btnCalculateFile.setOnClickListener(v -> calculateFile());
        btnEncryptFile.setOnClickListener(v -> encryptFile());

        // A long press copies the whole result text, including the label line, not only the hex
        // value; returning true marks the long press as handled.
        tvResult.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("AdlerResult", tvResult.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Adler校验和计算");
        }
    }

    private void pickFile() {
        // ACTION_GET_CONTENT with a wildcard type and the openable category lets any provider
        // answer, provided its result can be opened as a stream. The returned URI reaches
        // getRealPathFromUri in the launcher callback.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * Returns a filesystem path or null. file: URIs yield their path directly. Other URIs are
     * queried for the DATA column, and a null cursor, an empty cursor or any exception lead to a
     * copy in the cache folder.
     */
    private String getRealPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }

        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Only providers that expose it return a filesystem path in the DATA column.
        // getColumnIndexOrThrow throws when the column is absent, and the catch below turns that
        // into the copy fallback.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A row whose DATA value is present but null also falls through to the copy.
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // Path could not be resolved; fall through to the copy
        }
        return PickedFiles.copyToCache(this, uri);
    }

    private void calculateText() {
        String input = etInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(this, "请输入要计算的文本", Toast.LENGTH_SHORT).show();
            return;
        }

        // The spinner's visible text doubles as the algorithm key for calculateAdler.
        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            // Text is hashed as UTF-8, so a non-ASCII character contributes several bytes; a
            // single CJK character, for example, adds three bytes and three loop steps.
            byte[] data = input.getBytes("UTF-8");
            String checksum = calculateAdler(data, algorithm);
            tvResult.setText(String.format("%s 校验和:\n%s", algorithm, checksum));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure, from encoding or from the calculator, replaces the result text instead
            // of stopping the activity.
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    private void calculateFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            File file = new File(selectedFilePath);
            // The whole file is read into memory before hashing, so memory use grows with file
            // size.
            String checksum = calculateFileAdler(file, algorithm);
            tvResult.setText(String.format("文件 %s 的 %s 校验和:\n%s", file.getName(), algorithm, checksum));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    private void encryptFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            File file = new File(selectedFilePath);
            // The raw bytes are used, so this checksum equals the one calculateFile computes.
            byte[] data = readFileContent(file);
            String checksum = calculateAdler(data, algorithm);

            // The output file sits in the same folder as the source and is named after the spinner
            // text, for example adler32_photo.jpg. FileOutputStream truncates any existing file of
            // that name.
            String newFileName = algorithm + "_" + file.getName();
            File newFile = new File(file.getParent(), newFileName);
            // Only the hex checksum string is written, as UTF-8 text; the file data itself is not
            // copied.
            writeFileContent(newFile, checksum);

            String result = String.format("文件内容 %s 校验和:\n%s\n\n已保存到:\n%s",
                    algorithm, checksum, newFile.getAbsolutePath());
            tvResult.setText(result);
            tvResult.setVisibility(View.VISIBLE);
            Toast.makeText(this, "校验和已保存到新文件", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An unknown name returns a message string instead of throwing, so callers display it in the
     * place of a checksum.
     */
    private String calculateAdler(byte[] data, String algorithm) {
        switch (algorithm) {
            case "adler32":
                return AdlerCalculator.adler32(data);
            case "adler2":
                return AdlerCalculator.adler2(data);
            case "adler11":
                return AdlerCalculator.adler11(data);
            case "adler15":
                return AdlerCalculator.adler15(data);
            case "adler16":
                return AdlerCalculator.adler16(data);
            case "adler17":
                return AdlerCalculator.adler17(data);
            case "adler19":
                return AdlerCalculator.adler19(data);
            case "adler25":
                return AdlerCalculator.adler25(data);
            case "adler30":
                return AdlerCalculator.adler30(data);
            case "adler31":
                return AdlerCalculator.adler31(data);
            case "adler Gabriele 8008":
                return AdlerCalculator.adlerGabriele8008(data);
            case "adler Tippa S":
                return AdlerCalculator.adlerTippaS(data);
            default:
                return "不支持的算法";
        }
    }

    private String calculateFileAdler(File file, String algorithm) throws IOException {
        byte[] fileData = readFileBytes(file);
        return calculateAdler(fileData, algorithm);
    }

    private byte[] readFileBytes(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int, and a single read call must fill
            // it exactly; a short read throws IOException.
            byte[] buffer = new byte[(int) file.length()];
            int bytesRead = fis.read(buffer);
            if (bytesRead != file.length()) {
                throw new IOException("未能完整读取文件");
            }
            return buffer;
        }
    }

    private byte[] readFileContent(File file) throws IOException {
        // Collect all bytes of the file
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        FileInputStream fis = new FileInputStream(file);
        // Reads in 8192-byte chunks until end of stream, so the size need not be known in advance
        // and a short read simply continues the loop.
        byte[] buffer = new byte[8192];
        int bytesRead;

        while ((bytesRead = fis.read(buffer)) != -1) {
            content.write(buffer, 0, bytesRead);
        }

        fis.close();
        return content.toByteArray();
    }

    private void writeFileContent(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes("UTF-8"));
        }
    }

    /**
     * Every variant except adlerTippaS starts with a=1 and b=0, adds each byte to a and then a to
     * b modulo its base, packs b above a and formats the result as zero-padded hex. Masking with
     * 0xFF makes each byte count as 0..255 rather than -128..127.
     */
    private static class AdlerCalculator {
        private static final int BASE_32 = 65521;
        private static final int BASE_8008 = 8008;
        /**
         * These bases are long, so the sums and shifts of the methods that use them run in 64-bit
         * arithmetic.
         */
        private static final long BASE_11 = 11;
        private static final long BASE_15 = 32749;
        private static final long BASE_16 = 251;
        private static final long BASE_17 = 131071;
        private static final long BASE_19 = 524287;
        private static final long BASE_25 = 33554393;
        private static final long BASE_30 = 1073741789;
        private static final long BASE_31 = 2147483647;

        static String adler2(byte[] data) {
            int a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % 3;
                b = (b + a) % 3;
            }
            // a and b each stay within 0..2 and need two bits, so b moves up two bits. Empty
            // input, for example, gives 0x01.
            int checksum = (b << 2) | a;
            return String.format("0x%02X", checksum);
        }

        static String adler11(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_11;
                b = (b + a) % BASE_11;
            }
            // Both sums stay below 11, and b is moved up eight bits, so each sum takes its own
            // byte of the four hex digits. For the byte 'a' (97), a=(1+97)%11=10 and b=10, giving
            // 0x0A0A.
            long checksum = (b << 8) | a;
            return String.format("0x%04X", checksum);
        }

        static String adler15(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_15;
                b = (b + a) % BASE_15;
            }
            // The sums stay below 32749, so each fits in 16 bits and the two halves don't overlap;
            // the long prints as eight hex digits.
            long checksum = (b << 16) | a;
            return String.format("0x%08X", checksum);
        }

        static String adler16(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_16;
                b = (b + a) % BASE_16;
            }
            // With base 251 each sum is at most 250 but still gets a 16-bit half. For 'a', a=98
            // and b=98, giving 0x00620062.
            long checksum = (b << 16) | a;
            return String.format("0x%08X", checksum);
        }

        static String adler17(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_17;
                b = (b + a) % BASE_17;
            }
            // The sums need 17 bits each, so b is shifted by 32 as in adler30.
            long checksum = (b << 32) | a;
            return String.format("0x%016X", checksum);
        }

        static String adler19(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_19;
                b = (b + a) % BASE_19;
            }
            // The sums need 19 bits each, so b is shifted by 32 as in adler30.
            long checksum = (b << 32) | a;
            return String.format("0x%016X", checksum);
        }

        static String adler25(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_25;
                b = (b + a) % BASE_25;
            }
            // The sums need 25 bits each, so b is shifted by 32 as in adler30.
            long checksum = (b << 32) | a;
            return String.format("0x%016X", checksum);
        }

        static String adler30(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_30;
                b = (b + a) % BASE_30;
            }
            // Sums below BASE_30 need 30 bits, and shifting b by 32 puts a and b in separate
            // 32-bit halves, printed as 16 hex digits.
            long checksum = (b << 32) | a;
            return String.format("0x%016X", checksum);
        }

        static String adler31(byte[] data) {
            long a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_31;
                b = (b + a) % BASE_31;
            }
            long checksum = (b << 32) | a;
            // b stays below 2^31 - 1, so b << 32 stays below 2^63 and the packed long never turns
            // negative.
            return String.format("0x%016X", checksum);
        }

        static String adler32(byte[] data) {
            int a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_32;
                b = (b + a) % BASE_32;
            }
            // In int arithmetic, b << 16 sets the sign bit when b is at least 32768, but %08X
            // prints the 32 bits as unsigned, so the output is still eight digits. For 'a' the
            // result is 0x00620062, and empty input gives 0x00000001.
            int checksum = (b << 16) | a;
            return String.format("0x%08X", checksum);
        }

        static String adlerGabriele8008(byte[] data) {
            int a = 1, b = 0;
            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_8008;
                b = (b + a) % BASE_8008;
            }
            // Base 8008 keeps both sums below 8008, well within 16 bits, so the packing works like
            // adler32 with a smaller modulus.
            int checksum = (b << 16) | a;
            return String.format("0x%08X", checksum);
        }

        static String adlerTippaS(byte[] data) {
            // Starts from fixed seeds instead of 1 and 0, so empty input returns 0xDCBAABCD.
            long a = 0xABCD, b = 0xDCBA;

            for (byte d : data) {
                a = (a + (d & 0xFF)) % BASE_32;
                b = (b + a) % BASE_32;
                // After the XOR, a and b can reach 0xFFFF, which is above BASE_32. The next byte's
                // modulo reduces them again, but the final values are not reduced. The mask keeps
                // each value to 16 bits so the halves of the packed result don't overlap.
                a = (a ^ 0x55AA) & 0xFFFF;
                b = (b ^ 0xAA55) & 0xFFFF;
            }

            // a and b are longs masked to 16 bits, so the packed value fits in 32 bits and always
            // prints as eight digits.
            long checksum = (b << 16) | a;
            return String.format("0x%08X", checksum);
        }
    }
}
