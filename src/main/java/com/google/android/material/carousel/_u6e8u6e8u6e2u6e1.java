// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package com.google.android.material.carousel;

public class _u6e8u6e8u6e2u6e1 {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int _۟ۢۢۧۦ;
}
