/*
 * Generates RSA key pairs and encrypts or decrypts typed text, or a picked file's text, with them.
 * generateKeyPair fills both key fields as Base64. process takes the public key for encryption or
 * the private key for decryption, prefers typed input over the file chosen through
 * filePickerLauncher, and writes file results beside the source. encryptRSA and decryptRSA rebuild
 * the key from Base64 on each call and share the cipher from getCipher, so both directions must
 * use the same spinner settings.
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
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * This screen generates an RSA key pair (Base64 X.509 public key, Base64 PKCS#8 private key),
 * encrypts text or a picked file with the public key to Base64 and decrypts with the private key.
 * The transformation is the algorithm and the padding from the spinners.
 */
public class RSAActivity extends AppCompatActivity {

    private EditText etInput, etPublicKey, etPrivateKey;
    private Spinner spinnerKeySize, spinnerAlgorithm, spinnerPadding;
    private Button btnEncrypt, btnDecrypt, btnReadFile, btnGenKeypair;
    private TextView tvResult;

    /**
     * Replaced on every successful picker return, with null when the Uri gave no path; process
     * reads it only when the input box is empty.
     */
    private String selectedFilePath;

    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Other outcomes, such as a cancelled picker, keep the previous selection.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String realPath = getRealPathFromUri(result.getData().getData());
                            selectedFilePath = realPath;
                            if (realPath != null) {
                                tvResult.setText(realPath);
                                tvResult.setVisibility(View.VISIBLE);
                                // Clearing typed text lets process fall through to the picked
                                // file.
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
        setContentView(R.layout.activity_rsa);

        etInput = findViewById(R.id.et_input);
        etPublicKey = findViewById(R.id.et_public_key);
        etPrivateKey = findViewById(R.id.et_private_key);
        tvResult = findViewById(R.id.tv_result);
        btnEncrypt = findViewById(R.id.btn_encrypt);
        btnDecrypt = findViewById(R.id.btn_decrypt);
        btnReadFile = findViewById(R.id.btn_read_file);
        btnGenKeypair = findViewById(R.id.btn_gen_keypair);
        spinnerKeySize = findViewById(R.id.spinner_key_size);
        spinnerAlgorithm = findViewById(R.id.spinner_algorithm);
        spinnerPadding = findViewById(R.id.spinner_padding);

        // generateKeyPair and getCipher read the selected items of these spinners as text.
        setupSpinner(spinnerKeySize, R.array.key_sizes);
        setupSpinner(spinnerAlgorithm, R.array.rsa_algorithms);
        setupSpinner(spinnerPadding, R.array.padding_modes);

        btnEncrypt.setOnClickListener(v -> process(true));
        btnDecrypt.setOnClickListener(v -> process(false));
        btnReadFile.setOnClickListener(v -> pickFile());
        btnGenKeypair.setOnClickListener(v -> generateKeyPair());
        tvResult.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("RSAResult", tvResult.getText()));
            Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show();
            return true;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("RSA加解密工具");
        }
    }

    private void setupSpinner(Spinner spinner, int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, arrayId, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * A file Uri gives its path directly; otherwise the provider's DATA column is tried, and when
     * that throws, finds no row or is null, the result of PickedFiles.copyToCache is returned.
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

    /**
     * The spinner text is parsed as the modulus length in bits, for example "2048"; a non-number
     * or a size the provider rejects ends in the toast before either key field is changed.
     */
    private void generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(Integer.parseInt(spinnerKeySize.getSelectedItem().toString()));
            KeyPair pair = generator.generateKeyPair();
            // getEncoded gives X.509 SubjectPublicKeyInfo and PKCS#8 PrivateKeyInfo.
            etPublicKey.setText(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
            etPrivateKey.setText(Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
        } catch (Exception e) {
            Toast.makeText(this, "密钥对生成失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every failure lands in tvResult as text: bad Base64, a wrong key, bad padding, or input too
     * long for the key.
     */
    private void process(boolean encrypt) {
        // Trimming drops whitespace around pasted keys; this check is outside the try, so a
        // missing key shows a toast instead of error text.
        String keyStr = (encrypt ? etPublicKey : etPrivateKey).getText().toString().trim();
        if (TextUtils.isEmpty(keyStr)) {
            Toast.makeText(this, encrypt ? "请输入公钥" : "请输入私钥", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String input = etInput.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                // Input size is bounded by one block: with PKCS1Padding a 2048-bit key takes at
                // most 256 - 11 = 245 bytes, about 81 Chinese characters at three UTF-8 bytes
                // each, and longer input makes doFinal throw.
                tvResult.setText(encrypt ? encryptRSA(input, keyStr) : decryptRSA(input, keyStr));
                tvResult.setVisibility(View.VISIBLE);
            } else if (selectedFilePath != null) {
                File inFile = new File(selectedFilePath);
                // The file goes through the same single doFinal, so for encryption its text must
                // fit in one block; for decryption it must hold Base64 written by an earlier
                // encryption.
                String content = new String(Files.readAllBytes(inFile.toPath()), StandardCharsets.UTF_8);
                String result = encrypt ? encryptRSA(content, keyStr) : decryptRSA(content, keyStr);
                String newName = (encrypt ? "RSA_encrypted_" : "RSA_decrypted_") + inFile.getName();
                // Written beside the source, and an existing file of the same name is overwritten.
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
        }
    }

    /** "RSA/ECB" and "PKCS1Padding" give "RSA/ECB/PKCS1Padding". */
    private Cipher getCipher() throws Exception {
        // An unsupported combination makes Cipher.getInstance throw, which process shows as error
        // text. A new Cipher is created on each call, so no state carries over between operations.
        return Cipher.getInstance(spinnerAlgorithm.getSelectedItem() + "/" + spinnerPadding.getSelectedItem());
    }

    private String encryptRSA(String input, String keyStr) throws Exception {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo, as generateKeyPair produces, or
        // generatePublic throws; Base64.DEFAULT also accepts line breaks in the pasted key.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(keyStr, Base64.DEFAULT)));
        Cipher cipher = getCipher();
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS1Padding the padding bytes are random, so the same text and key give different
        // Base64 each time, and every one of them decrypts.
        byte[] out = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private String decryptRSA(String input, String keyStr) throws Exception {
        // Expects the PKCS#8 bytes that generateKeyPair puts into the private key field.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(keyStr, Base64.DEFAULT)));
        Cipher cipher = getCipher();
        cipher.init(Cipher.DECRYPT_MODE, key);
        // trim lets a copied result with surrounding whitespace still decode; the plaintext bytes
        // are read back as UTF-8 text.
        byte[] out = cipher.doFinal(Base64.decode(input.trim(), Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private void writeFileContent(File file, String content) throws IOException {
        // Replaces any existing content, and the stream is closed even when write throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
