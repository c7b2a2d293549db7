/*
 * Provides a screen for encrypting and decrypting either typed text or a picked file with
 * DES-family ciphers, driven by three spinners (algorithm, mode, padding), Base64 key and IV
 * fields, and five buttons. Spinner listeners store the chosen strings in fields, and every button
 * press reads those fields at click time. process() validates the key and IV, then prefers typed
 * text over the picked file. It sends the bytes through encryptDES or decryptDES, which both build
 * their key in getSecretKey. Ciphertext always travels as Base64 text, both on screen and in
 * output files, and tvResult shows the outcome or the error.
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
import android.widget.AdapterView;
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
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESActivity extends AppCompatActivity {

    private EditText etInput;
    private EditText etKey;
    private EditText etIV;
    private TextView tvResult;
    private Button btnEncrypt, btnDecrypt, btnReadFile, btnGenKey, btnGenIV;
    private Spinner spinnerAlgorithm, spinnerMode, spinnerPadding;

    /**
     * The three cipher settings are read at the moment of each click, so changing a spinner
     * between encrypting and decrypting builds a different transformation and usually makes
     * decryption fail.
     */
    private String selectedAlgorithm = "DES";      // 默认算法
    private String selectedMode = "CBC";          // 默认模式
    private String selectedPadding = "PKCS5Padding"; // 默认填充方式

    /**
     * Set only by the picker callback and kept until the next pick. process() uses it only when
     * the text box is empty.
     */
    private String selectedFilePath;              // 存储文件路径

    /**
     * The launcher is registered as a field initializer so registration happens before the
     * activity starts, which the Activity Result API requires. A cancelled pick or missing data
     * leaves the previous path untouched.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    selectedFilePath = getRealPathFromUri(uri);

                    if (selectedFilePath != null) {
                        tvResult.setText(selectedFilePath);
                        tvResult.setVisibility(View.VISIBLE);
                        // Clearing the box matters because process() gives typed text priority, so
                        // leftover text would otherwise hide the chosen file.
                        etInput.setText(""); // 选择文件后清空输入框
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_des);
        // initViews must run first, because the spinner and listener setup dereference the view
        // fields it assigns.
        initViews();
        setupSpinners();
        setupListeners();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("DES加解密工具");
        }
    }

    private void initViews() {
        etInput = findViewById(R.id.et_input);
        etKey = findViewById(R.id.et_key);
        etIV = findViewById(R.id.et_iv);
        tvResult = findViewById(R.id.tv_result);

        btnEncrypt = findViewById(R.id.btn_encrypt);
        btnDecrypt = findViewById(R.id.btn_decrypt);
        btnReadFile = findViewById(R.id.btn_read_file);
        btnGenKey = findViewById(R.id.btn_gen_key);
        btnGenIV = findViewById(R.id.btn_gen_iv);

        spinnerAlgorithm = findViewById(R.id.spinner_algorithm);
        spinnerMode = findViewById(R.id.spinner_mode);
        spinnerPadding = findViewById(R.id.spinner_padding);
    }

    private void setupSpinners() {
        // 算法Spinner
        ArrayAdapter<CharSequence> algorithmAdapter = ArrayAdapter.createFromResource(
                this, R.array.des_algorithms, android.R.layout.simple_spinner_item
        );
        algorithmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlgorithm.setAdapter(algorithmAdapter);
        spinnerAlgorithm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value is the item's display text. Elsewhere it is compared to
                // literals such as "3DES", "DESX" and "ECB", so the array resources must use
                // exactly those spellings.
                selectedAlgorithm = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // 模式Spinner
        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(
                this, R.array.des_modes, android.R.layout.simple_spinner_item
        );
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMode.setAdapter(modeAdapter);
        spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // 填充Spinner
        ArrayAdapter<CharSequence> paddingAdapter = ArrayAdapter.createFromResource(
                this, R.array.des_padding_modes, android.R.layout.simple_spinner_item
        );
        paddingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPadding.setAdapter(paddingAdapter);
        spinnerPadding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPadding = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupListeners() {
        btnEncrypt.setOnClickListener(v -> process(true));
        btnDecrypt.setOnClickListener(v -> process(false));
        btnReadFile.setOnClickListener(v -> pickFile());
        btnGenKey.setOnClickListener(v -> generateKey());
        btnGenIV.setOnClickListener(v -> generateIV());

        // Copies whatever tvResult currently shows, which may be ciphertext, plaintext, an output
        // path or an error message. Returning true consumes the long press.
        tvResult.setOnLongClickListener(v -> {
            copyToClipboard(tvResult.getText().toString(), "结果已复制");
            return true;
        });
    }

    private void pickFile() {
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
        // 如果本身就是 file:// 形式
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // 否则尝试用 ContentResolver
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider lacks this column. The catch
                // below swallows that, and the method falls through to the fallback.
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(idx)) return cursor.getString(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PickedFiles.copyToCache(this, uri);
    }

    /**
     * 加密/解密入口
     */
    private void process(boolean encrypt) {
        try {
            // Key and IV are trimmed, but the input text is not, so surrounding whitespace in the
            // plaintext is encrypted as is.
            String keyStr = etKey.getText().toString().trim();
            String ivStr = etIV.getText().toString().trim();

            if (TextUtils.isEmpty(keyStr)) {
                Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
                return;
            }

            // 如果不是ECB模式，则IV不能为空
            if (!"ECB".equals(selectedMode) && TextUtils.isEmpty(ivStr)) {
                Toast.makeText(this, "请输入IV", Toast.LENGTH_SHORT).show();
                return;
            }

            // 输入框有内容时，直接加解密输入框
            String input = etInput.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                String result;
                if (encrypt) {
                    result = encryptDES(input.getBytes(StandardCharsets.UTF_8), keyStr, ivStr);
                } else {
                    // The decrypted bytes are read as UTF-8. Binary plaintext therefore comes out
                    // with replacement characters rather than an error.
                    result = new String(decryptDES(input, keyStr, ivStr), StandardCharsets.UTF_8);
                }
                tvResult.setText(result);
                tvResult.setVisibility(View.VISIBLE);
            } else {
                // 尝试处理选定文件
                if (selectedFilePath != null) {
                    File inFile = new File(selectedFilePath);
                    byte[] content = readFileContent(inFile);
                    byte[] result;

                    // 文件按原始字节加密，解密时原样写回
                    if (encrypt) {
                        // The encrypted file holds Base64 text, not raw cipher bytes. The decrypt
                        // branch reads the file back as that text, so only files written by the
                        // encrypt branch decrypt correctly.
                        result = encryptDES(content, keyStr, ivStr).getBytes(StandardCharsets.UTF_8);
                    } else {
                        result = decryptDES(new String(content, StandardCharsets.UTF_8), keyStr, ivStr);
                    }

                    // 生成结果文件 e.g. "xxx.txt" -> "DES_encrypted_xxx.txt"
                    String newName = (encrypt ? "DES_encrypted_" : "DES_decrypted_") + inFile.getName();
                    File outFile = new File(inFile.getParent(), newName);
                    writeFileContent(outFile, result);

                    tvResult.setText(outFile.getAbsolutePath());
                    tvResult.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "已保存：" + outFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "请输入内容或选择文件", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            tvResult.setText("错误：" + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * 生成密钥
     */
    private void generateKey() {
        try {
            SecureRandom random = new SecureRandom();
            int keyLength;
            // The lengths map to Base64 text of 12 characters for 8 bytes and 32 characters for 24
            // bytes. Any selection not matched here gets 8 bytes.
            if ("3DES".equals(selectedAlgorithm)) {
                keyLength = 24;
            } else if ("DESX".equals(selectedAlgorithm)) {
                keyLength = 24;
            } else if ("GDES".equals(selectedAlgorithm)) {
                keyLength = 8; // 仅示例
            } else {
                keyLength = 8; // 默认 DES
            }

            byte[] keyBytes = new byte[keyLength];
            random.nextBytes(keyBytes);
            String keyBase64 = Base64.encodeToString(keyBytes, Base64.NO_WRAP);
            etKey.setText(keyBase64);
        } catch (Exception e) {
            Toast.makeText(this, "密钥生成失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * 生成IV
     */
    private void generateIV() {
        try {
            SecureRandom random = new SecureRandom();
            // Eight random bytes encode to a 12-character Base64 string. That length matches the
            // 8-byte block of both DES and DESede, which IvParameterSpec needs at cipher init.
            byte[] ivBytes = new byte[8]; // DES块大小为8字节
            random.nextBytes(ivBytes);
            String ivBase64 = Base64.encodeToString(ivBytes, Base64.NO_WRAP);
            etIV.setText(ivBase64);
        } catch (Exception e) {
            Toast.makeText(this, "IV生成失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * 加密
     */
    private String encryptDES(byte[] inputBytes, String keyStr, String ivStr) throws Exception {
        byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
        // In ECB mode ivStr is never decoded, so its content is irrelevant there.
        byte[] ivBytes = "ECB".equals(selectedMode) ? null : Base64.decode(ivStr, Base64.DEFAULT);

        SecretKey secretKey = getSecretKey(selectedAlgorithm, keyBytes);
        // The cipher is named after the key: "DESede" for 3DES, "DES" for the others.
        String transformation = secretKey.getAlgorithm() + "/" + selectedMode + "/" + selectedPadding;
        Cipher cipher = Cipher.getInstance(transformation);

        // ECB模式通常不需要IV
        if ("ECB".equals(selectedMode)) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } else {
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        }

        // With PKCS5Padding a 5-byte input becomes one 8-byte block, which becomes 12 Base64
        // characters. With NoPadding the input length must be a multiple of 8, or doFinal throws.
        byte[] encryptedBytes = cipher.doFinal(inputBytes);
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    /**
     * 解密
     */
    private byte[] decryptDES(String input, String keyStr, String ivStr) throws Exception {
        byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
        byte[] ivBytes = "ECB".equals(selectedMode) ? null : Base64.decode(ivStr, Base64.DEFAULT);
        // Base64.DEFAULT decoding tolerates line breaks in the pasted ciphertext. Characters
        // outside the alphabet throw IllegalArgumentException, which process() reports.
        byte[] encryptedBytes = Base64.decode(input, Base64.DEFAULT);

        SecretKey secretKey = getSecretKey(selectedAlgorithm, keyBytes);
        // The cipher is named after the key: "DESede" for 3DES, "DES" for the others.
        String transformation = secretKey.getAlgorithm() + "/" + selectedMode + "/" + selectedPadding;
        Cipher cipher = Cipher.getInstance(transformation);

        // ECB模式通常不需要IV
        if ("ECB".equals(selectedMode)) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } else {
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        }

        // The key, IV, mode and padding must all match those used to encrypt. Otherwise doFinal
        // typically throws a padding error or returns garbage bytes.
        return cipher.doFinal(encryptedBytes);
    }

    /**
     * 根据算法获取 SecretKey
     */
    private SecretKey getSecretKey(String algorithm, byte[] keyBytes) throws Exception {
        switch (algorithm) {
            case "DES":
                // DESKeySpec uses only the first 8 bytes and throws InvalidKeyException if fewer
                // than 8 are given. A 24-byte generated key thus silently becomes its first 8
                // bytes.
                DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
                SecretKeyFactory desFactory = SecretKeyFactory.getInstance("DES");
                return desFactory.generateSecret(desKeySpec);

            case "3DES":
                // 密钥补零或截断到24字节
                byte[] tripleDesKeyBytes = Arrays.copyOf(keyBytes, 24);
                DESedeKeySpec desedeKeySpec = new DESedeKeySpec(tripleDesKeyBytes);
                SecretKeyFactory desedeFactory = SecretKeyFactory.getInstance("DESede");
                return desedeFactory.generateSecret(desedeKeySpec);

            case "DESX":
                // 这里仅做示例，使用传统key域
                return new SecretKeySpec(keyBytes, "DES");

            case "GDES":
                // 同样仅做示例
                return new SecretKeySpec(keyBytes, "DES");

            default:
                // Reached only if the algorithm spinner text is not one of the four literals
                // above.
                throw new IllegalArgumentException("不支持的算法: " + algorithm);
        }
    }

    /**
     * 读取文件
     */
    private byte[] readFileContent(File file) throws IOException {
        // The whole file is loaded into memory, and the encrypted Base64 output is about four
        // thirds of the padded size.
        return Files.readAllBytes(file.toPath());
    }

    /**
     * 写文件
     */
    private void writeFileContent(File file, byte[] content) throws IOException {
        // FileOutputStream truncates an existing file of the same name, so repeating an operation
        // overwrites the earlier result.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content);
        }
    }

    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(String text, String message) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "DESResult" is the clip's label only. The text is copied as plain text.
        cm.setPrimaryClip(ClipData.newPlainText("DESResult", text));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
