// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.customview;

public class _u6dfu6e6u6e7u6e1u6e5 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int _ۣۣ۟ۧۧ;
}
