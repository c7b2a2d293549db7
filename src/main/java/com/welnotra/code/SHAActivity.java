/*
 * Computes SHA-1 or SHA-3 digests of typed text or of a picked file and shows them as lowercase
 * hex; a long press on the result copies it to the clipboard. The spinner label picks the
 * algorithm, and calculateHash or calculateFileHash routes it either to MessageDigest or to the
 * nested Keccak sponge. Picking a file goes through filePickerLauncher, which resolves the
 * returned Uri to a filesystem path in selectedFilePath. hashFile and encryptFile read only that
 * field, so a file must be picked before either can run. encryptFile writes the hex digest as
 * UTF-8 into a new file next to the source.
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

public class SHAActivity extends AppCompatActivity {
    
    /**
     * Text source for hashText; it is emptied whenever a file pick resolves to a path, so the
     * screen holds either text or a file selection.
     */
    private EditText etInput;
    private TextView tvResult;
    private TextView tvFilePath; // 显示选择的文件路径
    private Button btnHashText;
    private Button btnSelectFile;
    private Button btnHashFile;
    private Button btnEncryptFile;
    private Spinner algorithmSpinner;
    /**
     * Assigned on every RESULT_OK pick, so a Uri that resolves to no path resets it to null and
     * the file buttons then show the "pick a file first" toast.
     */
    private String selectedFilePath; // 存储选择的文件路径
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sha);
        
        // 初始化视图
        etInput = findViewById(R.id.et_input);
        tvResult = findViewById(R.id.tv_result);
        tvFilePath = findViewById(R.id.tv_file_path);
        btnHashText = findViewById(R.id.btn_hash_text);
        btnSelectFile = findViewById(R.id.btn_select_file);
        btnHashFile = findViewById(R.id.btn_hash_file);
        btnEncryptFile = findViewById(R.id.btn_encrypt_file);
        algorithmSpinner = findViewById(R.id.algorithm_spinner);
        
        // 设置Spinner适配器
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.sha_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        algorithmSpinner.setAdapter(adapter);
        
        // 设置按钮点击监听器
        btnHashText.setOnClickListener(v -> hashText());
        btnSelectFile.setOnClickListener(v -> pickFile());
        btnHashFile.setOnClickListener(v -> hashFile());
        btnEncryptFile.setOnClickListener(v -> encryptFile());
        
        // 设置结果文本长按复制
        tvResult.setOnLongClickListener(v -> {
            // Copies the whole displayed text, including the algorithm label line, not just the
            // hex digest.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("HashResult", tvResult.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(SHAActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            return true;
        });
        
        // 设置ActionBar标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("SHA哈希计算");
        }
    }
    
    // 文件选择结果处理器
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            // A cancelled pick, or one with no data, leaves the previous selection and label
            // untouched.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                // The path is resolved here, once per pick; later hashing reopens the file from
                // this path.
                selectedFilePath = getRealPathFromUri(uri);
                
                if (selectedFilePath != null) {
                    File file = new File(selectedFilePath);
                    tvFilePath.setText("已选择文件: " + file.getName());
                    tvFilePath.setVisibility(View.VISIBLE);
                    // 清空输入框
                    etInput.setText("");
                } else {
                    Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                }
            }
        }
    );
    
    // 选择文件
    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        
        filePickerLauncher.launch(intent);
    }
    
    // 从Uri获取文件路径
    private String getRealPathFromUri(Uri uri) {
        // A file: URI gives its path directly. For content: URIs the DATA column is queried, and
        // when that gives no path the document is copied into the cache folder.
        if (uri == null) return null;
        
        // 处理file://
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        
        // 处理content://
        String[] projection = {MediaStore.Images.Media.DATA};
        // The DATA column comes from the media store; providers without it make
        // getColumnIndexOrThrow throw, and the catch below sends control on to the cache copy.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A row whose DATA value is null is treated like a missing column and falls
                // through.
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PickedFiles.copyToCache(this, uri);
    }
    
    // 计算文本哈希值
    private void hashText() {
        String input = etInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(this, "请输入要计算的文本", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // The spinner label must equal one of the case strings in calculateHash; any other label
        // ends as a NoSuchAlgorithmException shown as error text.
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        
        try {
            // UTF-8 fixes the byte form of the text, so a Chinese character contributes three
            // bytes to the digest.
            byte[] inputBytes = input.getBytes("UTF-8");
            String hash = calculateHash(inputBytes, algorithm);
            tvResult.setText(String.format("%s 哈希值:\n%s", algorithm, hash));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Failures are shown in the result view instead of being thrown, so the activity keeps
            // running.
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }
    
    // 计算文件哈希值
    private void hashFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        
        try {
            File file = new File(selectedFilePath);
            // Reads the file in 8 KiB chunks, so memory use does not grow with file size.
            String hash = calculateFileHash(file, algorithm);
            tvResult.setText(String.format("文件 %s 的 %s 哈希值:\n%s", file.getName(), algorithm, hash));
            tvResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }
    
    // 加密文件（计算文件内容的哈希值并保存到新文件）
    private void encryptFile() {
        if (selectedFilePath == null) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        
        String algorithm = algorithmSpinner.getSelectedItem().toString();
        
        try {
            File file = new File(selectedFilePath);
            
            // 读取文件内容（原始字节），与hashFile的结果一致
            byte[] contentBytes = readFileContent(file);
            
            // 计算文件内容的哈希值
            String hash = calculateHash(contentBytes, algorithm);
            
            // 创建新文件
            String newFileName = algorithm + "_" + file.getName();
            // The output goes in the source file's own directory; if it cannot be created there,
            // the IOException lands in the catch below.
            File newFile = new File(file.getParent(), newFileName);
            
            // 将哈希值写入新文件
            writeFileContent(newFile, hash);
            
            // 更新结果显示
            String result = String.format("文件内容 %s 哈希值:\n%s\n\n已保存到:\n%s", 
                algorithm, hash, newFile.getAbsolutePath());
            tvResult.setText(result);
            tvResult.setVisibility(View.VISIBLE);
            
            Toast.makeText(this, "哈希值已保存到新文件", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            tvResult.setText("错误: " + e.getMessage());
            tvResult.setVisibility(View.VISIBLE);
        }
    }
    
    // 计算字节数组的哈希值
    private String calculateHash(byte[] input, String algorithm) throws NoSuchAlgorithmException {
        // The cases here must stay in step with calculateFileHash, or text and file hashing would
        // accept different label sets.
        switch (algorithm) {
            case "SHA-1":
                return sha1Hash(input);
                
            case "SHA3-224":
                return sha3Hash(input, 224);
            case "SHA3-256":
                return sha3Hash(input, 256);
            case "SHA3-384":
                return sha3Hash(input, 384);
            case "SHA3-512":
                return sha3Hash(input, 512);
                
            // The "/t" labels map to the same output lengths as the plain SHA3 labels, so they
            // give identical digests.
            case "SHA3-224/t":
                return sha3Hash(input, 224);
            case "SHA3-256/t":
                return sha3Hash(input, 256);
            default:
                throw new NoSuchAlgorithmException("不支持的算法: " + algorithm);
        }
    }
    
    // 计算文件哈希值
    private String calculateFileHash(File file, String algorithm) throws IOException, NoSuchAlgorithmException {
        switch (algorithm) {
            case "SHA-1":
                return sha1FileHash(file);
            case "SHA3-224":
                return sha3FileHash(file, 224);
            case "SHA3-256":
                return sha3FileHash(file, 256);
            case "SHA3-384":
                return sha3FileHash(file, 384);
            case "SHA3-512":
                return sha3FileHash(file, 512);
            case "SHA3-224/t":
                return sha3FileHash(file, 224);
            case "SHA3-256/t":
                return sha3FileHash(file, 256);
            default:
                throw new NoSuchAlgorithmException("不支持的算法: " + algorithm);
        }
    }
    
    // SHA-1实现
    private String sha1Hash(byte[] input) throws NoSuchAlgorithmException {
        // A new MessageDigest per call keeps state from leaking between requests.
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] hash = md.digest(input);
        return bytesToHex(hash);
    }
    
    // SHA3实现
    private String sha3Hash(byte[] input, int outputLength) {
        // A new Keccak per call is needed because an instance refuses update once digest has run.
        Keccak keccak = new Keccak(outputLength);
        keccak.update(input);
        byte[] hash = keccak.digest();
        return bytesToHex(hash);
    }
    
    // 计算文件SHA-1哈希值
    private String sha1FileHash(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // The stream is closed only after the loop; an IOException thrown while reading leaves it
        // unclosed.
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = fis.read(buffer)) != -1) {
            md.update(buffer, 0, bytesRead);
        }
        fis.close();
        byte[] hash = md.digest();
        return bytesToHex(hash);
    }
    
    // 计算文件SHA-3哈希值
    private String sha3FileHash(File file, int outputLength) throws IOException {
        Keccak keccak = new Keccak(outputLength);
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = fis.read(buffer)) != -1) {
            // Chunks go straight into the sponge, so the result equals sha3Hash over the whole
            // content; encryptFile relies on this to match hashFile.
            keccak.update(buffer, 0, bytesRead);
        }
        fis.close();
        byte[] hash = keccak.digest();
        return bytesToHex(hash);
    }
    
    // 读取文件内容
    private byte[] readFileContent(File file) throws IOException {
        // The whole file is held in memory, as raw bytes.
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
    
    // 写入文件内容
    private void writeFileContent(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes("UTF-8"));
        }
    }
    
    // 字节数组转16进制字符串
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatter renders a negative byte unsigned, so each byte gives exactly two
            // characters; for example (byte) -1 gives "ff" and SHA3-256 gives 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
    
    /**
     * SHA-3/Keccak实现
     */
    private static class Keccak {
        /**
         * One constant per permutation round, 24 in all, XORed into lane 0 in the iota step of the
         * round with the same index.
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
         * Rotation amount for each of the 25 lanes, indexed by lane position in state.
         */
        private static final int[] ROTATION_OFFSETS = {
            0, 1, 62, 28, 27, 36, 44, 6, 55, 20, 3, 10, 43,
            25, 39, 41, 45, 15, 21, 8, 18, 2, 61, 56, 14
        };
        
        /**
         * Order in which the combined rho/pi loop visits the 24 lanes other than lane 0.
         */
        private static final int[] PI_INDEX = {
            10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 24, 4,
            15, 23, 19, 13, 12, 2, 20, 14, 22, 9, 6, 1
        };
        
        /**
         * 25 lanes of 64 bits, 1600 bits in all; lane i is both absorbed and squeezed at index i.
         */
        private final long[] state = new long[25];
        /**
         * Holds input bytes not yet absorbed; it is always exactly one rate block long.
         */
        private final byte[] buffer;
        /**
         * Block size in bytes, equal to 200 minus twice the digest byte length; for 256 bits that
         * is 200 - 2*32 = 136.
         */
        private int rate;
        private int outputLength;
        private int bufferOffset = 0;
        /**
         * Once set, update throws; a second digest skips padding and reads the same state again,
         * returning the same bytes.
         */
        private boolean paddingDone = false;
        
        public Keccak(int outputLength) {
            this.outputLength = outputLength;
            switch (outputLength) {
                case 224:
                    this.rate = 144;
                    break;
                case 256:
                    this.rate = 136;
                    break;
                case 384:
                    this.rate = 104;
                    break;
                case 512:
                    this.rate = 72;
                    break;
                default:
                    throw new IllegalArgumentException("不支持的输出长度: " + outputLength);
            }
            this.buffer = new byte[rate];
        }
        
        public void update(byte[] input) {
            update(input, 0, input.length);
        }
        
        public void update(byte[] input, int offset, int length) {
            if (paddingDone) {
                throw new IllegalStateException("已经完成计算，不能更新");
            }
            
            int remaining = length;
            int inputOffset = offset;
            
            while (remaining > 0) {
                // A full block is absorbed at once and the offset reset, so bufferOffset stays
                // below rate between calls, which pad needs. With rate 136, a 200-byte update
                // absorbs 136 bytes and keeps 64 buffered.
                int toCopy = Math.min(rate - bufferOffset, remaining);
                System.arraycopy(input, inputOffset, buffer, bufferOffset, toCopy);
                bufferOffset += toCopy;
                inputOffset += toCopy;
                remaining -= toCopy;
                
                if (bufferOffset == rate) {
                    absorbBuffer();
                    bufferOffset = 0;
                }
            }
        }
        
        public byte[] digest() {
            if (!paddingDone) {
                pad();
                paddingDone = true;
            }
            
            // outputLength is always one of 224, 256, 384 or 512, so the division is exact; 224
            // gives 28 bytes.
            byte[] hash = new byte[outputLength / 8];
            squeeze(hash, 0, outputLength / 8);
            return hash;
        }
        
        private void absorbBuffer() {
            // XOR the buffer into the state
            for (int i = 0; i < rate / 8; i++) {
                // Each 8-byte group becomes one little-endian lane; rate 136 XORs the first 17
                // lanes and leaves the other 8 unchanged.
                state[i] ^= bytesToLong(buffer, i * 8);
            }
            keccakF();
        }
        
        private void pad() {
            // 0x06 carries the SHA-3 domain bits plus the first padding bit, and 0x80 sets the
            // last bit of the block. If only one byte is left, both land on it and give 0x86.
            buffer[bufferOffset] = 0x06;
            // The zeroing is needed because the buffer still holds bytes from the previous full
            // block.
            for (int i = bufferOffset + 1; i < rate; i++) {
                buffer[i] = 0;
            }
            buffer[rate - 1] |= 0x80;
            
            absorbBuffer();
        }
        
        private void squeeze(byte[] output, int offset, int length) {
            // Every digest size here fits in one rate block (64 bytes against a rate of 72 at
            // most), so the loop runs once and keccakF below is never reached.
            int outputBufferCapacity = Math.min(rate, length);
            while (length > 0) {
                int bytesToCopy = Math.min(outputBufferCapacity, length);
                // Writes whole lanes rounded up: 28 bytes need (28+7)/8 = 4 lanes, and longToBytes
                // stops at the array end.
                for (int i = 0; i < (bytesToCopy + 7) / 8; i++) {
                    longToBytes(state[i], output, offset);
                    offset += 8;
                }
                length -= bytesToCopy;
                if (length > 0) {
                    keccakF();
                }
            }
        }
        
        private void keccakF() {
            long[] C = new long[5];
            long[] D = new long[5];
            
            for (int round = 0; round < 24; round++) {
                // θ (Theta) 步骤
                for (int i = 0; i < 5; i++) {
                    // Theta: C holds each column's parity, the XOR of its five lanes spaced 5
                    // apart.
                    C[i] = state[i] ^ state[i + 5] ^ state[i + 10] ^ state[i + 15] ^ state[i + 20];
                }
                for (int i = 0; i < 5; i++) {
                    // Each column is mixed with its left neighbour's parity and its right
                    // neighbour's parity rotated by 1.
                    D[i] = C[(i + 4) % 5] ^ Long.rotateLeft(C[(i + 1) % 5], 1);
                }
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 25; j += 5) {
                        state[j + i] ^= D[i];
                    }
                }
                
                // ρ (Rho) 和 π (Pi) 步骤
                long temp = state[1];
                for (int i = 0; i < 24; i++) {
                    int j = ROTATION_OFFSETS[i == 0 ? 1 : PI_INDEX[i - 1]];
                    int k = PI_INDEX[i];
                    long temp2 = state[k];
                    state[k] = Long.rotateLeft(temp, j);
                    temp = temp2;
                }
                
                // χ (Chi) 步骤
                for (int j = 0; j < 25; j += 5) {
                    // The row is copied first because each new lane reads two original neighbours,
                    // which would otherwise already be overwritten.
                    for (int i = 0; i < 5; i++) {
                        C[i] = state[j + i];
                    }
                    for (int i = 0; i < 5; i++) {
                        state[j + i] = C[i] ^ ((~C[(i + 1) % 5]) & C[(i + 2) % 5]);
                    }
                }
                
                // ι (iota) 步骤
                state[0] ^= ROUND_CONSTANTS[round];
            }
        }
        
        private long bytesToLong(byte[] bytes, int offset) {
            long result = 0;
            for (int i = 0; i < 8; i++) {
                // Masking with 0xFF stops sign extension, and byte offset+0 becomes the
                // lowest-order byte.
                result |= (long)(bytes[offset + i] & 0xFF) << (i * 8);
            }
            return result;
        }
        
        private void longToBytes(long value, byte[] output, int offset) {
            // The last lane of a 224-bit digest is cut to its first 4 bytes.
            for (int i = 0; i < 8 && offset + i < output.length; i++) {
                output[offset + i] = (byte)(value & 0xFF);
                // Only the low 8 bits are taken at each step, so the arithmetic shift's sign fill
                // does no harm.
                value >>= 8;
            }
        }
    }
}
