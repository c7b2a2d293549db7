// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.annotation.experimental;

public class _u6e1u6e0u6e1u6e4 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int _ۣۨ۠ۥ;
}
