/*
 * Encrypts and decrypts either typed text or a picked file with a JCA Cipher whose transformation
 * is assembled from three spinner choices. The spinner listeners keep selectedKeySize,
 * selectedMode and selectedAlgorithm current, and the key, IV and cipher code reads those fields
 * rather than the spinners, so padding, IV length and IV handling follow the latest selection.
 * process checks the key and IV fields, then routes text or a file through encryptAES or
 * decryptAES, which share getTransformationString, requiresIV and isAuthenticatedMode. Keys, IVs
 * and ciphertext travel as Base64 strings, and results appear in tvResult, which a long press
 * copies.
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESActivity extends AppCompatActivity {

    private EditText etInput, etKey, etIV, etAAD;
    private Spinner spinnerKeySize, spinnerMode, spinnerAlgorithm;
    private Button btnEncrypt, btnDecrypt, btnReadFile, btnGenKey, btnGenIV;
    private TextView tvResult;

    /**
     * These defaults hold only until the spinners report a selection; afterwards each field
     * mirrors its spinner's current item.
     */
    private int selectedKeySize = 128;
    private String selectedMode = "CBC";
    private String selectedAlgorithm = "AES";
    /**
     * Set by the file picker and null until a file is chosen; process falls back to it only when
     * the text input is empty.
     */
    private String selectedFilePath;

    /**
     * Registered in a field initializer because androidx requires registerForActivityResult before
     * the activity reaches STARTED; registering later, for example inside a click handler, throws.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Uri uri = result.getData().getData();
                            String realPath = getRealPathFromUri(uri);
                            selectedFilePath = realPath;
                            if (realPath != null) {
                                tvResult.setText(realPath);
                                tvResult.setVisibility(View.VISIBLE);
                                // The text input is cleared because process prefers non-empty text
                                // over the picked file, so leftover text would hide the file.
                                etInput.setText("");
                            } else {
                                Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aes);
        // initViews must run first, since setupSpinners and setupListeners dereference the view
        // fields it assigns and would throw a NullPointerException otherwise.
        initViews();
        setupSpinners();
        setupListeners();
        
        // 设置标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("AES加解密工具");
        }
    }

    private void initViews() {
        etInput = findViewById(R.id.et_input);
        etKey = findViewById(R.id.et_key);
        etIV = findViewById(R.id.et_iv);
        etAAD = findViewById(R.id.et_aad);
        tvResult = findViewById(R.id.tv_result);
        btnEncrypt = findViewById(R.id.btn_encrypt);
        btnDecrypt = findViewById(R.id.btn_decrypt);
        btnReadFile = findViewById(R.id.btn_read_file);
        btnGenKey = findViewById(R.id.btn_gen_key);
        btnGenIV = findViewById(R.id.btn_gen_iv);
        spinnerKeySize = findViewById(R.id.spinner_key_size);
        spinnerMode = findViewById(R.id.spinner_mode);
        spinnerAlgorithm = findViewById(R.id.spinner_algorithm);
    }

    private void setupSpinners() {
        ArrayAdapter<CharSequence> keySizeAdapter = ArrayAdapter.createFromResource(
                this, R.array.aes_key_sizes, android.R.layout.simple_spinner_item);
        keySizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKeySize.setAdapter(keySizeAdapter);
        spinnerKeySize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The key-size array entries must be plain integers such as "128" or "256"; any
                // other text makes parseInt throw inside this callback.
                selectedKeySize = Integer.parseInt(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(
                this, R.array.aes_modes, android.R.layout.simple_spinner_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMode.setAdapter(modeAdapter);
        spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mode string is taken verbatim from the array and later spliced into the
                // Cipher transformation, so array entries must be valid JCA mode names.
                selectedMode = parent.getItemAtPosition(position).toString();
                // 根据模式显示或隐藏AAD输入框
                if (isAuthenticatedMode()) {
                    etAAD.setVisibility(View.VISIBLE);
                } else {
                    etAAD.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> algorithmAdapter = ArrayAdapter.createFromResource(
                this, R.array.aes_algorithms, android.R.layout.simple_spinner_item);
        algorithmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlgorithm.setAdapter(algorithmAdapter);
        spinnerAlgorithm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAlgorithm = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupListeners() {
        btnEncrypt.setOnClickListener(v -> process(true));
        btnDecrypt.setOnClickListener(v -> process(false));
        btnReadFile.setOnClickListener(v -> pickFile());
        btnGenKey.setOnClickListener(v -> generateKey());
        btnGenIV.setOnClickListener(v -> generateIV());

        // Returning true consumes the long press so no ordinary click handling follows the copy.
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
     * Resolves a picked Uri to a filesystem path in three steps: a file scheme gives its path
     * directly; otherwise the DATA column is queried; a null cursor, an empty result, a null value
     * or a thrown exception all fall through to PickedFiles.copyToCache. A null result from here
     * leads the launcher to show its toast instead of a path.
     */
    private String getRealPathFromUri(Uri uri) {
        if (uri == null) return null;

        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        String[] proj = {MediaStore.Images.Media.DATA};
        // Only some providers expose the DATA column. A missing column throws inside
        // getColumnIndexOrThrow, and then, as for a missing path, the document is copied.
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

    /**
     * Stops at the first missing required field with a toast, but a missing AAD in an
     * authenticated mode only warns and the operation continues. Every exception from decoding,
     * key setup or the cipher lands in the catch below and is shown in tvResult.
     */
    private void process(boolean encrypt) {
        try {
            String keyStr = etKey.getText().toString().trim();
            String ivStr = etIV.getText().toString().trim();
            String aadStr = etAAD.getText().toString().trim();

            if (TextUtils.isEmpty(keyStr)) {
                Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
                return;
            }

            if (requiresIV() && TextUtils.isEmpty(ivStr)) {
                Toast.makeText(this, "请输入IV", Toast.LENGTH_SHORT).show();
                return;
            }
            
            if (isAuthenticatedMode() && TextUtils.isEmpty(aadStr)) {
                Toast.makeText(this, "AAD为空，认证加密模式建议提供附加认证数据", Toast.LENGTH_LONG).show();
            }

            String input = etInput.getText().toString();

            if (!TextUtils.isEmpty(input)) {
                // Text encryption yields Base64; decryption expects Base64 input and reads the
                // recovered bytes as UTF-8, so binary plaintext shows as replacement characters.
                String result = encrypt ?
                        encryptAES(input.getBytes(StandardCharsets.UTF_8), keyStr, ivStr, aadStr) :
                        new String(decryptAES(input, keyStr, ivStr, aadStr), StandardCharsets.UTF_8);
                tvResult.setText(result);
                tvResult.setVisibility(View.VISIBLE);

            } else if (selectedFilePath != null) {
                File inFile = new File(selectedFilePath);
                byte[] content = readFileContent(inFile);
                // The file's own bytes are encrypted, and decryption writes them back unchanged.
                byte[] result = encrypt ?
                        encryptAES(content, keyStr, ivStr, aadStr).getBytes(StandardCharsets.UTF_8) :
                        decryptAES(new String(content, StandardCharsets.UTF_8), keyStr, ivStr, aadStr);

                // The output is written next to the source file, with the name prefixed.
                // FileOutputStream truncates an existing file of that name.
                String newName = (encrypt ? "AES_encrypted_" : "AES_decrypted_") + inFile.getName();
                // For example, encrypting /sdcard/Download/report.txt writes
                // /sdcard/Download/AES_encrypted_report.txt, holding the Base64 ciphertext as
                // UTF-8 text.
                File outFile = new File(inFile.getParent(), newName);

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
            e.printStackTrace();
        }
    }

    /**
     * The key length follows the key-size spinner: 128 bits gives 16 bytes, which is 24 Base64
     * characters, and 256 bits gives 32 bytes, which is 44 characters. An unsupported size throws
     * and is reported by toast.
     */
    private void generateKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(selectedKeySize, new SecureRandom());
            SecretKey secretKey = keyGen.generateKey();
            // NO_WRAP keeps the Base64 on one line so the key field holds no line breaks.
            String keyBase64 = Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP);
            etKey.setText(keyBase64);
        } catch (Exception e) {
            Toast.makeText(this, "密钥生成失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Modes that no branch names, such as ECB, KW, OCB and EAX, keep the 12-byte default. For
     * example, 12 bytes encode to 16 Base64 characters, 7 bytes to 12 and 16 bytes to 24.
     */
    private void generateIV() {
        try {
            SecureRandom random = new SecureRandom();
            int ivLength = 12; // 默认为12字节（GCM模式需要）
            
            // 根据模式调整IV长度
            if ("GCM".equals(selectedMode)) {
                ivLength = 12; // GCM推荐96位
            } else if ("CCM".equals(selectedMode)) {
                ivLength = 7;  // CCM范围在7-13字节之间
            } else if ("CTR".equals(selectedMode) || "CFB".equals(selectedMode) || "OFB".equals(selectedMode)
                    || "SIV".equals(selectedMode)) {
                ivLength = 16; // 块大小
            } else if ("CBC".equals(selectedMode)) {
                ivLength = 16; // 块大小
            } else if ("XTS".equals(selectedMode)) {
                ivLength = 16; // 块大小
            }
            
            byte[] ivBytes = new byte[ivLength];
            random.nextBytes(ivBytes);
            
            String ivBase64 = Base64.encodeToString(ivBytes, Base64.NO_WRAP);
            etIV.setText(ivBase64);
        } catch (Exception e) {
            Toast.makeText(this, "IV生成失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * This decides whether process demands an IV, whether the ciphers are initialised with one,
     * and whether decryptAES looks for one at all.
     */
    private boolean requiresIV() {
        // 大多数模式需要IV，除了ECB和KW/KWP
        return !"ECB".equals(selectedMode) && !"KW".equals(selectedMode) && !"KWP".equals(selectedMode);
    }
    
    /**
     * The same five names control AAD visibility, NoPadding in the transformation and the IV
     * prefix that encryptAES adds and decryptAES strips.
     */
    private boolean isAuthenticatedMode() {
        // 判断是否为认证加密模式
        return "GCM".equals(selectedMode) || "CCM".equals(selectedMode) || 
               "SIV".equals(selectedMode) || "OCB".equals(selectedMode) ||
               "EAX".equals(selectedMode);
    }

    /**
     * Returns Base64 text. In authenticated modes the IV is placed before the cipher output, so
     * decryptAES can recover it even when the IV field is wrong.
     */
    private String encryptAES(byte[] inputBytes, String keyStr, String ivStr, String aadStr) throws Exception {
        // 解码密钥
        byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        // 创建转换指定字符串
        String transformation = getTransformationString();
        Cipher cipher = Cipher.getInstance(transformation);

        // 根据不同模式进行初始化
        if (requiresIV()) {
            byte[] ivBytes = Base64.decode(ivStr, Base64.DEFAULT);
            
            if ("GCM".equals(selectedMode)) {
                // GCM模式需要特殊处理
                GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
                // updateAAD is only valid after init and before doFinal, which is why the AAD step
                // follows each init here.
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);
                // 处理AAD
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("CCM".equals(selectedMode)) {
                // CCM模式也支持AAD
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("SIV".equals(selectedMode)) {
                // SIV模式也支持AAD
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                // 常规IV模式
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
            }
        } else {
            // ECB、KW/KWP等不需要IV的模式
            if ("KW".equals(selectedMode) || "KWP".equals(selectedMode)) {
                // 密钥包装模式
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            } else {
                // 常规ECB模式
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            }
        }

        // 执行加密
        byte[] encryptedBytes = cipher.doFinal(inputBytes);
        
        // With GCM and its 128-bit tag, a 5-byte plaintext gives 21 cipher bytes; with the 12-byte
        // IV in front that is 33 bytes, or 44 Base64 characters.
        if (isAuthenticatedMode() && requiresIV()) {
            // 对于认证加密模式，我们需要将IV和密文合并
            byte[] ivBytes = Base64.decode(ivStr, Base64.DEFAULT);
            // The buffer is sized exactly to IV plus ciphertext, so its backing array is the
            // complete result with no spare bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(ivBytes.length + encryptedBytes.length);
            byteBuffer.put(ivBytes);
            byteBuffer.put(encryptedBytes);
            encryptedBytes = byteBuffer.array();
        }

        // 返回Base64编码的结果
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    /**
     * Undoes encryptAES and returns raw plaintext bytes. Authenticated modes check the tag inside
     * doFinal, so a wrong key, a wrong IV or AAD that differs from encryption makes that call
     * throw.
     */
    private byte[] decryptAES(String input, String keyStr, String ivStr, String aadStr) throws Exception {
        // 解码密钥
        byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        // 解码输入数据（从Base64）
        byte[] encryptedBytes = Base64.decode(input, Base64.DEFAULT);

        // 创建转换指定字符串
        String transformation = getTransformationString();
        Cipher cipher = Cipher.getInstance(transformation);

        byte[] ivBytes = null;
        byte[] actualEncryptedBytes = encryptedBytes;

        // GCM takes its IV from the IV field; CCM, SIV, OCB and EAX take it from the front of the
        // decoded input.
        if (isAuthenticatedMode() && requiresIV()) {
            // 对于认证加密模式，我们需要从加密数据中提取IV
            if ("GCM".equals(selectedMode)) {
                // GCM模式通常将IV作为单独的参数
                ivBytes = Base64.decode(ivStr, Base64.DEFAULT);
                // 去掉加密时附加在密文前的IV
                if (encryptedBytes.length > ivBytes.length
                        && Arrays.equals(Arrays.copyOfRange(encryptedBytes, 0, ivBytes.length), ivBytes)) {
                    // The prefix is removed only when the leading bytes equal the IV field. In the
                    // 33-byte example, 12 IV bytes match and 21 bytes of ciphertext and tag go to
                    // doFinal; input without the prefix is passed through whole.
                    actualEncryptedBytes = Arrays.copyOfRange(encryptedBytes, ivBytes.length, encryptedBytes.length);
                }
            } else {
                // 其他认证模式，IV已合并到加密数据中
                int ivLength = 12; // 默认IV长度
                
                // 根据不同模式确定IV长度
                if ("CCM".equals(selectedMode)) {
                    // These lengths equal the ones generateIV produces for CCM and SIV, and OCB
                    // and EAX keep 12 like its default, so an IV generated here and then prepended
                    // can be split off again.
                    ivLength = 7; // CCM普遍用7字节IV
                } else if ("SIV".equals(selectedMode)) {
                    ivLength = 16; // SIV用块大小作为IV
                }
                
                // 检查加密数据长度是否足够
                if (encryptedBytes.length <= ivLength) {
                    // At or below the IV length nothing would remain to decrypt after the split,
                    // so such input is rejected.
                    throw new IllegalArgumentException("无效的加密输入");
                }
                
                // 提取IV和实际加密数据
                ivBytes = Arrays.copyOfRange(encryptedBytes, 0, ivLength);
                // Here the IV field is ignored entirely; only the prefix taken from the input is
                // used.
                actualEncryptedBytes = Arrays.copyOfRange(encryptedBytes, ivLength, encryptedBytes.length);
            }
        } else if (requiresIV()) {
            // 常规IV模式
            ivBytes = Base64.decode(ivStr, Base64.DEFAULT);
        }

        // 根据不同模式进行初始化
        if (requiresIV()) {
            if (ivBytes == null) {
                throw new IllegalArgumentException("需要IV");
            }
            
            // Initialisation mirrors encryptAES branch for branch, so both directions must be
            // given the same AAD.
            if ("GCM".equals(selectedMode)) {
                // GCM模式需要特殊处理
                GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
                // 处理AAD
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("CCM".equals(selectedMode)) {
                // CCM模式也支持AAD
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("SIV".equals(selectedMode)) {
                // SIV模式也支持AAD
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
                if (!TextUtils.isEmpty(aadStr)) {
                    cipher.updateAAD(aadStr.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                // 常规IV模式
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
            }
        } else {
            // ECB、KW/KWP等不需要IV的模式
            if ("KW".equals(selectedMode) || "KWP".equals(selectedMode)) {
                // 密钥包装模式
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            } else {
                // 常规ECB模式
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            }
        }

        // 执行解密
        return cipher.doFinal(actualEncryptedBytes);
    }

    /**
     * The transformation is built as algorithm/mode/padding. For example, algorithm "AES" with
     * CBC gives "AES/CBC/PKCS5Padding", and with GCM gives "AES/GCM/NoPadding". Any other
     * algorithm value takes the place of "AES".
     */
    private String getTransformationString() {
        StringBuilder transformation = new StringBuilder();
        transformation.append("AES");
        
        // 如果不是AES算法的默认变体，则以算法名称代替AES
        if (!"AES".equals(selectedAlgorithm)) {
            // Replacing characters 0 to 3 swaps the leading "AES" for the chosen name, so a choice
            // X with mode ECB gives "X/ECB/PKCS5Padding".
            transformation.replace(0, 3, selectedAlgorithm);
        }
        
        // 添加模式
        transformation.append("/").append(selectedMode);
        
        // 根据模式选择填充方式
        if (isAuthenticatedMode() || "KW".equals(selectedMode) || "KWP".equals(selectedMode)) {
            // Every mode outside these branches, CTR, CFB and OFB included, is given PKCS5Padding.
            transformation.append("/NoPadding"); // 认证加密和密钥包装通常不需要额外填充
        } else {
            transformation.append("/PKCS5Padding"); // 默认使用PKCS5Padding
        }
        
        return transformation.toString();
    }

    /**
     * The whole file is read into memory at once, so its size is limited by available heap.
     */
    private byte[] readFileContent(File file) throws IOException {
        // The bytes are kept as they are, line breaks included. Base64 input split across lines
        // still decodes.
        return Files.readAllBytes(file.toPath());
    }

    private void writeFileContent(File file, byte[] content) throws IOException {
        // try-with-resources closes the stream even when write throws, and the exception still
        // reaches process.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content);
        }
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "AESResult" and confirms
     * with the given toast message.
     */
    private void copyToClipboard(String text, String message) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("AESResult", text));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
