/*
 * Lets the user enter hex machine code or pick a file of hex text, then disassembles it with
 * Capstone for a chosen architecture and mode. onCreate wires two spinners: picking an
 * architecture refills the mode spinner from modeMap, and picking a mode stores the matching flag
 * value from modeValueMap in selectedMode. The convert button runs convertToAssembly, which reads
 * the text or the picked file, turns the hex into bytes and disassembles them starting at address
 * 0x1000. It then either shows the listing or writes it next to the source file. The last listing
 * is kept in convertedAssembly so that a long press on the result can copy it.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import capstone.Capstone;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BINActivity extends AppCompatActivity {
    // 架构和模式常量定义
    private static final int CS_ARCH_ARM = 0;
    /**
     * These values go straight to the Capstone constructor as the architecture id. archValues
     * lists them in spinner order, so x86 (3) sits at position 7 rather than 3.
     */
    private static final int CS_ARCH_ARM64 = 1;
    private static final int CS_ARCH_MIPS = 2;
    private static final int CS_ARCH_PPC = 4;
    private static final int CS_ARCH_SPARC = 5;
    private static final int CS_ARCH_SYSZ = 6;
    private static final int CS_ARCH_XCORE = 7;
    private static final int CS_ARCH_X86 = 3;
    private static final int CS_ARCH_M680X = 10;

    private static final int CS_MODE_LITTLE_ENDIAN = 0;
    /**
     * The big-endian flag is the sign bit, since 1 << 31 equals Integer.MIN_VALUE. Any mode
     * combined with it is a negative int; for example, Thumb BE is 0x80000010.
     */
    private static final int CS_MODE_BIG_ENDIAN = 1 << 31;

    private static final int CS_MODE_16 = 1 << 1;
    private static final int CS_MODE_32 = 1 << 2;
    private static final int CS_MODE_64 = 1 << 3;
    private static final int CS_MODE_ARM = 0;  // 明确定义ARM模式
    /**
     * THUMB, MICRO and V9 all use bit 4 (16), and MIPS32/MIPS64 equal CS_MODE_32/CS_MODE_64. This
     * works because Capstone reads mode bits separately for each architecture.
     */
    private static final int CS_MODE_THUMB = 1 << 4; // 16 for ARM
    private static final int CS_MODE_MICRO = 1 << 4; // 16 for others
    private static final int CS_MODE_MIPS32 = 1 << 2; // 4
    private static final int CS_MODE_MIPS64 = 1 << 3; // 8
    private static final int CS_MODE_V9 = 1 << 4; // 16 for SPARC
    private static final int CS_MODE_N64 = 1 << 5; // 64bit ptr for mips

    // UI组件
    private Spinner spinnerArch;
    private Spinner spinnerMode;
    private EditText etInput;
    private TextView tvResult;
    private Button btnConvert;
    private Button btnReadFile;
    private LinearLayout llResultArea;
    /**
     * Holds the last listing from convertToAssembly. It is reset to empty at the start of each
     * conversion, and copyToClipboard refuses to copy while it is empty.
     */
    private String convertedAssembly = "";
    /**
     * Stays null until the picker yields a path. It keeps that path afterwards, but
     * convertToAssembly only reads it when the text box is blank.
     */
    private String selectedFilePath = null;
    /**
     * archList and archValues are parallel: spinner position i shows archList[i] and maps to
     * archValues[i], so the two lists must be edited together.
     */
    private final List<String> archList = Arrays.asList("ARM", "ARM64", "MIPS", "PowerPC", "SPARC", "SystemZ", "XCore", "x86", "M680X");
    private final List<Integer> archValues = Arrays.asList(
            CS_ARCH_ARM, CS_ARCH_ARM64, CS_ARCH_MIPS, CS_ARCH_PPC,
            CS_ARCH_SPARC, CS_ARCH_SYSZ, CS_ARCH_XCORE, CS_ARCH_X86, CS_ARCH_M680X);
    /**
     * Both maps are keyed by architecture value and filled by initModeMappings. The label list and
     * value list for an architecture must match in length and order, because the mode spinner's
     * position indexes both.
     */
    private final Map<Integer, List<String>> modeMap = new HashMap<>();
    private final Map<Integer, List<Integer>> modeValueMap = new HashMap<>();
    /**
     * Holds the flags for the current mode spinner position. Only the mode listener writes it, and
     * each conversion reads it once.
     */
    private int selectedMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bin);

        // 初始化控件
        spinnerArch = findViewById(R.id.spinnerArch);
        spinnerMode = findViewById(R.id.spinnerMode);
        etInput = findViewById(R.id.etInput);
        tvResult = findViewById(R.id.tvResult);
        btnConvert = findViewById(R.id.btnConvert);
        btnReadFile = findViewById(R.id.btn_read_file);
        llResultArea = findViewById(R.id.llResultArea);

        // 初始化时隐藏结果区域
        llResultArea.setVisibility(View.GONE);

        // 初始化模式映射
        initModeMappings();

        // 设置架构选择适配器
        ArrayAdapter<String> archAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, archList);
        archAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is set only after initModeMappings has filled the maps, because a selection
        // runs updateModeSpinner, which reads modeMap.
        spinnerArch.setAdapter(archAdapter);

        // 监听架构选择变化
        spinnerArch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes archValues. The mode spinner is then rebuilt with that
                // architecture's labels.
                int archValue = archValues.get(position);
                updateModeSpinner(archValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // 监听模式选择变化
        spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int archPos = spinnerArch.getSelectedItemPosition();
                // getSelectedItemPosition returns -1 when nothing is selected, so this check keeps
                // archValues.get from failing. A position past the end of the value list falls
                // back to the first mode.
                if (archPos >= 0) {
                    int archValue = archValues.get(archPos);
                    List<Integer> modeValues = modeValueMap.get(archValue);
                    selectedMode = position < modeValues.size() ? modeValues.get(position) : modeValues.get(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnConvert.setOnClickListener(v -> convertToAssembly());

        btnReadFile.setOnClickListener(v -> pickFile());
        // A long press copies the last listing. Returning true consumes the event, so no click
        // handling follows.
        tvResult.setOnLongClickListener(v -> {
            copyToClipboard();
            return true;
        });

        // 设置默认选择
        spinnerArch.setSelection(0); // 默认选ARM
    }

    /**
     * 打开文件选择器
     */
    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private void copyToClipboard() {
        // An empty listing means no conversion has finished since the last reset, so there is
        // nothing to copy.
        if (convertedAssembly.isEmpty()) {
            Toast.makeText(this, "请先进行转换", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("汇编结果", convertedAssembly);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, "汇编结果已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 文件选择器回调
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The launcher is registered in a field initializer, which runs during
                // construction and so meets the AndroidX rule that registration comes before the
                // activity starts. A cancelled pick or a result without data leaves any earlier
                // selectedFilePath unchanged.
                if (result.getResultCode() == RESULT_OK
                        && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    // If the path cannot be resolved, selectedFilePath becomes null, so a later
                    // conversion with a blank text box asks for input again.
                    selectedFilePath = getRealPathFromUri(uri);
                    if (selectedFilePath != null) {
                        tvResult.setText("已选择文件: " + selectedFilePath);
                        Toast.makeText(this, "文件已选择", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show();
                    }
                }
            }
    );

    /**
     * 从Uri获取文件的真实路径
     */
    private String getRealPathFromUri(Uri uri) {
        if (uri == null) return null;

        // 对于file:// URI，直接获取路径
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // 对于content:// URI，尝试从MediaStore获取路径
        String[] projection = {MediaStore.Images.Media.DATA};
        // Asks the provider for its DATA column. If that column is missing, getColumnIndexOrThrow
        // throws and the exception is caught. A null value or an empty cursor is skipped, and
        // either way the code reaches the copyToCache fallback.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.isNull(columnIndex)) return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no direct path was found. Whatever PickedFiles.copyToCache returns,
        // including null, becomes the selected path.
        return PickedFiles.copyToCache(this, uri);
    }

    /**
     * 读取文件内容
     */
    private String readFileContent(File file) throws IOException {
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            // readLine drops line terminators and the lines are joined with no separator, so "90
            // C3" followed by "31 C0" becomes "90 C331 C0". convertToAssembly strips whitespace
            // afterwards, so only the digits matter.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        }
        return content.toString();
    }

    /**
     * 写入文件内容
     */
    private void writeFileContent(File file, String content) throws IOException {
        // FileWriter(File) truncates an existing file, so an earlier output is replaced rather
        // than appended to.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
        }
    }

    /**
     * Runs once from onCreate, before either spinner has an adapter. Every architecture in
     * archValues gets an entry here, so the mode listener always finds a value list.
     */
    private void initModeMappings() {
        // ARM架构的模式
        List<String> armModes = Arrays.asList(
                "ARM模式", "Thumb模式", "Thumb-2模式",
                "ARM BE模式", "Thumb BE模式", "Thumb-2 BE模式"
        );
        // Each entry here pairs with the label at the same index in armModes. Capstone decodes
        // Thumb-2 in its THUMB mode, so the Thumb-2 entries share the Thumb values.
        List<Integer> armModeValues = Arrays.asList(
                CS_MODE_ARM,
                CS_MODE_ARM | CS_MODE_THUMB,
                CS_MODE_ARM | CS_MODE_THUMB,
                CS_MODE_ARM | CS_MODE_BIG_ENDIAN,
                CS_MODE_ARM | CS_MODE_THUMB | CS_MODE_BIG_ENDIAN,
                CS_MODE_ARM | CS_MODE_THUMB | CS_MODE_BIG_ENDIAN
        );
        modeMap.put(CS_ARCH_ARM, armModes);
        modeValueMap.put(CS_ARCH_ARM, armModeValues);

        // ARM64架构的模式
        List<String> arm64Modes = Arrays.asList(
                "ARM64模式", "ARM64 BE模式"
        );
        // ARM64 modes differ only in byte order: 0 for little-endian and the sign bit for
        // big-endian.
        List<Integer> arm64ModeValues = Arrays.asList(
                CS_MODE_LITTLE_ENDIAN,
                CS_MODE_BIG_ENDIAN
        );
        modeMap.put(CS_ARCH_ARM64, arm64Modes);
        modeValueMap.put(CS_ARCH_ARM64, arm64ModeValues);

        // MIPS架构的模式
        List<String> mipsModes = Arrays.asList(
                "MIPS32模式", "MIPS64模式", "MIPS32 BE模式", "MIPS64 BE模式"
        );
        // Each value combines a word size with a byte order. For example, MIPS64 BE is 8 |
        // Integer.MIN_VALUE.
        List<Integer> mipsModeValues = Arrays.asList(
                CS_MODE_MIPS32 | CS_MODE_LITTLE_ENDIAN,
                CS_MODE_MIPS64 | CS_MODE_LITTLE_ENDIAN,
                CS_MODE_MIPS32 | CS_MODE_BIG_ENDIAN,
                CS_MODE_MIPS64 | CS_MODE_BIG_ENDIAN
        );
        modeMap.put(CS_ARCH_MIPS, mipsModes);
        modeValueMap.put(CS_ARCH_MIPS, mipsModeValues);

        // PowerPC架构的模式
        List<String> ppcModes = Arrays.asList(
                "PPC32模式", "PPC64模式", "PPC32 BE模式", "PPC64 BE模式"
        );
        List<Integer> ppcModeValues = Arrays.asList(
                CS_MODE_32 | CS_MODE_LITTLE_ENDIAN,
                CS_MODE_64 | CS_MODE_LITTLE_ENDIAN,
                CS_MODE_32 | CS_MODE_BIG_ENDIAN,
                CS_MODE_64 | CS_MODE_BIG_ENDIAN
        );
        modeMap.put(CS_ARCH_PPC, ppcModes);
        modeValueMap.put(CS_ARCH_PPC, ppcModeValues);

        // SPARC架构的模式
        List<String> sparcModes = Arrays.asList(
                "SPARC32模式", "SPARC64模式"
        );
        // SPARC32 passes no flags (0), while SPARC64 sets the V9 bit (16).
        List<Integer> sparcModeValues = Arrays.asList(
                CS_MODE_LITTLE_ENDIAN,
                CS_MODE_V9 | CS_MODE_LITTLE_ENDIAN
        );
        modeMap.put(CS_ARCH_SPARC, sparcModes);
        modeValueMap.put(CS_ARCH_SPARC, sparcModeValues);

        // SystemZ架构的模式
        List<String> syszModes = Arrays.asList(
                "SystemZ模式"
        );
        // SystemZ and XCore offer a single mode with no flags, so their value lists hold only 0.
        List<Integer> syszModeValues = Arrays.asList(
                CS_MODE_LITTLE_ENDIAN
        );
        modeMap.put(CS_ARCH_SYSZ, syszModes);
        modeValueMap.put(CS_ARCH_SYSZ, syszModeValues);

        // XCore架构的模式
        List<String> xcoreModes = Arrays.asList(
                "XCore模式"
        );
        List<Integer> xcoreModeValues = Arrays.asList(
                CS_MODE_LITTLE_ENDIAN
        );
        modeMap.put(CS_ARCH_XCORE, xcoreModes);
        modeValueMap.put(CS_ARCH_XCORE, xcoreModeValues);

        // x86架构的模式
        List<String> x86Modes = Arrays.asList(
                "16位模式", "32位模式", "64位模式",
                "16位模式 (Intel语法)", "32位模式 (Intel语法)", "64位模式 (Intel语法)",
                "16位模式 (AT&T语法)", "32位模式 (AT&T语法)", "64位模式 (AT&T语法)"
        );
        // The plain, Intel and AT&T entries share the same three mode values; the AT&T entries also
        // switch Capstone's syntax in convertToAssembly.
        List<Integer> x86ModeValues = Arrays.asList(
                CS_MODE_16,
                CS_MODE_32,
                CS_MODE_64,
                CS_MODE_16,
                CS_MODE_32,
                CS_MODE_64,
                CS_MODE_16,
                CS_MODE_32,
                CS_MODE_64
        );
        modeMap.put(CS_ARCH_X86, x86Modes);
        modeValueMap.put(CS_ARCH_X86, x86ModeValues);

        // M680X架构的模式（Capstone的CPU标志位）
        List<String> m680xModes = Arrays.asList(
                "M6800", "M6801", "M6805", "M6808",
                "HD6301", "HD6309", "HCS08", "CPU12"
        );
        // M680X uses Capstone's own CPU constants instead of the local flag constants.
        List<Integer> m680xModeValues = Arrays.asList(
                Capstone.CS_MODE_M680X_6800,
                Capstone.CS_MODE_M680X_6801,
                Capstone.CS_MODE_M680X_6805,
                Capstone.CS_MODE_M680X_6808,
                Capstone.CS_MODE_M680X_6301,
                Capstone.CS_MODE_M680X_6309,
                Capstone.CS_MODE_M680X_HCS08,
                Capstone.CS_MODE_M680X_CPU12
        );
        modeMap.put(CS_ARCH_M680X, m680xModes);
        modeValueMap.put(CS_ARCH_M680X, m680xModeValues);
    }

    private void updateModeSpinner(int archValue) {
        // An architecture missing from modeMap gets an empty list, which leaves the mode spinner
        // empty.
        List<String> modes = modeMap.getOrDefault(archValue, new ArrayList<>());
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(
                BINActivity.this, android.R.layout.simple_spinner_item, modes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMode.setAdapter(modeAdapter);
        // Moves the new adapter to its first entry, so the first mode of the new architecture is
        // shown.
        spinnerMode.setSelection(0);
    }

    /**
     * 转换机器码为汇编代码
     */
    private void convertToAssembly() {
        // 清空上次结果
        convertedAssembly = "";

        // 检查是输入文本还是文件
        String hexInput;
        boolean isFileInput = false;
        // Text in the box takes precedence over a picked file; selectedFilePath is used only when
        // the trimmed box is empty.
        if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
            // 文本输入模式
            hexInput = etInput.getText().toString().trim();
        } else if (selectedFilePath != null) {
            // 文件输入模式
            try {
                File file = new File(selectedFilePath);
                if (!file.exists()) {
                    Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isFileInput decides at the end whether the listing is shown on screen or written
                // to a file.
                hexInput = readFileContent(file);
                isFileInput = true;
            } catch (IOException e) {
                Toast.makeText(this, "读取文件失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "请输入机器码或选择文件", Toast.LENGTH_SHORT).show();
            return;
        }

        // Cleaning removes all whitespace and every "0x", so "0x90 0xC3" becomes "90C3". The regex
        // then rejects anything else, including an empty string, because + needs at least one
        // digit.
        try {
            // 1. 清理输入
            hexInput = hexInput.replaceAll("\\s+", "").replaceAll("0x", "");

            // 2. 验证格式
            if (!hexInput.matches("[0-9a-fA-F]+")) {
                Toast.makeText(this, "无效的十六进制字符", Toast.LENGTH_SHORT).show();
                return;
            }

            // 3. 检查长度
            if (hexInput.length() % 2 != 0) {
                // Each byte needs two digits, so "90C" (three digits) is rejected.
                Toast.makeText(this, "长度必须为偶数", Toast.LENGTH_SHORT).show();
                return;
            }

            // 4. 十六进制转字节数组
            byte[] code = new byte[hexInput.length() / 2];
            for (int i = 0; i < hexInput.length(); i += 2) {
                String byteStr = hexInput.substring(i, i + 2);
                // Each pair parses to 0–255 and is narrowed to a signed byte. For example, "C3" is
                // 195 and is stored as -61, so "90C3" yields two bytes.
                code[i / 2] = (byte) Integer.parseInt(byteStr, 16);
            }

            // 5. 获取选择的架构和模式
            int archPos = spinnerArch.getSelectedItemPosition();
            // archPos indexes archValues as in the listeners. The local copy of selectedMode fixes
            // the flags for this run.
            int archValue = archValues.get(archPos);
            int selectedMode = this.selectedMode;

            // 6. 创建Capstone实例并反汇编
            Capstone cs = new Capstone(archValue, selectedMode);
            // Only the three labels containing "AT&T" switch the syntax. The plain and Intel
            // labels keep Capstone's default.
            if (archValue == CS_ARCH_X86 && spinnerMode.getSelectedItem().toString().contains("AT&T")) {
                cs.setSyntax(Capstone.CS_OPT_SYNTAX_ATT);
            }
            // 0x1000 is the address given to the first byte, and each later address grows by the
            // preceding instruction's size.
            Capstone.CsInsn[] allIns = cs.disasm(code, 0x1000);

            // A null or empty result still opens the result area, so the message is visible.
            if (allIns == null || allIns.length == 0) {
                tvResult.setText("无法反汇编输入内容");
                llResultArea.setVisibility(View.VISIBLE); // 显示结果区域
                return;
            }

            // 7. 处理结果
            StringBuilder resultBuilder = new StringBuilder();
            for (Capstone.CsInsn ins : allIns) {
                // 使用固定格式化输出地址
                String addressStr = String.format("0x%04x", ins.address);
                resultBuilder.append(String.format("%s:\t%s\t\t%s\n",
                        addressStr, ins.mnemonic, ins.opStr));
            }
            convertedAssembly = resultBuilder.toString();

            // 显示结果到TextView
            if (isFileInput) {
                // 保存结果到文件
                File originalFile = new File(selectedFilePath);
                // The output goes into the source file's directory with an "Assembly_" prefix. For
                // example, /sdcard/code.txt gives /sdcard/Assembly_code.txt.
                File outputFile = new File(originalFile.getParent(), "Assembly_" + originalFile.getName());
                writeFileContent(outputFile, convertedAssembly);
                tvResult.setText("结果已保存至:\n" + outputFile.getAbsolutePath());
                Toast.makeText(this, "文件已保存", Toast.LENGTH_LONG).show();
            } else {
                // 直接显示结果
                tvResult.setText(convertedAssembly);
            }

            // 清理资源
            cs.close();

            // 显示结果区域
            llResultArea.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // Any exception from parsing, disassembly or writing is shown in the result area
            // instead of as a toast.
            tvResult.setText("转换错误: " + e.getMessage());
            llResultArea.setVisibility(View.VISIBLE); // 显示结果区域
            e.printStackTrace();
        }
    }
}
