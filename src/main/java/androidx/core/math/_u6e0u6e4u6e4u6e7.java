// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.core.math;

public class _u6e0u6e4u6e4u6e7 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int _۠۠ۤۢ;
}
