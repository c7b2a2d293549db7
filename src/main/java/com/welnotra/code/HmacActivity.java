/*
 * Computes a keyed hash over either the text typed on screen or a file picked through the system
 * chooser, using the key text and an algorithm label from the spinner, and shows the lowercase hex
 * result, which a long press copies to the clipboard. The picker callback stores a filesystem path
 * in selectedFilePath, and both file actions read it, so a file must be picked before either of
 * them does any work. Each action first asks the platform Mac for a name rebuilt from the label.
 * When that throws NoSuchAlgorithmException or InvalidKeyException, it falls back to the nested
 * HmacUtils, which pads the key, hashes the inner and outer pads with its own MD2, MD4, MD5, SHA-1
 * or Keccak digest, and formats hex the same way. One action also writes the hex string into a new
 * file next to the source.
 */
package com.welnotra.code;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacActivity extends AppCompatActivity {

    /**
     * Inputs for the message text and the key. They are bound in onCreate and read as plain
     * strings only when a button is pressed, so editing the key after a result is shown does not
     * change that result.
     */
    private EditText etInput, etKey;
    /**
     * tvResult receives every result and every error message, and it is also what the long-press
     * copy reads. tvFilePath stays hidden until a pick yields a path.
     */
    private TextView tvResult, tvFilePath;
    private Button btnCalculateText, btnSelectFile, btnCalculateFile, btnEncryptFile;
    /**
     * The selected item's text is passed unchanged to calculateHmac and calculateFileHmac, which
     * derive both the platform name and the fallback name from it.
     */
    private Spinner algorithmSpinner;
    /**
     * Path of the picked file. It is null before any pick and after a pick whose path could not be
     * resolved. Typing text does not clear it, so the file buttons keep using the last file while
     * text is entered.
     */
    private String selectedFilePath;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * AndroidX requires. The callback runs on the main thread after pickFile has launched the
     * chooser.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled chooser, or a result without data, leaves the previous selection and
                // the screen unchanged.
                if (result.getResultCode() == AppCompatActivity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    // Overwrites the previous selection even when the lookup fails, so a failed
                    // pick leaves selectedFilePath null and the file buttons then ask for a new
                    // pick.
                    selectedFilePath = getRealPathFromUri(uri);
                    if (selectedFilePath != null) {
                        File file = new File(selectedFilePath);
                        tvFilePath.setText("已选择文件: " + file.getName());
                        tvFilePath.setVisibility(View.VISIBLE);
                        // Clearing the text box leaves the file as the only visible input after a
                        // pick. It does not tie calculateText to the file; that method still
                        // hashes whatever is typed later.
                        etInput.setText(""); // 清空文本输入
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, otherwise the findViewById calls below return null
        // and setting the listeners fails.
        setContentView(R.layout.activity_hmac);

        // 初始化视图
        etInput = findViewById(R.id.et_input);
        etKey = findViewById(R.id.et_key);
        tvResult = findViewById(R.id.tv_result);
        tvFilePath = findViewById(R.id.tv_file_path);
        btnCalculateText = findViewById(R.id.btn_calculate_text);
        btnSelectFile = findViewById(R.id.btn_select_file);
        btnCalculateFile = findViewById(R.id.btn_calculate_file);
        btnEncryptFile = findViewById(R.id.btn_encrypt_file);
        algorithmSpinner = findViewById(R.id.algorithm_spinner);

        // 设置算法选项
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.hmac_options, android.R.layout.simple_spinner_item);
        // Spinner entries come from the hmac_options array. Each label must match a form that
        // calculateHmac rewrites into a known name; otherwise the fallback switch throws
        // NoSuchAlgorithmException and the error appears in tvResult.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        algorithmSpinner.setAdapter(adapter);

        // 设置按钮点击事件
        btnCalculateText.setOnClickListener(v -> calculateText());
        // Each action runs synchronously on the main thread, which stays busy until the whole file
        // has been hashed or written.
        btnSelectFile.setOnClickListener(v -> pickFile());
        btnCalculateFile.setOnClickListener(v -> calculateFile());
        btnEncryptFile.setOnClickListener(v -> encryptFile());

        // 设置结果文本长按复制
        tvResult.setOnLongClickListener(v -> {
            // The clip holds the whole displayed text, including the label line in front of the
            // hex value, or an empty string if nothing has been shown yet.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("HmacResult", tvResult.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(HmacActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press, so no further long-click handling runs.
            return true;
        });

        // 设置ActionBar标题
        if (getSupportActionBar() != null) {
            // Some themes have no support action bar, which is why the null check comes first.
            getSupportActionBar().setTitle("HMAC计算");
        }
    }

    // 选择文件
    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    // 从URI获取真实路径
    private String getRealPathFromUri(Uri uri) {
        // Returns a filesystem path or null. file: URIs carry the path directly; other URIs are
        // asked for the MediaStore DATA column, and a provider without that column, an empty
        // cursor or any exception leads to a copy in the cache folder.
        if (uri == null) return null;
        // For a file URI the path part already is the filesystem path, so no content resolver
        // query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();

        final String[] projection = {MediaStore.Files.FileColumns.DATA};
        // try-with-resources accepts a null cursor and closes a non-null one on every exit,
        // including the early return below.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Throws when the column is absent; the catch below lets the copy take over.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                // A row whose DATA value is null falls through to the cache copy instead of
                // returning null.
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Whatever copyToCache returns becomes selectedFilePath. A null result makes the callback
        // show the path error toast.
        return PickedFiles.copyToCache(this, uri);
    }

    // 计算文本的HMAC
    private void calculateText() {
        // Empty text is checked before the key, so when both fields are empty only the content
        // prompt appears.
        String text = etInput.getText().toString();
        String key = etKey.getText().toString();

        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入要计算的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
            return;
        }

        // The spinner is read on every press, so changing it between two presses changes the
        // algorithm without touching the result already shown.
        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            // Both strings are encoded as UTF-8, so a two-character Chinese key gives 6 bytes and
            // a three-letter ASCII text gives 3 bytes. The file actions encode the key the same
            // way, so one key yields the same key bytes on every path.
            byte[] textData = text.getBytes("UTF-8");
            byte[] keyData = key.getBytes("UTF-8");
            String hmacResult = calculateHmac(textData, keyData, algorithm);

            // The display is the spinner label, a line break, then the hex digest; a 16-byte MD5
            // result shows as 32 hex characters.
            tvResult.setText(String.format("%s HMAC值:\n%s", algorithm, hmacResult));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    // 计算文件的HMAC
    private void calculateFile() {
        // The path check comes first, so the key prompt only appears once a file has been chosen.
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        String key = etKey.getText().toString();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            File file = new File(selectedFilePath);
            byte[] keyData = key.getBytes("UTF-8");
            // The file is fed to the Mac in 8 KB chunks, so memory use stays at one buffer
            // whatever the file size.
            String hmacResult = calculateFileHmac(file, keyData, algorithm);

            // Only the file name is shown here, not the full path.
            tvResult.setText(String.format("文件 %s 的 %s HMAC值:\n%s",
                    file.getName(), algorithm, hmacResult));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    // 加密文件（计算文件内容的HMAC并写入新文件）
    private void encryptFile() {
        // Same precondition order as calculateFile: a picked file first, then a non-empty key.
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        String key = etKey.getText().toString();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "请输入密钥", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();

        try {
            File inputFile = new File(selectedFilePath);
            // 读取文件内容（原始字节），与calculateFile的结果一致
            byte[] contentData = readFileContent(inputFile);
            // Unlike calculateFile, this reads the whole file into memory before hashing. The
            // bytes hashed are identical, so both actions give the same value, but this path needs
            // heap space for the full file.
            byte[] keyData = key.getBytes("UTF-8");

            // 计算HMAC
            String hmacResult = calculateHmac(contentData, keyData, algorithm);

            // 创建HMAC结果文件
            String outputFileName = algorithm + "_" + inputFile.getName();
            // The output goes next to the input, named by the label plus an underscore, so label
            // HmacMD5 and input a.txt give HmacMD5_a.txt. An existing file of that name is
            // truncated and rewritten. A path without a parent makes the output name relative to
            // the working directory.
            File outputFile = new File(inputFile.getParent(), outputFileName);

            // 写入HMAC结果到文件
            writeFileContent(outputFile, hmacResult);

            // The saved file holds only the hex string. The screen also shows the absolute path
            // where it was written.
            tvResult.setText(String.format("文件内容 %s HMAC值:\n%s\n\n已保存到:\n%s",
                    algorithm, hmacResult, outputFile.getAbsolutePath()));
            tvResult.setVisibility(View.VISIBLE);

            Toast.makeText(this, "HMAC值已保存到新文件", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // If writing fails after the hash has been computed, only the error is shown, and the
            // computed value is not displayed.
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    // 计算HMAC（优先使用系统实现）
    private String calculateHmac(byte[] data, byte[] key, String algorithm)
            throws NoSuchAlgorithmException, InvalidKeyException {

        // 移除算法名称前缀，转换为Java支持的格式
        String hmacAlgorithm = algorithm.replace("Hmac", "").replace("SHA-", "SHA");

        // 统一SHA3算法名称
        if (hmacAlgorithm.equals("SHA3-224/t")) {
            // Label rewriting, traced: "HmacSHA3-256/t" loses "Hmac" and becomes "SHA3-256/t",
            // which is mapped here to "SHA3-256". "SHA3-" contains no "SHA-" substring, so its
            // dash survives, while "HmacSHA-256" becomes "SHA256". The short name is also the key
            // used by the fallback switch.
            hmacAlgorithm = "SHA3-224";
        }
        if (hmacAlgorithm.equals("SHA3-256/t")) {
            hmacAlgorithm = "SHA3-256";
        }

        // "Hmac" and the dash of "SHA-" are stripped, then "Hmac" is put back: spinner text
        // "HmacSHA-1" becomes "SHA1" and then "HmacSHA1"; "HmacSHA3-256" stays as it is.
        String fullAlgorithm = "Hmac" + hmacAlgorithm;

        // Only NoSuchAlgorithmException and InvalidKeyException trigger the fallback. Any other
        // exception from the platform call goes straight to the caller's catch.
        try {
            Mac mac = Mac.getInstance(fullAlgorithm);
            // The key array is never empty here, because all three actions reject an empty key
            // field before getting this far. SecretKeySpec would reject an empty array.
            SecretKeySpec secretKey = new SecretKeySpec(key, fullAlgorithm);
            mac.init(secretKey);
            // The whole message is processed in one doFinal call. The Mac instance is local and is
            // discarded afterwards.
            byte[] hmacBytes = mac.doFinal(data);
            return bytesToHex(hmacBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // 系统实现不可用时，使用自定义实现
            return customHmac(data, key, hmacAlgorithm);
        }
    }

    // 计算文件HMAC
    private String calculateFileHmac(File file, byte[] key, String algorithm)
            throws IOException, NoSuchAlgorithmException, InvalidKeyException {

        // 移除算法名称前缀，转换为Java支持的格式
        String hmacAlgorithm = algorithm.replace("Hmac", "").replace("SHA-", "SHA");

        // 统一SHA3算法名称
        if (hmacAlgorithm.equals("SHA3-224/t")) {
            // This mapping repeats the one in calculateHmac. Both must change together, or text
            // and file results for the same label would come from different algorithms.
            hmacAlgorithm = "SHA3-224";
        }
        if (hmacAlgorithm.equals("SHA3-256/t")) {
            hmacAlgorithm = "SHA3-256";
        }

        String fullAlgorithm = "Hmac" + hmacAlgorithm;

        // If Mac.getInstance or init throws, the file has not been opened yet. The fallback then
        // opens the file itself and reads it from the start through its own digest.
        try {
            Mac mac = Mac.getInstance(fullAlgorithm);
            SecretKeySpec secretKey = new SecretKeySpec(key, fullAlgorithm);
            mac.init(secretKey);

            // An IOException from opening or reading the file is not caught here. It propagates to
            // calculateFile, which shows it as an error.
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = fis.read(buffer)) != -1) {
                    // Only the bytesRead bytes of each chunk are fed in, so a short final chunk
                    // adds no stale bytes left over from the previous read.
                    mac.update(buffer, 0, bytesRead);
                }
            }

            byte[] hmacBytes = mac.doFinal();
            return bytesToHex(hmacBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // 系统实现不可用时，使用自定义实现
            return customFileHmac(file, key, hmacAlgorithm);
        }
    }

    // 使用自定义实现计算HMAC（内存中）
    private String customHmac(byte[] data, byte[] key, String algorithm) throws NoSuchAlgorithmException {
        // The case labels are the short names produced by calculateHmac. Any other name throws
        // NoSuchAlgorithmException, which reaches the action's catch.
        switch (algorithm) {
            case "MD2": return HmacUtils.hmacMd2(data, key);
            case "MD4": return HmacUtils.hmacMd4(data, key);
            case "MD5": return HmacUtils.hmacMd5(data, key);
            case "SHA1": return HmacUtils.hmacSha1(data, key);
            case "SHA3-224": return HmacUtils.hmacSha3(data, key, 224);
            case "SHA3-256": return HmacUtils.hmacSha3(data, key, 256);
            case "SHA3-384": return HmacUtils.hmacSha3(data, key, 384);
            case "SHA3-512": return HmacUtils.hmacSha3(data, key, 512);
            case "SHA3-224/t": return HmacUtils.hmacSha3(data, key, 224);
            case "SHA3-256/t": return HmacUtils.hmacSha3(data, key, 256);
            default:
                throw new NoSuchAlgorithmException("不支持的算法: " + algorithm);
        }
    }

    // 使用自定义实现计算文件HMAC
    private String customFileHmac(File file, byte[] key, String algorithm) throws IOException, NoSuchAlgorithmException {
        // Same name-to-digest mapping as customHmac, except that each case streams the file
        // instead of hashing an array.
        switch (algorithm) {
            case "MD2": return HmacUtils.hmacMd2File(file, key);
            case "MD4": return HmacUtils.hmacMd4File(file, key);
            case "MD5": return HmacUtils.hmacMd5File(file, key);
            case "SHA1": return HmacUtils.hmacSha1File(file, key);
            case "SHA3-224": return HmacUtils.hmacSha3File(file, key, 224);
            case "SHA3-256": return HmacUtils.hmacSha3File(file, key, 256);
            case "SHA3-384": return HmacUtils.hmacSha3File(file, key, 384);
            case "SHA3-512": return HmacUtils.hmacSha3File(file, key, 512);
            case "SHA3-224/t": return HmacUtils.hmacSha3File(file, key, 224);
            case "SHA3-256/t": return HmacUtils.hmacSha3File(file, key, 256);
            default:
                throw new NoSuchAlgorithmException("不支持的算法: " + algorithm);
        }
    }

    // 读取文件内容
    private byte[] readFileContent(File file) throws IOException {
        // The output stream grows as chunks arrive. A zero-length file yields an empty array, and
        // that still hashes to a value.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                content.write(buffer, 0, bytesRead);
            }
        }
        return content.toByteArray();
    }

    // 写入内容到文件
    private void writeFileContent(File file, String content) throws IOException {
        // FileOutputStream creates the file or truncates an existing one, and try-with-resources
        // closes it even when the write throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // The hex string is ASCII, so UTF-8 gives one byte per character; a SHA-1 result
            // becomes 40 bytes.
            fos.write(content.getBytes("UTF-8"));
        }
    }

    // 字节转十六进制
    private String bytesToHex(byte[] bytes) {
        // Each byte becomes two lowercase hex digits. The formatter treats a negative byte as its
        // unsigned value, so (byte) -1 prints "ff" and 0x0A prints "0a".
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // 自定义的HMAC工具类
    private static class HmacUtils {
        /**
         * The block of MD4, MD5 and SHA-1. RFC 2104 pads the key to the digest's own block, so MD2
         * takes 16 bytes and SHA3 its rate (see blockSize).
         */
        private static final int BLOCK_SIZE = 64; // 512 bits

        /**
         * Picks the HMAC block length for a digest: 16 for MD2, the Keccak rate for SHA3 (136 for
         * a 256-bit output), and 64 for MD4, MD5 and SHA-1. prepareKey and both pad builders use
         * this single length, so the key, the pads and the xor all line up.
         */
        private static int blockSize(Digest digest) {
            if (digest instanceof Md2Digest) return 16;
            if (digest instanceof Keccak) return ((Keccak) digest).rate;
            return BLOCK_SIZE;
        }

        // MD2 HMAC
        static String hmacMd2(byte[] data, byte[] key) {
            // Every helper builds a fresh digest object, so separate calls share no state and need
            // no clearing between them.
            return hmac(data, key, "MD2", new Md2Digest());
        }

        // MD4 HMAC
        static String hmacMd4(byte[] data, byte[] key) {
            return hmac(data, key, "MD4", new Md4Digest());
        }

        // MD5 HMAC
        static String hmacMd5(byte[] data, byte[] key) {
            return hmac(data, key, "MD5", new Md5Digest());
        }

        // SHA1 HMAC
        static String hmacSha1(byte[] data, byte[] key) {
            return hmac(data, key, "SHA1", new Sha1Digest());
        }

        // SHA3 HMAC (输出长度: 224, 256, 384, 512)
        static String hmacSha3(byte[] data, byte[] key, int outputSize) {
            // The Keccak constructor throws IllegalArgumentException for any size other than 224,
            // 256, 384 or 512. The fallback switches only pass those four.
            return hmac(data, key, "SHA3-" + outputSize, new Keccak(outputSize));
        }

        // MD2 HMAC处理文件
        static String hmacMd2File(File file, byte[] key) throws IOException {
            return hmacFile(file, key, "MD2", new Md2Digest());
        }

        // MD4 HMAC处理文件
        static String hmacMd4File(File file, byte[] key) throws IOException {
            return hmacFile(file, key, "MD4", new Md4Digest());
        }

        // MD5 HMAC处理文件
        static String hmacMd5File(File file, byte[] key) throws IOException {
            return hmacFile(file, key, "MD5", new Md5Digest());
        }

        // SHA1 HMAC处理文件
        static String hmacSha1File(File file, byte[] key) throws IOException {
            return hmacFile(file, key, "SHA1", new Sha1Digest());
        }

        // SHA3 HMAC处理文件
        static String hmacSha3File(File file, byte[] key, int outputSize) throws IOException {
            return hmacFile(file, key, "SHA3-" + outputSize, new Keccak(outputSize));
        }

        // 通用HMAC计算（内存中）
        private static String hmac(byte[] data, byte[] key, String algorithm, Digest digest) {
            // The processed key is exactly one block long, so both pads below also have the block
            // length.
            byte[] processedKey = prepareKey(key, digest);
            byte[] innerPad = xor(processedKey, getIPad(processedKey.length));
            // The outer pad is built from the same processed key, which xor leaves untouched.
            byte[] outerPad = xor(processedKey, getOPad(processedKey.length));

            // Inner input is the block-sized inner pad followed by the data; 10 bytes of data give 74
            // bytes.
            byte[] temp = new byte[innerPad.length + data.length];
            System.arraycopy(innerPad, 0, temp, 0, innerPad.length);
            System.arraycopy(data, 0, temp, innerPad.length, data.length);

            // digest(temp) absorbs the inner input and resets the object, which is what lets the
            // same instance hash the outer input next.
            byte[] innerHash = digest.digest(temp);

            // Outer input is the outer pad followed by the inner hash: 64 + 16 = 80 bytes for
            // MD4 or MD5.
            temp = new byte[outerPad.length + innerHash.length];
            System.arraycopy(outerPad, 0, temp, 0, outerPad.length);
            System.arraycopy(innerHash, 0, temp, outerPad.length, innerHash.length);

            // The result has the digest's own length: 16 bytes for MD2, MD4 and MD5, 20 for SHA-1,
            // and 28 to 64 for SHA3.
            byte[] hmacResult = digest.digest(temp);
            return bytesToHex(hmacResult);
        }

        // 通用HMAC计算（文件）
        private static String hmacFile(File file, byte[] key, String algorithm, Digest digest) throws IOException {
            // Same computation as hmac, but the inner input is fed as the pad followed by file
            // chunks, so the file is never held in memory.
            byte[] processedKey = prepareKey(key, digest);
            byte[] innerPad = xor(processedKey, getIPad(processedKey.length));

            // prepareKey may already have hashed a long key with this object, but its digest call
            // resets afterwards. This init only makes sure the inner pass starts clean.
            digest.init();
            digest.update(innerPad);

            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = fis.read(buffer)) != -1) {
                    digest.update(buffer, 0, bytesRead);
                }
            }

            // digest() closes the inner hash and resets the object for the outer pass.
            byte[] innerHash = digest.digest();

            digest.init();
            byte[] outerPad = xor(processedKey, getOPad(processedKey.length));
            digest.update(outerPad);
            // The outer input is the outer pad followed by the inner digest, matching the layout
            // hmac builds in its second temp array.
            digest.update(innerHash);

            byte[] hmacResult = digest.digest();
            return bytesToHex(hmacResult);
        }

        // 准备密钥：过长先做摘要，再补零到块长度
        private static byte[] prepareKey(byte[] key, Digest digest) {
            // Keys longer than the block are hashed first; shorter ones are zero-padded on the
            // right. With a 64-byte block a 6-byte key becomes those 6 bytes plus 58 zeros, and a
            // 100-byte key under MD5 becomes its digest plus 48 zeros. A key of exactly one block
            // is returned as the same array.
            int blockSize = blockSize(digest);
            // Keys longer than the block are hashed first. A 200-byte key under SHA3-256 becomes
            // 32 bytes and is then padded to 136. Under MD2, a key longer than 16 bytes becomes a
            // 16-byte digest, which exactly fills the block.
            if (key.length > blockSize) {
                key = digest.digest(key);
            }
            if (key.length < blockSize) {
                byte[] newKey = new byte[blockSize];
                System.arraycopy(key, 0, newKey, 0, key.length);
                return newKey;
            } else {
                return key;
            }
        }

        // 获取IPAD
        private static byte[] getIPad(int blockSize) {
            // Every inner pad byte is 0x36. XORed with the processed key, it forms the prefix of
            // the inner hash.
            byte[] ipad = new byte[blockSize];
            Arrays.fill(ipad, (byte) 0x36);
            return ipad;
        }

        // 获取OPAD
        private static byte[] getOPad(int blockSize) {
            // Every outer pad byte is 0x5C. It differs from the inner pad, so the inner and outer
            // hashes start from different blocks.
            byte[] opad = new byte[blockSize];
            Arrays.fill(opad, (byte) 0x5C);
            return opad;
        }

        // 字节异或
        private static byte[] xor(byte[] a, byte[] b) {
            // The result has a's length, and b must be at least as long. Both are one block here,
            // and a new array is returned, so neither the key nor the pad is modified.
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        }

        // 字节转十六进制
        private static String bytesToHex(byte[] bytes) {
            // HmacUtils is a static nested class and cannot call the activity's instance
            // bytesToHex. It keeps its own copy with the same lowercase two-digit format, so both
            // paths print identically.
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }

        // 摘要算法接口
        private interface Digest {
            /**
             * The contract hmac and hmacFile rely on: init clears state, update calls accumulate
             * bytes in order, digest() pads and returns the result and then resets, and
             * digest(data) is update followed by digest().
             */
            void init();
            void update(byte[] data);
            void update(byte[] data, int offset, int length);
            byte[] digest(byte[] data);
            byte[] digest();
        }

        // MD2摘要实现
        private static class Md2Digest implements Digest {
            private static final int DIGEST_LENGTH = 16;
            /**
             * Substitution table read by processBlock, always with indices masked to the range 0
             * to 255.
             */
            private static final byte[] S = {41, 46, 67, -55, -94, -40, 124, 1, 61, 54, 84, -95, -20, -16, 6, 19, 98,
                    -89, 5, -13, -64, -57, 115, -116, -104, -109, 43, -39, -68, 76, -126, -54, 30, -101, 87, 60, -3,
                    -44, -32, 22, 103, 66, 111, 24, -118, 23, -27, 18, -66, 78, -60, -42, -38, -98, -34, 73, -96, -5,
                    -11, -114, -69, 47, -18, 122, -87, 104, 121, -111, 21, -78, 7, 63, -108, -62, 16, -119, 11, 34, 95,
                    33, -128, 127, 93, -102, 90, -112, 50, 39, 53, 62, -52, -25, -65, -9, -105, 3, -1, 25, 48, -77, 72,
                    -91, -75, -47, -41, 94, -110, 42, -84, 86, -86, -58, 79, -72, 56, -46, -106, -92, 125, -74, 118, -4,
                    107, -30, -100, 116, 4, -15, 69, -99, 112, 89, 100, 113, -121, 32, -122, 91, -49, 101, -26, 45, -88,
                    2, 27, 96, 37, -83, -82, -80, -71, -10, 28, 70, 97, 105, 52, 64, 126, 15, 85, 71, -93, 35, -35, 81,
                    -81, 58, -61, 92, -7, -50, -70, -59, -22, 38, 44, 83, 13, 110, -123, 40, -124, 9, -45, -33, -51,
                    -12, 65, -127, 77, 82, 106, -36, 55, -56, 108, -63, -85, -6, 36, -31, 123, 8, 12, -67, -79, 74, 120,
                    -120, -107, -117, -29, 99, -24, 109, -23, -53, -43, -2, 59, 0, 29, 57, -14, -17, -73, 14, 102, 88,
                    -48, -28, -90, 119, 114, -8, -21, 117, 75, 10, 49, 68, 80, -76, -113, -19, 31, 26, -37, -103, -115,
                    51, -97, 17, -125, 20};

            /**
             * X is the 48-byte working state. Bytes 0 to 15 carry the running hash and become the
             * output, bytes 16 to 31 receive the current block, and bytes 32 to 47 hold their XOR
             * with the first third.
             */
            private byte[] X = new byte[48];
            /**
             * C is the running checksum. processBlock folds each message block into it, and digest
             * appends it as a final block.
             */
            private byte[] C = new byte[16];
            /**
             * M collects input until it holds 16 bytes. mOff counts them and is between 0 and 15
             * whenever no call is in progress.
             */
            private byte[] M = new byte[16];
            private int mOff;
            private int xOff;

            public Md2Digest() {
                reset();
            }

            public void init() {
                reset();
            }

            public void update(byte[] data) {
                update(data, 0, data.length);
            }

            public void update(byte[] data, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    update(data[offset + i]);
                }
            }

            /**
             * Byte-wise entry point used by every other update path. Each 16th byte runs
             * processBlock and starts a new block.
             */
            public void update(byte in) {
                // 将输入数据添加到消息块M中
                M[mOff++] = in;

                // 如果消息块M已满，进行计算
                if (mOff == 16) {
                    processBlock();
                    mOff = 0;
                }
            }

            public byte[] digest(byte[] data) {
                update(data);
                return digest();
            }

            public byte[] digest() {
                // 填充消息M的剩余部分
                int paddingLen = 16 - mOff;
                // The pad length is 16 - mOff, which ranges from 1 to 16. With 5 bytes pending it
                // appends 11 bytes of value 11; with an empty block it appends a full block of
                // 16s. The last pad byte completes the block, so processBlock runs and updates C
                // before C is read below.
                for (int i = 0; i < paddingLen; i++) {
                    update((byte) paddingLen);
                }

                // 将校验和C追加到消息M的末尾
                for (int i = 0; i < 16; i++) {
                    // Each C[i] is read just before its own update call, and the block only
                    // completes on the 16th call. So all 16 values appended come from the checksum
                    // as it stood after the padding block.
                    update(C[i]);
                }

                // 输出最终的摘要
                byte[] result = new byte[DIGEST_LENGTH];
                // After the checksum block has been processed, X holds the final state, and its
                // first 16 bytes are the result.
                System.arraycopy(X, 0, result, 0, 16);

                // 重置状态以便下一次使用
                reset();

                // The object was reset just above, so the next update starts a new message.
                return result;
            }

            // 主要计算逻辑，每次处理16字节的块
            private void processBlock() {
                // 将消息块M的数据复制到状态数组X的后16字节
                for (int i = 0; i < 16; i++) {
                    X[16 + i] = M[i];
                    // The third part of X combines the new block with the running state, so the
                    // rounds below mix both.
                    X[32 + i] = (byte) (X[16 + i] ^ X[i]);
                }

                // 进行18轮变换
                int tmp = 0;
                // Makes 18 passes over all 48 bytes. Each byte is XORed with the table entry
                // chosen by the previous result, and after each pass the carried value advances by
                // the pass number modulo 256.
                for (int round = 0; round < 18; round++) {
                    for (int i = 0; i < 48; i++) {
                        tmp = (X[i] & 0xFF) ^ (S[tmp] & 0xFF);
                        X[i] = (byte) tmp;
                        tmp = tmp & 0xFF;
                    }
                    tmp = (tmp + round) & 0xFF;
                }

                // 更新校验和C
                tmp = C[15];
                // The checksum walk starts from the sign-extended last checksum byte, which is
                // masked before indexing. Each new byte feeds into the table index for the next
                // one, so an earlier message byte reaches every later checksum byte.
                for (int i = 0; i < 16; i++) {
                    tmp = (C[i] & 0xFF) ^ (S[((M[i] & 0xFF) ^ tmp) & 0xFF] & 0xFF);
                    C[i] = (byte) tmp;
                }
            }

            /**
             * Clears X, C, M and both offsets. The constructor, init and digest all call it.
             */
            public void reset() {
                xOff = 0;
                for (int i = 0; i < X.length; i++) {
                    X[i] = 0;
                }
                for (int i = 0; i < C.length; i++) {
                    C[i] = 0;
                }
                mOff = 0;
                for (int i = 0; i < M.length; i++) {
                    M[i] = 0;
                }
            }
        }

        // MD4摘要实现
        private static class Md4Digest implements Digest {
            /**
             * buffer collects 64-byte blocks, A to D are the chaining words, X holds the current
             * block as 16 words, and byteCount counts every byte passed through update(byte).
             */
            private static final int DIGEST_LENGTH = 16;
            private byte[] buffer = new byte[64];
            private int bufOff;
            private int A, B, C, D;
            private int[] X = new int[16];
            private int xOff;
            private long byteCount;

            public Md4Digest() {
                reset();
            }

            public void init() {
                reset();
            }

            public void update(byte[] data) {
                update(data, 0, data.length);
            }

            public void update(byte[] data, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    update(data[offset + i]);
                }
            }

            /**
             * byteCount grows for padding and length bytes too, which is why digest records the
             * bit length before feeding any of them.
             */
            public void update(byte in) {
                buffer[bufOff++] = in;
                if (bufOff == buffer.length) {
                    processBlock();
                    bufOff = 0;
                }
                byteCount++;
            }

            public byte[] digest(byte[] data) {
                update(data);
                return digest();
            }

            public byte[] digest() {
                // The bit length is taken before padding: a 3-byte message gives 24. With 60
                // message bytes, the 0x80 leaves bufOff at 61, three zeros close that block, and
                // 56 more zeros fill the next block up to the length field.
                long bitLength = byteCount << 3;

                // 添加填充
                update((byte) 0x80);
                // Zero-fill up to 56 bytes into the block.
                while (bufOff != 56)
                    update((byte) 0);

                // 添加长度信息 (64-bit little-endian bit length)
                for (int i = 0; i < 8; i++)
                    update((byte) (bitLength >>> (8 * i)));

                // 生成摘要
                byte[] digest = new byte[DIGEST_LENGTH];
                // The eighth length byte filled the block through update, so the final block is
                // already processed here. The output is the four chaining words in little-endian
                // byte order.
                unpackWord(A, digest, 0);
                unpackWord(B, digest, 4);
                unpackWord(C, digest, 8);
                unpackWord(D, digest, 12);

                // Resetting restores the initial words, so the same object can hash another
                // message at once.
                reset();
                return digest;
            }

            private void processBlock() {
                for (int i = 0; i < 16; i++) {
                    // Builds each word from four bytes, least significant byte first.
                    X[i] = (buffer[i * 4] & 0xFF) | ((buffer[i * 4 + 1] & 0xFF) << 8) |
                            ((buffer[i * 4 + 2] & 0xFF) << 16) | ((buffer[i * 4 + 3] & 0xFF) << 24);
                }

                // The rounds work on copies. The sums at the end add them back into the chaining
                // words, and int overflow wraps modulo 2^32.
                int AA = A, BB = B, CC = C, DD = D;

                // 第一轮
                AA = FF(AA, BB, CC, DD, X[0], 3);   DD = FF(DD, AA, BB, CC, X[1], 7);
                // Round one takes the words in order 0 to 15, with shifts 3, 7, 11 and 19
                // repeating in groups of four.
                CC = FF(CC, DD, AA, BB, X[2], 11);  BB = FF(BB, CC, DD, AA, X[3], 19);
                AA = FF(AA, BB, CC, DD, X[4], 3);   DD = FF(DD, AA, BB, CC, X[5], 7);
                CC = FF(CC, DD, AA, BB, X[6], 11);  BB = FF(BB, CC, DD, AA, X[7], 19);
                AA = FF(AA, BB, CC, DD, X[8], 3);   DD = FF(DD, AA, BB, CC, X[9], 7);
                CC = FF(CC, DD, AA, BB, X[10], 11); BB = FF(BB, CC, DD, AA, X[11], 19);
                AA = FF(AA, BB, CC, DD, X[12], 3);  DD = FF(DD, AA, BB, CC, X[13], 7);
                CC = FF(CC, DD, AA, BB, X[14], 11); BB = FF(BB, CC, DD, AA, X[15], 19);

                // 第二轮
                AA = GG(AA, BB, CC, DD, X[0], 3);   DD = GG(DD, AA, BB, CC, X[4], 5);
                // Round two takes the words by column, 0, 4, 8, 12, then 1, 5, 9, 13 and so on,
                // with shifts 3, 5, 9 and 13.
                CC = GG(CC, DD, AA, BB, X[8], 9);   BB = GG(BB, CC, DD, AA, X[12], 13);
                AA = GG(AA, BB, CC, DD, X[1], 3);   DD = GG(DD, AA, BB, CC, X[5], 5);
                CC = GG(CC, DD, AA, BB, X[9], 9);   BB = GG(BB, CC, DD, AA, X[13], 13);
                AA = GG(AA, BB, CC, DD, X[2], 3);   DD = GG(DD, AA, BB, CC, X[6], 5);
                CC = GG(CC, DD, AA, BB, X[10], 9);  BB = GG(BB, CC, DD, AA, X[14], 13);
                AA = GG(AA, BB, CC, DD, X[3], 3);   DD = GG(DD, AA, BB, CC, X[7], 5);
                CC = GG(CC, DD, AA, BB, X[11], 9);  BB = GG(BB, CC, DD, AA, X[15], 13);

                // 第三轮
                AA = HH(AA, BB, CC, DD, X[0], 3);   DD = HH(DD, AA, BB, CC, X[8], 9);
                // Round three uses the word order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11,
                // 7, 15, with shifts 3, 9, 11 and 15.
                CC = HH(CC, DD, AA, BB, X[4], 11);  BB = HH(BB, CC, DD, AA, X[12], 15);
                AA = HH(AA, BB, CC, DD, X[2], 3);   DD = HH(DD, AA, BB, CC, X[10], 9);
                CC = HH(CC, DD, AA, BB, X[6], 11);  BB = HH(BB, CC, DD, AA, X[14], 15);
                AA = HH(AA, BB, CC, DD, X[1], 3);   DD = HH(DD, AA, BB, CC, X[9], 9);
                CC = HH(CC, DD, AA, BB, X[5], 11);  BB = HH(BB, CC, DD, AA, X[13], 15);
                AA = HH(AA, BB, CC, DD, X[3], 3);   DD = HH(DD, AA, BB, CC, X[11], 9);
                CC = HH(CC, DD, AA, BB, X[7], 11);  BB = HH(BB, CC, DD, AA, X[15], 15);

                A += AA; B += BB; C += CC; D += DD;
                xOff = 0;
            }

            /**
             * First-round step: each bit of b selects the matching bit of c or d, the word is
             * added, and the sum is rotated left. No constant is added in this round.
             */
            private int FF(int a, int b, int c, int d, int x, int s) {
                a += (b & c | ~b & d) + x;
                return Integer.rotateLeft(a, s);
            }

            private int GG(int a, int b, int c, int d, int x, int s) {
                // Second-round step: bitwise majority of b, c and d, plus the word and a fixed
                // constant, then a left rotation.
                a += (b & c | b & d | c & d) + x + 0x5a827999;
                return Integer.rotateLeft(a, s);
            }

            private int HH(int a, int b, int c, int d, int x, int s) {
                // Third-round step: XOR of b, c and d, plus the word and a second constant, then a
                // left rotation.
                a += (b ^ c ^ d) + x + 0x6ed9eba1;
                return Integer.rotateLeft(a, s);
            }

            /**
             * Writes the word's four bytes, least significant byte first.
             */
            private void unpackWord(int word, byte[] out, int outOff) {
                out[outOff] = (byte) word;
                out[outOff + 1] = (byte) (word >>> 8);
                out[outOff + 2] = (byte) (word >>> 16);
                out[outOff + 3] = (byte) (word >>> 24);
            }

            /**
             * Initial chaining words, restored before every message.
             */
            public void reset() {
                A = 0x67452301;
                B = 0xEFCDAB89;
                C = 0x98BADCFE;
                D = 0x10325476;
                xOff = 0;
                bufOff = 0;
                byteCount = 0;
                for (int i = 0; i < X.length; i++)
                    X[i] = 0;
                for (int i = 0; i < buffer.length; i++)
                    buffer[i] = 0;
            }
        }

        // MD5摘要实现
        private static class Md5Digest implements Digest {
            /**
             * Same layout as the MD4 digest: a 64-byte buffer, four chaining words, 16 block words
             * and a running byte count.
             */
            private static final int DIGEST_LENGTH = 16;
            private byte[] buffer = new byte[64];
            private int bufOff;
            private int A, B, C, D;
            private int[] X = new int[16];
            private int xOff;
            private long byteCount;

            public Md5Digest() {
                reset();
            }

            public void init() {
                reset();
            }

            public void update(byte[] data) {
                update(data, 0, data.length);
            }

            public void update(byte[] data, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    update(data[offset + i]);
                }
            }

            public void update(byte in) {
                buffer[bufOff++] = in;
                if (bufOff == buffer.length) {
                    processBlock();
                    bufOff = 0;
                }
                byteCount++;
            }

            public byte[] digest(byte[] data) {
                update(data);
                return digest();
            }

            public byte[] digest() {
                // As in the MD4 digest, the bit length is recorded before the padding bytes raise
                // byteCount; a 2-byte message gives 16.
                long bitLength = byteCount << 3;

                // 添加填充 (zero-fill up to 56 bytes into the block)
                update((byte) 0x80);
                // After the 0x80 byte the zeros stop at offset 56. If the 0x80 lands past offset
                // 56, the zeros first complete and process that block, then fill the next one up
                // to 56.
                while (bufOff != 56)
                    update((byte) 0);

                // 添加长度信息
                processLength(bitLength);

                // 生成摘要
                byte[] digest = new byte[DIGEST_LENGTH];
                // processLength has already written the length into bytes 56 to 63 and processed
                // the block, so the chaining words are final. They are output little-endian.
                unpackWord(A, digest, 0);
                unpackWord(B, digest, 4);
                unpackWord(C, digest, 8);
                unpackWord(D, digest, 12);

                reset();
                return digest;
            }

            private void processBlock() {
                for (int i = 0; i < 16; i++) {
                    // Little-endian word load, the same as in the MD4 digest.
                    X[i] = (buffer[i * 4] & 0xFF) | ((buffer[i * 4 + 1] & 0xFF) << 8) |
                            ((buffer[i * 4 + 2] & 0xFF) << 16) | ((buffer[i * 4 + 3] & 0xFF) << 24);
                }

                // Working copies. The sums at the end wrap modulo 2^32 through int overflow.
                int AA = A, BB = B, CC = C, DD = D;

                // 第一轮
                AA = FF(AA, BB, CC, DD, X[0], 7,   0xd76aa478); DD = FF(DD, AA, BB, CC, X[1], 12,  0xe8c7b756);
                // Round one uses the words in order, with shifts 7, 12, 17 and 22 and a separate
                // constant for each step.
                CC = FF(CC, DD, AA, BB, X[2], 17,  0x242070db); BB = FF(BB, CC, DD, AA, X[3], 22,  0xc1bdceee);
                AA = FF(AA, BB, CC, DD, X[4], 7,   0xf57c0faf); DD = FF(DD, AA, BB, CC, X[5], 12,  0x4787c62a);
                CC = FF(CC, DD, AA, BB, X[6], 17,  0xa8304613); BB = FF(BB, CC, DD, AA, X[7], 22,  0xfd469501);
                AA = FF(AA, BB, CC, DD, X[8], 7,   0x698098d8); DD = FF(DD, AA, BB, CC, X[9], 12,  0x8b44f7af);
                CC = FF(CC, DD, AA, BB, X[10], 17, 0xffff5bb1); BB = FF(BB, CC, DD, AA, X[11], 22, 0x895cd7be);
                AA = FF(AA, BB, CC, DD, X[12], 7,  0x6b901122); DD = FF(DD, AA, BB, CC, X[13], 12, 0xfd987193);
                CC = FF(CC, DD, AA, BB, X[14], 17, 0xa679438e); BB = FF(BB, CC, DD, AA, X[15], 22, 0x49b40821);

                // 第二轮
                AA = GG(AA, BB, CC, DD, X[1], 5,   0xf61e2562); DD = GG(DD, AA, BB, CC, X[6], 9,   0xc040b340);
                // Round two's word order steps by 5 modulo 16, starting at 1: 1, 6, 11, 0, 5, and
                // so on.
                CC = GG(CC, DD, AA, BB, X[11], 14, 0x265e5a51); BB = GG(BB, CC, DD, AA, X[0], 20,  0xe9b6c7aa);
                AA = GG(AA, BB, CC, DD, X[5], 5,   0xd62f105d); DD = GG(DD, AA, BB, CC, X[10], 9,  0x02441453);
                CC = GG(CC, DD, AA, BB, X[15], 14, 0xd8a1e681); BB = GG(BB, CC, DD, AA, X[4], 20,  0xe7d3fbc8);
                AA = GG(AA, BB, CC, DD, X[9], 5,   0x21e1cde6); DD = GG(DD, AA, BB, CC, X[14], 9,  0xc33707d6);
                CC = GG(CC, DD, AA, BB, X[3], 14,  0xf4d50d87); BB = GG(BB, CC, DD, AA, X[8], 20,  0x455a14ed);
                AA = GG(AA, BB, CC, DD, X[13], 5,  0xa9e3e905); DD = GG(DD, AA, BB, CC, X[2], 9,   0xfcefa3f8);
                CC = GG(CC, DD, AA, BB, X[7], 14,  0x676f02d9); BB = GG(BB, CC, DD, AA, X[12], 20, 0x8d2a4c8a);

                // 第三轮
                AA = HH(AA, BB, CC, DD, X[5], 4,   0xfffa3942); DD = HH(DD, AA, BB, CC, X[8], 11,  0x8771f681);
                // Round three's word order steps by 3 modulo 16, starting at 5: 5, 8, 11, 14, 1,
                // and so on.
                CC = HH(CC, DD, AA, BB, X[11], 16, 0x6d9d6122); BB = HH(BB, CC, DD, AA, X[14], 23, 0xfde5380c);
                AA = HH(AA, BB, CC, DD, X[1], 4,   0xa4beea44); DD = HH(DD, AA, BB, CC, X[4], 11,  0x4bdecfa9);
                CC = HH(CC, DD, AA, BB, X[7], 16,  0xf6bb4b60); BB = HH(BB, CC, DD, AA, X[10], 23, 0xbebfbc70);
                AA = HH(AA, BB, CC, DD, X[13], 4,  0x289b7ec6); DD = HH(DD, AA, BB, CC, X[0], 11,  0xeaa127fa);
                CC = HH(CC, DD, AA, BB, X[3], 16,  0xd4ef3085); BB = HH(BB, CC, DD, AA, X[6], 23,  0x04881d05);
                AA = HH(AA, BB, CC, DD, X[9], 4,   0xd9d4d039); DD = HH(DD, AA, BB, CC, X[12], 11, 0xe6db99e5);
                CC = HH(CC, DD, AA, BB, X[15], 16, 0x1fa27cf8); BB = HH(BB, CC, DD, AA, X[2], 23,  0xc4ac5665);

                // 第四轮
                AA = II(AA, BB, CC, DD, X[0], 6,   0xf4292244); DD = II(DD, AA, BB, CC, X[7], 10,  0x432aff97);
                // Round four's word order steps by 7 modulo 16, starting at 0: 0, 7, 14, 5, 12,
                // and so on.
                CC = II(CC, DD, AA, BB, X[14], 15, 0xab9423a7); BB = II(BB, CC, DD, AA, X[5], 21,  0xfc93a039);
                AA = II(AA, BB, CC, DD, X[12], 6,  0x655b59c3); DD = II(DD, AA, BB, CC, X[3], 10,  0x8f0ccc92);
                CC = II(CC, DD, AA, BB, X[10], 15, 0xffeff47d); BB = II(BB, CC, DD, AA, X[1], 21,  0x85845dd1);
                AA = II(AA, BB, CC, DD, X[8], 6,   0x6fa87e4f); DD = II(DD, AA, BB, CC, X[15], 10, 0xfe2ce6e0);
                CC = II(CC, DD, AA, BB, X[6], 15,  0xa3014314); BB = II(BB, CC, DD, AA, X[13], 21, 0x4e0811a1);
                AA = II(AA, BB, CC, DD, X[4], 6,   0xf7537e82); DD = II(DD, AA, BB, CC, X[11], 10, 0xbd3af235);
                CC = II(CC, DD, AA, BB, X[2], 15,  0x2ad7d2bb); BB = II(BB, CC, DD, AA, X[9], 21,  0xeb86d391);

                A += AA; B += BB; C += CC; D += DD;
                xOff = 0;
            }

            /**
             * Unlike the MD4 steps, every step here adds b after the rotation.
             */
            private int FF(int a, int b, int c, int d, int x, int s, int ac) {
                a += (b & c | ~b & d) + x + ac;
                return Integer.rotateLeft(a, s) + b;
            }

            private int GG(int a, int b, int c, int d, int x, int s, int ac) {
                // Each bit of d selects the matching bit of b or c.
                a += (b & d | c & ~d) + x + ac;
                return Integer.rotateLeft(a, s) + b;
            }

            private int HH(int a, int b, int c, int d, int x, int s, int ac) {
                a += (b ^ c ^ d) + x + ac;
                return Integer.rotateLeft(a, s) + b;
            }

            private int II(int a, int b, int c, int d, int x, int s, int ac) {
                // XORs c with (b OR NOT d) before the word and constant are added.
                a += (c ^ (b | ~d)) + x + ac;
                return Integer.rotateLeft(a, s) + b;
            }

            private void processLength(long bitLength) {
                // 64-bit little-endian bit length in the last 8 bytes, then the final block.
                for (int i = 0; i < 8; i++)
                    buffer[56 + i] = (byte) (bitLength >>> (8 * i));
                // The length bytes bypass update, so byteCount and bufOff do not advance. The
                // reset in digest clears both afterwards.
                processBlock();
            }

            private void unpackWord(int word, byte[] out, int outOff) {
                out[outOff] = (byte) word;
                out[outOff + 1] = (byte) (word >>> 8);
                out[outOff + 2] = (byte) (word >>> 16);
                out[outOff + 3] = (byte) (word >>> 24);
            }

            public void reset() {
                A = 0x67452301;
                B = 0xEFCDAB89;
                C = 0x98BADCFE;
                D = 0x10325476;
                xOff = 0;
                bufOff = 0;
                byteCount = 0;
                for (int i = 0; i < X.length; i++)
                    X[i] = 0;
                for (int i = 0; i < buffer.length; i++)
                    buffer[i] = 0;
            }
        }

        // SHA1摘要实现
        private static class Sha1Digest implements Digest {
            /**
             * A 64-byte buffer, five chaining words, an 80-word schedule and a byte count. The
             * output is 20 bytes.
             */
            private static final int DIGEST_LENGTH = 20;
            private byte[] buffer = new byte[64];
            private int bufOff;
            private int H0, H1, H2, H3, H4;
            private int[] W = new int[80];
            private int wOff;
            private long byteCount;

            public Sha1Digest() {
                reset();
            }

            public void init() {
                reset();
            }

            public void update(byte[] data) {
                update(data, 0, data.length);
            }

            public void update(byte[] data, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    update(data[offset + i]);
                }
            }

            public void update(byte in) {
                buffer[bufOff++] = in;
                if (bufOff == buffer.length) {
                    processBlock();
                    bufOff = 0;
                }
                byteCount++;
            }

            public byte[] digest(byte[] data) {
                update(data);
                return digest();
            }

            public byte[] digest() {
                // The bit length is recorded before padding, as in the MD4 and MD5 digests; a
                // 1-byte message gives 8.
                long bitLength = byteCount << 3;

                // 添加填充 (zero-fill up to 56 bytes into the block)
                update((byte) 0x80);
                // Same zero fill as the MD5 digest: it may close one block before stopping at
                // offset 56 of the next.
                while (bufOff != 56)
                    update((byte) 0);

                // 添加长度信息
                processLength(bitLength);

                // 生成摘要
                byte[] digest = new byte[DIGEST_LENGTH];
                // The five words are output with the most significant byte first, unlike the MD4
                // and MD5 digests.
                unpackWord(H0, digest, 0);
                unpackWord(H1, digest, 4);
                unpackWord(H2, digest, 8);
                unpackWord(H3, digest, 12);
                unpackWord(H4, digest, 16);

                reset();
                return digest;
            }

            private void processBlock() {
                // 初始化W
                for (int t = 0; t < 16; t++) {
                    // Block words are read with the most significant byte first.
                    W[t] = ((buffer[t * 4] & 0xFF) << 24) | ((buffer[t * 4 + 1] & 0xFF) << 16) |
                            ((buffer[t * 4 + 2] & 0xFF) << 8) | (buffer[t * 4 + 3] & 0xFF);
                }
                for (int t = 16; t < 80; t++) {
                    // Words 16 to 79 are the XOR of four earlier words, rotated left by one.
                    int temp = W[t - 3] ^ W[t - 8] ^ W[t - 14] ^ W[t - 16];
                    W[t] = Integer.rotateLeft(temp, 1);
                }

                // These locals shadow nothing outside this method; the chaining fields stay
                // unchanged until the sums at the end.
                int A = H0, B = H1, C = H2, D = H3, E = H4;

                // 80轮计算
                for (int t = 0; t < 20; t++) {
                    // Steps 0 to 19 use the choose function and one constant. Steps 20 to 39 and
                    // 60 to 79 use parity, and steps 40 to 59 use majority, each range with its
                    // own constant.
                    int temp = Integer.rotateLeft(A, 5) + f1(B, C, D) + E + W[t] + 0x5A827999;
                    // The registers shift down one place per step, and B is rotated left by 30 as
                    // it moves into C.
                    E = D; D = C; C = Integer.rotateLeft(B, 30); B = A; A = temp;
                }
                for (int t = 20; t < 40; t++) {
                    int temp = Integer.rotateLeft(A, 5) + f2(B, C, D) + E + W[t] + 0x6ED9EBA1;
                    E = D; D = C; C = Integer.rotateLeft(B, 30); B = A; A = temp;
                }
                for (int t = 40; t < 60; t++) {
                    int temp = Integer.rotateLeft(A, 5) + f3(B, C, D) + E + W[t] + 0x8F1BBCDC;
                    E = D; D = C; C = Integer.rotateLeft(B, 30); B = A; A = temp;
                }
                for (int t = 60; t < 80; t++) {
                    int temp = Integer.rotateLeft(A, 5) + f2(B, C, D) + E + W[t] + 0xCA62C1D6;
                    E = D; D = C; C = Integer.rotateLeft(B, 30); B = A; A = temp;
                }

                // The sums wrap modulo 2^32 through int overflow.
                H0 += A; H1 += B; H2 += C; H3 += D; H4 += E;
                wOff = 0;
            }

            /**
             * Each bit of x selects the matching bit of y or z.
             */
            private int f1(int x, int y, int z) { return x & y | ~x & z; }
            private int f2(int x, int y, int z) { return x ^ y ^ z; }
            /**
             * Each result bit is set when at least two of the three input bits are set.
             */
            private int f3(int x, int y, int z) { return x & y | x & z | y & z; }

            private void processLength(long bitLength) {
                if (bufOff > 56) {
                    processBlock();
                }
                // The bit length is stored in bytes 56 to 63, most significant byte first, as a
                // 64-bit value.
                buffer[56] = (byte) (bitLength >>> 56);
                buffer[57] = (byte) (bitLength >>> 48);
                buffer[58] = (byte) (bitLength >>> 40);
                buffer[59] = (byte) (bitLength >>> 32);
                buffer[60] = (byte) (bitLength >>> 24);
                buffer[61] = (byte) (bitLength >>> 16);
                buffer[62] = (byte) (bitLength >>> 8);
                buffer[63] = (byte) bitLength;
                // Processes the final block directly, without going through update, so byteCount
                // and bufOff stay as they are until reset.
                processBlock();
            }

            private void unpackWord(int word, byte[] out, int outOff) {
                out[outOff] = (byte) (word >>> 24);
                out[outOff + 1] = (byte) (word >>> 16);
                out[outOff + 2] = (byte) (word >>> 8);
                out[outOff + 3] = (byte) word;
            }

            /**
             * Restores the five initial words and clears the schedule and buffer for the next
             * message.
             */
            public void reset() {
                H0 = 0x67452301;
                H1 = 0xEFCDAB89;
                H2 = 0x98BADCFE;
                H3 = 0x10325476;
                H4 = 0xC3D2E1F0;
                wOff = 0;
                bufOff = 0;
                byteCount = 0;
                for (int i = 0; i < W.length; i++)
                    W[i] = 0;
                for (int i = 0; i < buffer.length; i++)
                    buffer[i] = 0;
            }
        }

        // Keccak (SHA3) 摘要实现
        private static class Keccak implements Digest {
            /**
             * One 64-bit constant per round. keccakF XORs it into lane 0 at the end of each of its
             * 24 rounds.
             */
            private static final long[] ROUND_CONSTANTS = {
                    0x0000000000000001L, 0x0000000000008082L, 0x800000000000808AL, 0x8000000080008000L,
                    0x000000000000808BL, 0x0000000080000001L, 0x8000000080008081L, 0x8000000000008009L,
                    0x000000000000008AL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000AL,
                    0x000000008000808BL, 0x800000000000008BL, 0x8000000000008089L, 0x8000000000008003L,
                    0x8000000000008002L, 0x8000000000000080L, 0x000000000000800AL, 0x800000008000000AL,
                    0x8000000080008081L, 0x8000000000008080L, 0x0000000080000001L, 0x8000000080008008L
            };

            /**
             * Rotation amount per lane position. The rho-pi walk indexes it by the lane the moving
             * value came from.
             */
            private static final int[] ROTATION_OFFSETS = {
                    0, 1, 62, 28, 27, 36, 44, 6, 55, 20, 3, 10, 43, 25, 39, 41, 45, 15, 21, 8, 18, 2, 61, 56, 14
            };

            /**
             * Order in which the rho-pi walk visits lanes. Each entry is the lane that receives
             * the value carried from the previous one.
             */
            private static final int[] PI_INDEX = {
                    10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 24, 4, 15, 23, 19, 13, 12, 2, 20, 14, 22, 9, 6, 1
            };

            /**
             * 25 lanes of 64 bits each; lane (x, y) is stored at index x + 5y.
             */
            private final long[] state = new long[25];
            /**
             * 144 bytes is the largest rate, so the buffer holds a full block for every output
             * size.
             */
            private final byte[] buffer = new byte[144];
            private int bufferOffset;
            /**
             * blockSize also uses rate as the HMAC block length for SHA3.
             */
            private int rate; // bytes
            private int outputLength; // bits
            /**
             * Set by digest after padding and cleared by reset. Since digest resets before
             * returning, the flag is false between messages.
             */
            private boolean paddingDone;

            public Keccak(int outputLength) {
                this.outputLength = outputLength;

                // 根据SHA3规范设置rate
                switch (outputLength) {
                    // The rate is (1600 - 2 × output bits) / 8: (1600 - 448) / 8 = 144 for 224
                    // bits, and (1600 - 1024) / 8 = 72 for 512.
                    case 224: this.rate = 144; break; // 1152/8
                    case 256: this.rate = 136; break; // 1088/8
                    case 384: this.rate = 104; break; // 832/8
                    case 512: this.rate = 72;  break; // 576/8
                    default: throw new IllegalArgumentException("不支持的输出长度: " + outputLength);
                }

                reset();
            }

            public void init() {
                reset();
            }

            public void update(byte[] data) {
                update(data, 0, data.length);
            }

            public void update(byte[] data, int offset, int length) {
                if (paddingDone) {
                    throw new IllegalStateException("已经完成计算，不能更新");
                }

                while (length > 0) {
                    // Copies only as much as fits in the current block. With rate 136, 100 bytes
                    // buffered and 50 new bytes, 36 complete the block, which is absorbed, and the
                    // other 14 start the next block.
                    int toCopy = Math.min(rate - bufferOffset, length);
                    System.arraycopy(data, offset, buffer, bufferOffset, toCopy);
                    bufferOffset += toCopy;
                    offset += toCopy;
                    length -= toCopy;

                    // A full block is absorbed at once, so bufferOffset is always below rate
                    // between calls, and pad always has room for its first byte.
                    if (bufferOffset == rate) {
                        absorbBuffer();
                        bufferOffset = 0;
                    }
                }
            }

            public byte[] digest(byte[] data) {
                update(data);
                return digest();
            }

            public byte[] digest() {
                if (!paddingDone) {
                    pad();
                    paddingDone = true;
                }

                // The output size in bytes is the bit size divided by 8, from 28 to 64.
                byte[] result = new byte[outputLength / 8];
                squeeze(result, 0, outputLength / 8);
                // reset also clears paddingDone, so the object accepts updates again.
                reset();
                return result;
            }

            private void absorbBuffer() {
                // 将缓冲区的数据吸收到状态中
                for (int i = 0; i < rate / 8; i++) {
                    // Every rate is a multiple of 8, giving 18, 17, 13 or 9 lanes. Each lane is
                    // read little-endian and XORed into the state.
                    state[i] ^= bytesToLong(buffer, i * 8);
                }

                // 应用Keccak-f[1600]置换
                keccakF();
            }

            private void pad() {
                // 添加填充: 0x06 ... 0x80
                buffer[bufferOffset] = 0x06;
                // When only one byte is free (bufferOffset equals rate - 1), the 0x06 and the 0x80
                // share that byte, which becomes 0x86.
                for (int i = bufferOffset + 1; i < rate; i++) {
                    buffer[i] = 0x00;
                }
                buffer[rate - 1] |= 0x80; // 设置最后一位

                // Absorbing the padded block includes the permutation, so the state is ready for
                // squeeze.
                absorbBuffer();
            }

            private void squeeze(byte[] output, int offset, int length) {
                int outputPos = offset;
                int remaining = length;

                while (remaining > 0) {
                    // Each pass copies at most rate bytes. The output is at most 64 bytes and the
                    // smallest rate is 72, so one pass is always enough and keccakF does not run
                    // again.
                    int toCopy = Math.min(rate, remaining);
                    // Lanes are written 8 bytes at a time, rounding up: 28 bytes need 4 lanes, and
                    // longToBytes drops bytes past the end of the output array.
                    for (int i = 0; i < (toCopy + 7) / 8; i++) {
                        longToBytes(state[i], output, outputPos);
                        outputPos += 8;
                    }
                    remaining -= toCopy;
                    if (remaining > 0) {
                        keccakF();
                    }
                }
            }

            private void keccakF() {
                // C and D are allocated on each call. C is reused as the row copy in the chi step.
                long[] C = new long[5];
                long[] D = new long[5];

                for (int round = 0; round < 24; round++) {
                    // θ步骤
                    for (int x = 0; x < 5; x++) {
                        // C[x] is the parity of column x, the XOR of its five lanes.
                        C[x] = state[x] ^ state[x + 5] ^ state[x + 10] ^ state[x + 15] ^ state[x + 20];
                    }

                    for (int x = 0; x < 5; x++) {
                        // Each column's adjustment is the left neighbour's parity XOR the right
                        // neighbour's parity rotated left by one.
                        D[x] = C[(x + 4) % 5] ^ Long.rotateLeft(C[(x + 1) % 5], 1);
                    }

                    for (int x = 0; x < 5; x++) {
                        for (int y = 0; y < 25; y += 5) {
                            // y steps through the row starts 0, 5, 10, 15 and 20, so D[x] reaches
                            // all five lanes of column x.
                            state[y + x] ^= D[x];
                        }
                    }

                    // ρπ步骤
                    long t = state[1];
                    // t starts as lane 1. Each step stores t into lane PI_INDEX[i], rotated by the
                    // offset of the lane t came from (lane 1 on the first step, then the previous
                    // target), and picks up the value it overwrote.
                    for (int i = 0; i < 24; i++) {
                        int j = PI_INDEX[i];
                        int r = ROTATION_OFFSETS[i == 0 ? 1 : PI_INDEX[i - 1]];
                        long temp = state[j];
                        state[j] = Long.rotateLeft(t, r);
                        t = temp;
                    }

                    // χ步骤
                    for (int y = 0; y < 25; y += 5) {
                        for (int x = 0; x < 5; x++) {
                            // The row is copied first, because every new lane reads two neighbours
                            // from the old row.
                            C[x] = state[y + x];
                        }
                        for (int x = 0; x < 5; x++) {
                            // Each lane is XORed with the AND of the inverted next lane and the
                            // lane after it, wrapping within the row.
                            state[y + x] = C[x] ^ (~C[(x + 1) % 5] & C[(x + 2) % 5]);
                        }
                    }

                    // ι步骤
                    state[0] ^= ROUND_CONSTANTS[round];
                }
            }

            private long bytesToLong(byte[] bytes, int offset) {
                long result = 0;
                for (int i = 0; i < 8; i++) {
                    // Byte i fills bits 8i to 8i + 7, so the lane is little-endian.
                    result |= ((long) (bytes[offset + i] & 0xFF)) << (i * 8);
                }
                return result;
            }

            private void longToBytes(long value, byte[] bytes, int offset) {
                // The last lane of a 224-bit digest is cut to its first 4 bytes.
                for (int i = 0; i < 8 && offset + i < bytes.length; i++) {
                    // Least significant byte first. The bound check in the loop stops writing at
                    // the end of the array.
                    bytes[offset + i] = (byte) (value & 0xFF);
                    value >>= 8;
                }
            }

            /**
             * Clears the absorbed state and the padding flag so a new message can start. digest()
             * calls this after output, as the other digests do.
             */
            public void reset() {
                // The state must be zero for a new message, since absorbBuffer XORs into it
                // instead of overwriting.
                for (int i = 0; i < state.length; i++) {
                    state[i] = 0;
                }
                bufferOffset = 0;
                paddingDone = false;
                Arrays.fill(buffer, (byte) 0);
            }
        }
    }
}
