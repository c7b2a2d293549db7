// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.core.widget;

public class u6e5u6e6u6e1u6e8 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int _۟۠۠۠ۤ;
}
