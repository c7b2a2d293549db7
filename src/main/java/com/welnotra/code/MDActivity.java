/*
 * Lets the user compute an MD2, MD4 or MD5 digest of typed text or of a picked file, and shows the
 * result as lowercase hex. onCreate binds the views, fills the algorithm spinner and wires each
 * button. The picker result stores a filesystem path in selectedFilePath, which both file actions
 * read, so a file must be picked before either one works. Every action goes through calculateHash
 * or calculateFileHash, which dispatch on the spinner's text to the two nested digest classes or
 * to the platform MessageDigest. The save action also writes the hex string to a sibling file, and
 * all results and errors appear in tvResult.
 */
package com.welnotra.code;

import android.app.Activity;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MDActivity extends AppCompatActivity {

    private EditText etInput;
    private TextView tvResult;
    private TextView tvFilePath;
    private Button btnHashText;
    private Button btnSelectFile;
    private Button btnHashFile;
    private Button btnEncryptFile;
    private Spinner algorithmSpinner;
    /**
     * Set only by the picker callback and null until a pick succeeds; a later pick whose path
     * cannot be resolved sets it back to null, because the callback assigns it before checking.
     */
    private String selectedFilePath;

    // 文件选择器
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled pick, or one with no data, leaves the previous selection and
                        // its label untouched.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Uri uri = result.getData().getData();
                            selectedFilePath = getRealPathFromUri(uri);

                            if (selectedFilePath != null) {
                                File file = new File(selectedFilePath);
                                tvFilePath.setText("\u5df2\u9009\u62e9\u6587\u4ef6: " + file.getName());
                                tvFilePath.setVisibility(View.VISIBLE);
                                etInput.setText(""); // 清空输入框
                            } else {
                                Toast.makeText(this, "\u65e0\u6cd5\u83b7\u53d6\u6587\u4ef6\u8def\u5f84", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md);

        // 初始化UI组件
        etInput = findViewById(R.id.et_input);
        tvResult = findViewById(R.id.tv_result);
        tvFilePath = findViewById(R.id.tv_file_path);
        btnHashText = findViewById(R.id.btn_hash_text);
        btnSelectFile = findViewById(R.id.btn_select_file);
        btnHashFile = findViewById(R.id.btn_hash_file);
        btnEncryptFile = findViewById(R.id.btn_encrypt_file);
        algorithmSpinner = findViewById(R.id.algorithm_spinner);

        // 设置Spinner适配器
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.md_options,
                android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // calculateHash switches on the spinner item's text, so only entries that read exactly
        // MD2, MD4 or MD5 can be hashed; any other text reaches the default branch and is shown as
        // an error.
        algorithmSpinner.setAdapter(adapter);

        // 设置按钮点击事件
        btnHashText.setOnClickListener(v -> hashText());
        btnSelectFile.setOnClickListener(v -> pickFile());
        btnHashFile.setOnClickListener(v -> hashFile());
        btnEncryptFile.setOnClickListener(v -> encryptFile());

        // 长按结果文本复制到剪贴板
        tvResult.setOnLongClickListener(v -> {
            // Copies the whole text of tvResult, including its label line, not only the hex
            // digest.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("HashResult", tvResult.getText()));
            Toast.makeText(this, "\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press, so it does not also count as a click.
            return true;
        });

        // 设置标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("MD\u54c8\u5e0c\u8ba1\u7b97");
        }
    }

    /**
     * 启动文件选择器
     */
    private void pickFile() {
        // Any MIME type is allowed, and the openable category limits the chooser to items that can
        // be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * 从URI获取真实文件路径
     */
    private String getRealPathFromUri(Uri uri) {
        // Returns null for a null URI. A content URI with no DATA path is copied into the cache
        // folder.
        if (uri == null) return null;

        // 对于file协议的URI
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries a filesystem path, so it is returned without a query.
            return uri.getPath();
        }

        // 对于content协议的URI
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor; a null cursor or an empty result skips to the
        // cache copy below.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider lacks the DATA column; the catch
                // below lets the copy take over.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A row whose DATA value is null is not returned, so the code falls through to the
                // copy.
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // 忽略异常
        }
        // Reached for every content URI without a usable DATA value, including when the query
        // threw; the picker callback treats a null return as a failed pick.
        return PickedFiles.copyToCache(this, uri);
    }

    /**
     * 对输入文本进行哈希计算
     */
    private void hashText() {
        String text = etInput.getText().toString();
        // Empty input is rejected here, so calculateHash never receives a zero-length array from
        // this path.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u8981\u8ba1\u7b97\u7684\u6587\u672c", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();
        try {
            // The text is encoded as UTF-8 before hashing, so for example "é" becomes two bytes
            // and "abc" three.
            byte[] data = text.getBytes("UTF-8");
            String hash = calculateHash(data, algorithm);
            tvResult.setText(String.format("%s \u54c8\u5e0c\u503c:\n%s", algorithm, hash));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure, such as an unsupported spinner entry, replaces the result text with the
            // exception message.
            tvResult.setText("\u9519\u8bef: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对选择的文件进行哈希计算
     */
    private void hashFile() {
        // Both file actions depend on a successful pick in the launcher callback.
        if (selectedFilePath == null) {
            Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u6587\u4ef6", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();
        try {
            File file = new File(selectedFilePath);
            // Streams the file in 8192-byte chunks, so even a large file is never held in memory
            // at once.
            String hash = calculateFileHash(file, algorithm);
            tvResult.setText(String.format("\u6587\u4ef6 %s \u7684 %s \u54c8\u5e0c\u503c:\n%s",
                    file.getName(), algorithm, hash));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("\u9519\u8bef: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对文件内容进行哈希计算并保存到新文件
     */
    private void encryptFile() {
        // Needs the same prior pick as hashFile.
        if (selectedFilePath == null) {
            Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u6587\u4ef6", Toast.LENGTH_SHORT).show();
            return;
        }

        String algorithm = algorithmSpinner.getSelectedItem().toString();
        try {
            File originFile = new File(selectedFilePath);
            // 计算文件内容（原始字节）的哈希值
            byte[] data = readFileContent(originFile);
            String hash = calculateHash(data, algorithm);

            // 新文件名为 算法名_原文件名
            String newFileName = algorithm + "_" + originFile.getName();
            // For example, MD5 applied to /sdcard/a.txt gives /sdcard/MD5_a.txt. If the path has
            // no parent, File with a null parent resolves the name on its own.
            File newFile = new File(originFile.getParent(), newFileName);

            // 保存哈希值到新文件
            writeFileContent(newFile, hash);

            // 显示结果
            String result = String.format("\u6587\u4ef6\u5185\u5bb9 %s \u54c8\u5e0c\u503c:\n%s\n\n\u5df2\u4fdd\u5b58\u5230:\n%s",
                    algorithm, hash, newFile.getAbsolutePath());
            // The shown text includes the absolute path of the written file, so the user can find
            // it.
            tvResult.setText(result);
            tvResult.setVisibility(View.VISIBLE);

            Toast.makeText(this, "\u54c8\u5e0c\u503c\u5df2\u4fdd\u5b58\u5230\u65b0\u6587\u4ef6", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            tvResult.setText("\u9519\u8bef: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both dispatchers accept exactly three names, and the match is case-sensitive; anything else
     * throws NoSuchAlgorithmException, which the callers catch and display.
     */
    private String calculateHash(byte[] data, String algorithm)
            throws NoSuchAlgorithmException {
        switch (algorithm) {
            case "MD2":
                return md2Hash(data);
            case "MD4":
                return md4Hash(data);
            case "MD5":
                return md5Hash(data);
            default:
                throw new NoSuchAlgorithmException("\u4e0d\u652f\u6301\u7684\u7b97\u6cd5: " + algorithm);
        }
    }

    private String calculateFileHash(File file, String algorithm)
            throws IOException, NoSuchAlgorithmException {
        switch (algorithm) {
            case "MD2":
                return md2FileHash(file);
            case "MD4":
                return md4FileHash(file);
            case "MD5":
                return md5FileHash(file);
            default:
                throw new NoSuchAlgorithmException("\u4e0d\u652f\u6301\u7684\u7b97\u6cd5: " + algorithm);
        }
    }

    /**
     * Each call builds a fresh digest object, so no state carries over from a previous hash.
     */
    private String md2Hash(byte[] data) {
        MD2Digest md2 = new MD2Digest();
        md2.update(data, 0, data.length);
        byte[] hash = md2.digest();
        return bytesToHex(hash);
    }

    private String md4Hash(byte[] data) {
        MD4Digest md4 = new MD4Digest();
        md4.update(data, 0, data.length);
        byte[] hash = md4.digest();
        return bytesToHex(hash);
    }

    /**
     * MD5哈希计算 - 使用Java内置实现
     */
    private String md5Hash(byte[] data) throws NoSuchAlgorithmException {
        // MessageDigest.digest(byte[]) feeds the array and finishes in a single call.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] hash = md5.digest(data);
        return bytesToHex(hash);
    }

    /**
     * 对文件进行MD2哈希计算
     */
    private String md2FileHash(File file) throws IOException {
        MD2Digest md2 = new MD2Digest();
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;

        // read returns -1 at end of stream; a short read is passed on with its exact count, so no
        // stale buffer bytes are hashed.
        while ((bytesRead = fis.read(buffer)) != -1) {
            md2.update(buffer, 0, bytesRead);
        }
        fis.close();

        byte[] hash = md2.digest();
        return bytesToHex(hash);
    }

    /**
     * 对文件进行MD4哈希计算
     */
    private String md4FileHash(File file) throws IOException {
        MD4Digest md4 = new MD4Digest();
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;

        while ((bytesRead = fis.read(buffer)) != -1) {
            md4.update(buffer, 0, bytesRead);
        }
        fis.close();

        byte[] hash = md4.digest();
        return bytesToHex(hash);
    }

    /**
     * 对文件进行MD5哈希计算
     */
    private String md5FileHash(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;

        while ((bytesRead = fis.read(buffer)) != -1) {
            md5.update(buffer, 0, bytesRead);
        }
        fis.close();

        byte[] hash = md5.digest();
        return bytesToHex(hash);
    }

    /**
     * 读取文件内容的原始字节
     */
    private byte[] readFileContent(File file) throws IOException {
        // The result grows to the full file size.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;

        while ((bytesRead = fis.read(buffer)) != -1) {
            content.write(buffer, 0, bytesRead);
        }
        fis.close();
        return content.toByteArray();
    }

    /**
     * 写入字符串到文件
     */
    private void writeFileContent(File file, String content) throws IOException {
        // FileOutputStream truncates an existing file, so an earlier result with the same name is
        // replaced.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes("UTF-8"));
        }
    }

    /**
     * With a byte argument, %02x prints the unsigned two-digit value, so 10 gives "0a" and -1
     * gives "ff"; a 16-byte digest becomes 32 characters.
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ======== MD2 实现 ========
    private static class MD2Digest {
        private static final int DIGEST_LENGTH = 16;
        /**
         * Substitution table read with unsigned indices from 0 to 255 in processBlock; its entries
         * are stored as signed Java bytes.
         */
        private static final byte[] S = {41, 46, 67, -55, -94, -40, 124, 1, 61, 54, 84, -95, -20, -16, 6, 19, 98, -89, 5, -13, -64, -57, 115,
                -116, -104, -109, 43, -39, -68, 76, -126, -54, 30, -101, 87, 60, -3, -44, -32, 22, 103, 66, 111, 24,
                -118, 23, -27, 18, -66, 78, -60, -42, -38, -98, -34, 73, -96, -5, -11, -114, -69, 47, -18, 122, -87,
                104, 121, -111, 21, -78, 7, 63, -108, -62, 16, -119, 11, 34, 95, 33, -128, 127, 93, -102, 90, -112, 50,
                39, 53, 62, -52, -25, -65, -9, -105, 3, -1, 25, 48, -77, 72, -91, -75, -47, -41, 94, -110, 42, -84, 86,
                -86, -58, 79, -72, 56, -46, -106, -92, 125, -74, 118, -4, 107, -30, -100, 116, 4, -15, 69, -99, 112,
                89, 100, 113, -121, 32, -122, 91, -49, 101, -26, 45, -88, 2, 27, 96, 37, -83, -82, -80, -71, -10, 28,
                70, 97, 105, 52, 64, 126, 15, 85, 71, -93, 35, -35, 81, -81, 58, -61, 92, -7, -50, -70, -59, -22, 38,
                44, 83, 13, 110, -123, 40, -124, 9, -45, -33, -51, -12, 65, -127, 77, 82, 106, -36, 55, -56, 108, -63,
                -85, -6, 36, -31, 123, 8, 12, -67, -79, 74, 120, -120, -107, -117, -29, 99, -24, 109, -23, -53, -43,
                -2, 59, 0, 29, 57, -14, -17, -73, 14, 102, 88, -48, -28, -90, 119, 114, -8, -21, 117, 75, 10, 49, 68,
                80, -76, -113, -19, 31, 26, -37, -103, -115, 51, -97, 17, -125, 20};

        /**
         * 48-byte working state: bytes 0 to 15 carry the running hash, and bytes 16 to 47 are
         * rebuilt from each block.
         */
        private byte[] X = new byte[48];
        /**
         * Running checksum over all blocks; digest() feeds it in as the final block.
         */
        private byte[] C = new byte[16];
        /**
         * Pending input block, filled up to mOff before processBlock runs.
         */
        private byte[] M = new byte[16];
        private int mOff;
        private int xOff;

        public MD2Digest() {
            reset();
        }

        public void update(byte i) {
            M[mOff] = i;
            if (++mOff == 16) {
                processBlock();
                mOff = 0;
            }
        }

        /**
         * Copies at most the free space of the block each pass; for example, with mOff at 10 and
         * len at 20, 6 bytes complete and process a block, then 14 bytes leave mOff at 14.
         */
        public void update(byte[] in, int inOff, int len) {
            while (len > 0) {
                int n = Math.min((16 - mOff), len);
                System.arraycopy(in, inOff, M, mOff, n);
                mOff += n;
                inOff += n;
                len -= n;
                if (mOff == 16) {
                    processBlock();
                    mOff = 0;
                }
            }
        }

        /**
         * Padding always adds 1 to 16 bytes, each equal to the count, so a full final block is
         * never left unpadded; for example, mOff 13 adds three bytes of 3, and mOff 0 adds sixteen
         * bytes of 16.
         */
        public byte[] digest() {
            int padLen = 16 - mOff;
            for (int i = 0; i < padLen; i++) {
                update((byte) padLen);
            }
            for (int i = 0; i < DIGEST_LENGTH; i++) {
                // The checksum is fed one byte at a time, and processBlock only runs on the
                // sixteenth byte, after all of C has been copied into M, so updating C there
                // cannot change the bytes being fed.
                update(C[i]);
            }
            byte[] out = new byte[DIGEST_LENGTH];
            System.arraycopy(X, 0, out, 0, DIGEST_LENGTH);
            // Clears all state so the same object could hash a new message.
            reset();
            return out;
        }

        private void processBlock() {
            for (int i = 0; i < 16; i++) {
                // Bytes 16 to 31 take the block, and bytes 32 to 47 take the block XORed with the
                // current hash bytes.
                X[16 + i] = M[i];
                X[32 + i] = (byte) (X[16 + i] ^ X[i]);
            }

            int t = 0;
            // 18 passes over all 48 bytes, with each byte's new value choosing the next table
            // index; after each pass, t is advanced by the pass number modulo 256.
            for (int i = 0; i < 18; i++) {
                for (int j = 0; j < 48; j++) {
                    X[j] ^= S[t & 0xff];
                    t = X[j] & 0xff;
                }
                t = (t + i) & 0xff;
            }

            // The checksum chain starts from the last checksum byte left by the previous block, or
            // from zero on the first block.
            t = C[15] & 0xff;
            for (int i = 0; i < 16; i++) {
                C[i] ^= S[(M[i] ^ t) & 0xff];
                t = C[i] & 0xff;
            }
        }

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

    /**
     * Self-contained MD4 digest that buffers input into 64-byte blocks, mixes each block into four
     * 32-bit chaining words, and finishes with length padding in digest(); the object is reset
     * afterwards and can be reused.
     */
    private static class MD4Digest {
        private static final int DIGEST_LENGTH = 16;
        /**
         * Chaining words, updated after every 64-byte block and written out little-endian as the
         * result.
         */
        private int A, B, C, D;
        private int[] X = new int[16];
        private byte[] buffer = new byte[64];
        private int xOff;
        private int bufOff;
        /**
         * Total input bytes so far; digest() turns it into the bit length that is appended as
         * padding.
         */
        private long byteCount;

        public MD4Digest() {
            reset();
        }

        /**
         * Also used for padding in digest(), which is why byteCount is read there before any
         * padding goes in.
         */
        public void update(byte b) {
            buffer[bufOff++] = b;
            if (bufOff == buffer.length) {
                processBlock();
                bufOff = 0;
            }
            byteCount += 1;
        }

        /**
         * The whole block is copied before processing, so byteCount grows by each chunk's size,
         * and a block is processed as soon as it fills.
         */
        public void update(byte[] in, int inOff, int len) {
            while (len > 0) {
                int n = Math.min(buffer.length - bufOff, len);
                System.arraycopy(in, inOff, buffer, bufOff, n);
                bufOff += n;
                inOff += n;
                len -= n;
                byteCount += n;
                if (bufOff == buffer.length) {
                    processBlock();
                    bufOff = 0;
                }
            }
        }

        public byte[] digest() {
            // Captured before padding, because the padding bytes also go through update and raise
            // byteCount; for "abc" this is 24.
            long bitLength = byteCount << 3;
            // If bufOff is past 56 after the 0x80 marker, the zeros fill the block, processBlock
            // runs, and zeros continue to offset 56 of the next block; for example, 60 data bytes
            // put the marker at 60, then three zeros, a processed block and 56 more zeros.
            update((byte) 0x80);
            // Zeros up to 56 bytes into the block, then the 64-bit little-endian bit length.
            while (bufOff != 56) {
                update((byte) 0);
            }
            // Writes the length low byte first; the eighth byte completes the block and triggers
            // processBlock.
            for (int i = 0; i < 8; i++) {
                update((byte) (bitLength >>> (8 * i)));
            }
            byte[] out = new byte[DIGEST_LENGTH];
            unpackWord(A, out, 0);
            unpackWord(B, out, 4);
            unpackWord(C, out, 8);
            unpackWord(D, out, 12);
            reset();
            return out;
        }

        private void processBlock() {
            // Assembles sixteen little-endian 32-bit words from the 64 buffered bytes; for
            // example, bytes 01 02 03 04 give 0x04030201.
            for (int i = 0; i < 16; i++) {
                X[i] = (buffer[i * 4] & 0xff) |
                        ((buffer[i * 4 + 1] & 0xff) << 8) |
                        ((buffer[i * 4 + 2] & 0xff) << 16) |
                        ((buffer[i * 4 + 3] & 0xff) << 24);
            }

            // The block is mixed in local copies, and the chaining words are only updated at the
            // end.
            int a = A;
            int b = B;
            int c = C;
            int d = D;
            // First round: FF over the words in order, with shifts 3, 7, 11 and 19.
            a = FF(a, b, c, d, X[0], 3); d = FF(d, a, b, c, X[1], 7);
            c = FF(c, d, a, b, X[2], 11); b = FF(b, c, d, a, X[3], 19);
            a = FF(a, b, c, d, X[4], 3); d = FF(d, a, b, c, X[5], 7);
            c = FF(c, d, a, b, X[6], 11); b = FF(b, c, d, a, X[7], 19);
            a = FF(a, b, c, d, X[8], 3); d = FF(d, a, b, c, X[9], 7);
            c = FF(c, d, a, b, X[10], 11); b = FF(b, c, d, a, X[11], 19);
            a = FF(a, b, c, d, X[12], 3); d = FF(d, a, b, c, X[13], 7);
            c = FF(c, d, a, b, X[14], 11); b = FF(b, c, d, a, X[15], 19);
            // Second round: GG takes the words by column (0, 4, 8, 12, then 1, 5, 9, 13 and so
            // on), with shifts 3, 5, 9 and 13.
            a = GG(a, b, c, d, X[0], 3); d = GG(d, a, b, c, X[4], 5);
            c = GG(c, d, a, b, X[8], 9); b = GG(b, c, d, a, X[12], 13);
            a = GG(a, b, c, d, X[1], 3); d = GG(d, a, b, c, X[5], 5);
            c = GG(c, d, a, b, X[9], 9); b = GG(b, c, d, a, X[13], 13);
            a = GG(a, b, c, d, X[2], 3); d = GG(d, a, b, c, X[6], 5);
            c = GG(c, d, a, b, X[10], 9); b = GG(b, c, d, a, X[14], 13);
            a = GG(a, b, c, d, X[3], 3); d = GG(d, a, b, c, X[7], 5);
            c = GG(c, d, a, b, X[11], 9); b = GG(b, c, d, a, X[15], 13);
            // Third round: HH takes the words in the order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13,
            // 3, 11, 7, 15, with shifts 3, 9, 11 and 15.
            a = HH(a, b, c, d, X[0], 3); d = HH(d, a, b, c, X[8], 9);
            c = HH(c, d, a, b, X[4], 11); b = HH(b, c, d, a, X[12], 15);
            a = HH(a, b, c, d, X[2], 3); d = HH(d, a, b, c, X[10], 9);
            c = HH(c, d, a, b, X[6], 11); b = HH(b, c, d, a, X[14], 15);
            a = HH(a, b, c, d, X[1], 3); d = HH(d, a, b, c, X[9], 9);
            c = HH(c, d, a, b, X[5], 11); b = HH(b, c, d, a, X[13], 15);
            a = HH(a, b, c, d, X[3], 3); d = HH(d, a, b, c, X[11], 9);
            c = HH(c, d, a, b, X[7], 11); b = HH(b, c, d, a, X[15], 15);
            // int addition wraps modulo 2^32, as the word arithmetic requires.
            A += a; B += b; C += c; D += d;
            xOff = 0;
        }

        private int FF(int a, int b, int c, int d, int x, int s) {
            // For each bit, b chooses c where it is 1 and d where it is 0.
            int t = (b & c | (~b) & d) + a + x;
            return Integer.rotateLeft(t, s);
        }

        private int GG(int a, int b, int c, int d, int x, int s) {
            // For each bit, the result is the majority value of b, c and d.
            int t = (b & c | b & d | c & d) + a + x + 0x5A827999;
            return Integer.rotateLeft(t, s);
        }

        private int HH(int a, int b, int c, int d, int x, int s) {
            // For each bit, the result is the parity of b, c and d.
            int t = (b ^ c ^ d) + a + x + 0x6ED9EBA1;
            return Integer.rotateLeft(t, s);
        }


        /**
         * Low byte first; for example, 0x67452301 is written as 01 23 45 67.
         */
        private void unpackWord(int word, byte[] out, int outOff) {
            out[outOff] = (byte)word;
            out[outOff + 1] = (byte)(word >>> 8);
            out[outOff + 2] = (byte)(word >>> 16);
            out[outOff + 3] = (byte)(word >>> 24);
        }

        /**
         * Restores the starting chaining words and clears the counters and buffers, ready for a
         * new message.
         */
        public void reset() {
            A = 0x67452301;
            B = 0xEFCDAB89;
            C = 0x98BADCFE;
            D = 0x10325476;
            xOff = 0;
            bufOff = 0;
            byteCount = 0;
            for (int i = 0; i < X.length; i++) X[i] = 0;
            for (int i = 0; i < buffer.length; i++) buffer[i] = 0;
        }
    }
}
