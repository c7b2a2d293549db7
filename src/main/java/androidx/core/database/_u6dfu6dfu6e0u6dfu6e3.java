// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.core.database;

public class _u6dfu6dfu6e0u6dfu6e3 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int ۥ۠ۥۥ;
}
