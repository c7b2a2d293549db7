/*
 * Converts a whole number typed in a base chosen from the spinner into bases 2, 8, 10, 12, 16 and
 * 60, shows each result, and copies a result to the clipboard on long press. Pressing the button
 * runs convertNumber, which first clears all results. It then uses parseInput to turn the text
 * into a long, and convertBase or convertToSexagesimal renders that value in each base. The six
 * result strings are state shared with copyToClipboard, which picks one by the pressed view's tag,
 * so the tags set in onCreate must match its case labels. SEXAGESIMAL_CHARS serves both reading
 * and writing base 60, so the two always agree on digit values.
 */
package com.welnotra.code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class RadixActivity extends AppCompatActivity {

    private EditText inputNumber;
    private Spinner inputBaseSpinner;
    private Button convertButton; // 转换按钮
    /**
     * Each result TextView shows a base label followed by the digits.
     */
    private TextView resultBinary;
    private TextView resultOctal;
    private TextView resultDecimal;
    private TextView resultDuodecimal;
    private TextView resultHexadecimal;
    private TextView resultSexagesimal; // 60进制文本框
    private ScrollView resultScrollView;

    // 存储转换结果，用于复制功能
    private String binaryResult = "";
    /**
     * The stored strings hold only the digits, without the label prefix. They stay empty after
     * clearResults until a conversion succeeds, and copyToClipboard treats empty as nothing to
     * copy.
     */
    private String octalResult = "";
    private String decimalResult = "";
    private String duodecimalResult = "";
    private String hexadecimalResult = "";
    private String sexagesimalResult = ""; // 60进制结果存储

    // 60进制字符集 (0-9, A-Z, a-x)
    private static final String SEXAGESIMAL_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radix);

        inputNumber = findViewById(R.id.inputNumber);
        inputBaseSpinner = findViewById(R.id.inputBaseSpinner);
        convertButton = findViewById(R.id.convertButton); // 获取转换按钮
        resultBinary = findViewById(R.id.resultBinary);
        resultOctal = findViewById(R.id.resultOctal);
        resultDecimal = findViewById(R.id.resultDecimal);
        resultDuodecimal = findViewById(R.id.resultDuodecimal);
        resultHexadecimal = findViewById(R.id.resultHexadecimal);
        resultSexagesimal = findViewById(R.id.resultSexagesimal); // 60进制文本框
        resultScrollView = findViewById(R.id.resultScrollView);

        // 设置6个转换结果TextView的tag
        resultBinary.setTag("binary");
        // These tag strings are the case labels in copyToClipboard; a view with any other tag
        // copies nothing.
        resultOctal.setTag("octal");
        resultDecimal.setTag("decimal");
        resultDuodecimal.setTag("duodecimal");
        resultHexadecimal.setTag("hexadecimal");
        resultSexagesimal.setTag("sexagesimal"); // 60进制tag

        // 隐藏结果区域
        resultScrollView.setVisibility(View.GONE);

        // 初始化Spinner适配器，使用code_options
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.code_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inputBaseSpinner.setAdapter(adapter);

        // 默认选中code_options中的索引2
        inputBaseSpinner.setSelection(2);

        // 为转换按钮添加点击监听器
        convertButton.setOnClickListener(v -> convertNumber());

        // 为转换结果TextView添加长按复制功能
        setupLongClickCopyListeners();
    }

    // 为转换结果TextView添加长按复制功能
    private void setupLongClickCopyListeners() {
        // Returning true marks the long press as consumed.
        resultBinary.setOnLongClickListener(v -> {
            copyToClipboard(v);
            return true;
        });
        resultOctal.setOnLongClickListener(v -> {
            copyToClipboard(v);
            return true;
        });
        resultDecimal.setOnLongClickListener(v -> {
            copyToClipboard(v);
            return true;
        });
        resultDuodecimal.setOnLongClickListener(v -> {
            copyToClipboard(v);
            return true;
        });
        resultHexadecimal.setOnLongClickListener(v -> {
            copyToClipboard(v);
            return true;
        });
        resultSexagesimal.setOnLongClickListener(v -> { // 60进制长按事件
            copyToClipboard(v);
            return true;
        });
    }

    // 转换数字并显示结果
    private void convertNumber() {
        // Clearing comes before validation, so a rejected or failed input leaves every stored
        // result empty and later long presses report that no conversion was made.
        clearResults();

        String inputStr = inputNumber.getText().toString().trim();
        // A lone "-" would leave nothing to parse once the sign is stripped.
        if (inputStr.isEmpty() || inputStr.equals("-")) {
            Toast.makeText(this, "请输入有效的数字", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The base is read from the spinner entry's text, so each entry must be a plain
            // integer. Otherwise parseInt throws NumberFormatException, which is caught below.
            int inputBase = Integer.parseInt(inputBaseSpinner.getSelectedItem().toString());
            long decimalValue = parseInput(inputStr, inputBase);

            // 计算各种进制结果
            binaryResult = convertBase(decimalValue, 2);
            octalResult = convertBase(decimalValue, 8);
            decimalResult = String.valueOf(decimalValue);
            duodecimalResult = convertBase(decimalValue, 12);
            hexadecimalResult = convertBase(decimalValue, 16);
            sexagesimalResult = convertToSexagesimal(decimalValue); // 计算60进制

            // 显示结果，包含进制标记
            resultBinary.setText("2进制: " + binaryResult);
            resultOctal.setText("8进制: " + octalResult);
            resultDecimal.setText("10进制: " + decimalResult);
            resultDuodecimal.setText("12进制: " + duodecimalResult);
            resultHexadecimal.setText("16进制: " + hexadecimalResult);
            resultSexagesimal.setText("60进制: " + sexagesimalResult); // 显示60进制

            // 显示结果区域
            resultScrollView.setVisibility(View.VISIBLE);

        } catch (NumberFormatException e) {
            // NumberFormatException extends IllegalArgumentException, so its catch must come
            // first. It covers out-of-range input and Long.parseLong failures, while the next
            // catch gets invalid characters and unsupported bases.
            Toast.makeText(this, "输入格式错误: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "输入错误: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // 清除之前的结果
    private void clearResults() {
        binaryResult = "";
        octalResult = "";
        decimalResult = "";
        duodecimalResult = "";
        hexadecimalResult = "";
        sexagesimalResult = ""; // 清除60进制结果
        resultBinary.setText("2进制: ");
        resultOctal.setText("8进制: ");
        resultDecimal.setText("10进制: ");
        resultDuodecimal.setText("12进制: ");
        resultHexadecimal.setText("16进制: ");
        resultSexagesimal.setText("60进制: "); // 清除60进制文本框
    }

    // 将输入字符串转换为10进制数字
    private long parseInput(String input, int base) {
        // This accepts 2 to 36, the range Character.digit supports, plus 60, which has its own
        // character set.
        if (base < 2 || (base > 36 && base != 60)) {
            throw new IllegalArgumentException("不支持该进制");
        }

        // 处理负号
        boolean negative = false;
        String processedInput = input;
        if (input.startsWith("-")) {
            negative = true;
            processedInput = input.substring(1);
        }

        // 10进制直接解析
        if (base == 10) {
            // When the input has no sign, input and processedInput are the same string.
            return negative ? -Long.parseLong(processedInput) : Long.parseLong(input);
        }

        // 60进制特殊处理，使用自定义字符集
        if (base == 60) {
            return parseSexagesimalInput(processedInput, negative);
        }

        // 其他进制使用标准方法
        return parseStandardBaseInput(processedInput, base, negative);
    }

    // 解析标准进制输入 (2-36)
    private long parseStandardBaseInput(String input, int base, boolean negative) {
        // Digits are read right to left, while multiplier holds base raised to the current
        // position.
        long result = 0;
        long multiplier = 1;

        for (int i = input.length() - 1; i >= 0; i--) {
            char c = Character.toUpperCase(input.charAt(i));
            int digit = Character.digit(c, base);

            if (digit == -1) {
                throw new IllegalArgumentException("无效字符: " + c);
            }

            // Input past the long range throws, as Long.parseLong does in base 10; a multiplier
            // past the range is kept as -1. Example: "ff" in base 16 gives 15*1 + 15*16 = 255.
            if (digit != 0 && (multiplier < 0 || digit > (Long.MAX_VALUE - result) / multiplier)) {
                throw new NumberFormatException("超出范围: " + input);
            }
            result += digit * multiplier;
            multiplier = multiplier < 0 || multiplier > Long.MAX_VALUE / base ? -1 : multiplier * base;
        }

        // The parsed magnitude never exceeds Long.MAX_VALUE, so negating it cannot overflow.
        return negative ? -result : result;
    }

    // 解析60进制输入
    private long parseSexagesimalInput(String input, boolean negative) {
        long result = 0;
        long multiplier = 1;

        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            // The exact match is tried first because lowercase a to x are their own digits, 36 to
            // 59. Only y and z, which the set lacks, get through the uppercase retry, becoming Y =
            // 34 and Z = 35. Example: "1e" is 40*1 + 1*60 = 100.
            int digit = SEXAGESIMAL_CHARS.indexOf(c);

            // 找不到时再按大写字母查找
            if (digit == -1) {
                digit = SEXAGESIMAL_CHARS.indexOf(Character.toUpperCase(c));
                if (digit == -1) {
                    throw new IllegalArgumentException("无效60进制字符: " + c);
                }
            }

            // This is the same overflow guard as the standard parser, with multiplier stepping
            // through powers of 60 and zero digits never rejected.
            if (digit != 0 && (multiplier < 0 || digit > (Long.MAX_VALUE - result) / multiplier)) {
                throw new NumberFormatException("超出范围: " + input);
            }
            result += digit * multiplier;
            multiplier = multiplier < 0 || multiplier > Long.MAX_VALUE / 60 ? -1 : multiplier * 60;
        }

        return negative ? -result : result;
    }

    // 进制转换方法（2-36）
    private String convertBase(long number, int base) {
        // Zero returns early because the loop would otherwise produce an empty string.
        if (number == 0) return "0";
        // The callers in this class pass only 2, 8, 12 and 16.
        if (base < 2 || base > 36) return "N/A";

        StringBuilder result = new StringBuilder();
        // Digits are built from the magnitude, and the sign is added after the loop.
        long n = Math.abs(number);

        while (n > 0) {
            int digit = (int) (n % base);
            char c;
            if (digit < 10) {
                c = (char) (digit + '0');
            } else {
                // Values 10 and up map to letters from 'A'. Example: 255 in base 16 gives
                // remainder 15, which is 'F', then 15 again, so the result is "FF".
                c = (char) (digit + 'A' - 10);
            }
            // Remainders come out least significant first, so inserting at the front puts the most
            // significant digit first.
            result.insert(0, c);
            n /= base;
        }

        if (number < 0) {
            result.insert(0, '-');
        }

        return result.toString();
    }

    // 转换为60进制
    private String convertToSexagesimal(long number) {
        if (number == 0) return "0";

        StringBuilder result = new StringBuilder();
        long n = Math.abs(number);

        while (n > 0) {
            // Example: 100 gives remainder 40, character 'e', then 1, giving "1e", the string
            // parseSexagesimalInput reads back as 100.
            int digit = (int) (n % 60);
            result.insert(0, SEXAGESIMAL_CHARS.charAt(digit));
            n /= 60;
        }

        if (number < 0) {
            result.insert(0, '-');
        }

        return result.toString();
    }

    // 复制到剪贴板
    public void copyToClipboard(View view) {
        // The tag is cast to String and switched on, so each view wired to this method needs one
        // of the tags set in onCreate.
        String tag = (String) view.getTag();
        String textToCopy = "";
        String base = "";

        switch (tag) {
            case "binary":
                textToCopy = binaryResult;
                base = "2进制";
                break;
            case "octal":
                textToCopy = octalResult;
                base = "8进制";
                break;
            case "decimal":
                textToCopy = decimalResult;
                base = "10进制";
                break;
            case "duodecimal":
                textToCopy = duodecimalResult;
                base = "12进制";
                break;
            case "hexadecimal":
                textToCopy = hexadecimalResult;
                base = "16进制";
                break;
            case "sexagesimal": // 60进制复制
                textToCopy = sexagesimalResult;
                base = "60进制";
                break;
        }

        // The text is empty when no conversion has succeeded since the last clear, or when the tag
        // matched no case.
        if (textToCopy.isEmpty()) {
            Toast.makeText(this, "请先进行转换", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label joins the base name with "值", and the clip text is the bare digits
        // without the display prefix.
        ClipData clip = ClipData.newPlainText(base + "值", textToCopy);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, base + "值已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
