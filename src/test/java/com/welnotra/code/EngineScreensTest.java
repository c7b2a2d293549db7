/*
 * Drives ASMActivity, the assembler, and BINActivity, the disassembler, through Screen. Assembler
 * output is space-separated upper-case hex bytes, or an error prefixed "汇编错误: ". Disassembler
 * output is a listing with an address before each line, and its spacing is normalised before
 * comparison. File mode writes outputs prefixed MachineCode_ or Assembly_, beside a plain file or
 * in the cache dir for a document without a path. One test walks every arch and mode the spinners
 * offer, so each new spinner entry must be one the engine can open.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The assembler (Keystone) and disassembler (Capstone) screens. */
@RunWith(RobolectricTestRunner.class)
public class EngineScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arch is selected before mode, since the mode list is read again after each arch change.
     */
    private static String assemble(String arch, String mode, String code) {
        return Screen.start(ASMActivity.class).select(R.id.archSpinner, arch).select(R.id.modeSpinner, mode)
                .type(R.id.inputAsm, code).click(R.id.convertButton).text(R.id.resultView);
    }

    private static String disassemble(String arch, String mode, String hex) {
        String listing = Screen.start(BINActivity.class).select(R.id.spinnerArch, arch)
                .select(R.id.spinnerMode, mode).type(R.id.etInput, hex).click(R.id.btnConvert).text(R.id.tvResult);
        // Collapses runs of spaces and tabs to one space and trims, so column padding does not
        // matter; line breaks stay.
        return listing.replaceAll("[ \t]+", " ").trim();
    }

    @Test
    public void assemblerGivesUpperCaseHexBytes() {
        // Bytes are in memory order for little-endian, with hex digits in upper case.
        assertEquals("20 00 80 52", assemble("ARM64", "小端", "mov w0, #1"));
        assertEquals("01 20", assemble("ARM", "Thumb", "movs r0, #1"));
        assertEquals("01 00 A0 E3 02 10 A0 E3", assemble("ARM", "ARM", "mov r0, #1\nmov r1, #2"));
    }

    @Test
    public void assemblerShowsEngineErrors() {
        // Thumb is not a mode ARM64 assembles in, so the engine error must come back in the result
        // text.
        assertTrue(assemble("ARM64", "Thumb", "mov w0, #1").startsWith("汇编错误: "));
        assertTrue(assemble("ARM", "ARM", "nosuchop r0").startsWith("汇编错误: "));
        // No code typed and no file picked, so the screen answers with a toast.
        Screen.start(ASMActivity.class).click(R.id.convertButton);
        assertEquals("请输入汇编代码或选择文件", Screen.toast());
    }

    @Test
    public void assemblerWritesPickedFileBesideIt() throws Exception {
        File file = folder.newFile("code.s");
        Files.write(file.toPath(), "mov r0, #1\n".getBytes());
        // A plain file path, so the output goes into the same folder, named MachineCode_ plus the
        // input name.
        Screen.start(ASMActivity.class).pick(R.id.btn_read_file, file).click(R.id.convertButton);
        assertEquals("01 00 A0 E3",
                new String(Files.readAllBytes(new File(folder.getRoot(), "MachineCode_code.s").toPath())));
    }

    @Test
    public void disassemblerUsesCapstonesArchModeAndSyntax() {
        // The same bytes in Intel syntax and then AT&T syntax, so the mode label also sets the
        // syntax. Listings start at address 0x1000.
        assertEquals("0x1000: push ebp\n0x1001: dec eax", disassemble("x86", "32位模式", "5548"));
        assertEquals("0x1000: pushl %ebp\n0x1001: decl %eax", disassemble("x86", "32位模式 (AT&T语法)", "5548"));
        assertEquals("0x1000: movz w0, #0x1", disassemble("ARM64", "ARM64模式", "20008052"));
        assertEquals("0x1000: mov.w r0, #0", disassemble("ARM", "Thumb-2模式", "4ff00000"));
        assertEquals("0x1000: ldaa #1", disassemble("M680X", "M6800", "8601"));
    }

    @Test
    public void disassemblerOpensTheEngineForEveryArchAndMode() {
        // Four zero bytes serve as input for every pair. Only an engine that fails to open, shown
        // by the "转换错误" prefix, fails the test; the listing text is not checked.
        Screen<BINActivity> screen = Screen.start(BINActivity.class).type(R.id.etInput, "00000000");
        android.widget.Spinner arch = screen.activity.findViewById(R.id.spinnerArch);
        android.widget.Spinner mode = screen.activity.findViewById(R.id.spinnerMode);
        for (int a = 0; a < arch.getCount(); a++) {
            screen.select(R.id.spinnerArch, arch.getItemAtPosition(a).toString());
            // mode.getCount is read again for each arch, because selecting an arch can change the
            // mode list.
            for (int m = 0; m < mode.getCount(); m++) {
                String label = mode.getItemAtPosition(m).toString();
                String result = screen.select(R.id.spinnerMode, label).click(R.id.btnConvert).text(R.id.tvResult);
                // The mode label goes into the message to show which pair failed.
                assertTrue(label + ": " + result, !result.startsWith("转换错误"));
            }
        }
    }

    @Test
    public void disassemblerReadsAPickedDocument() throws Exception {
        File file = folder.newFile("code.hex");
        Files.write(file.toPath(), "55 48\n".getBytes());
        Screen<BINActivity> screen = Screen.start(BINActivity.class).select(R.id.spinnerArch, "x86")
                .select(R.id.spinnerMode, "32位模式").pick(R.id.btn_read_file, Documents.of(file));
        // Picking alone only confirms with a toast; conversion runs on the click.
        assertEquals("文件已选择", Screen.toast());
        screen.click(R.id.btnConvert);
        // A Documents Uri has no file path, so the listing is written to the cache dir.
        File listing = new File(screen.activity.getCacheDir(), "Assembly_code.hex");
        assertTrue(new String(Files.readAllBytes(listing.toPath())).contains("push"));
    }

    @Test
    public void disassemblerRejectsBadHex() {
        // "123" has an odd length, while "zz" has an even length but is not hex, so each check
        // gets its own toast.
        Screen.start(BINActivity.class).type(R.id.etInput, "123").click(R.id.btnConvert);
        assertEquals("长度必须为偶数", Screen.toast());
        Screen.start(BINActivity.class).type(R.id.etInput, "zz").click(R.id.btnConvert);
        assertEquals("无效的十六进制字符", Screen.toast());
    }
}
